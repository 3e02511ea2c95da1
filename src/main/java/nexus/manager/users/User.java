/*
 * Holds one connected user's profile, room position and connection, and sends that user's chat,
 * coin and avatar-status packets. onDisconnect drops cached favourites, takes the user out of
 * their current room, marks them offline and pushes an update to each friend who is online. The
 * position fields x, y, rot and rothead feed the sign and sit packets sent to a room.
 */
package nexus.manager.users;

import com.prinolor.outgoing.friends.UserUpdatePacket;
import com.prinolor.outgoing.rooms.ExitRoomOutgoingEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import nexus.manager.pathfinder.Node;
import nexus.manager.rooms.FavouriteRoomManager;
import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.manager.users.friends.Friend;
import nexus.manager.users.friends.FriendManager;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;
import nexus.sockets.ConnectionHandler;

public class User implements UserListener{

	public int Id, VirtualId, Respects, maxUserRespects, maxPetsRespects, Rank, bannTime, banCount, homeRoom, Coin, OtherCoin, Diamonds, Score, CurrentRoomId, x, y, GoalX, GoalY, rot, rothead;
	public String userName, realName, Look, SSO, Mission, Gender, Email, lastLogin, registredTime, prinolorClubInit, prinolorClubExpire;
	/**
	 * isOnline starts false, and onDisconnect does its room and friend cleanup only when it is
	 * true.
	 */
	public boolean isBanned, isKuick, Prinolor_Club, isInRoom, isOnline = false, MoonWalk, isWriting, isWalking = false, NeedsUpdate = false, isTeleporting;
	public double z;

	public Queue<Node> Path;

	public ConnectionHandler userConnection;
	public Boolean isMuted = false;
	

	public ArrayList<UserFurni> Furniture = new ArrayList<UserFurni>();

	@Override
	public void onConnect() {

	}

	@Override
	public void onDisconnect() {

		// This runs before the isOnline check, so cached favourites are dropped even for a user
		// who was never marked online.
		FavouriteRoomManager.DeleteFavouriteRoomOnCache(Id);

		if (isOnline == false){ return; }

		if (CurrentRoomId != 0){

			// Leaving the room removes the user, broadcasts the exit, and evicts the room from the
			// cache, stopping its thread, when it becomes empty.
			Room RoomToDelete = RoomManager.CacheAndGetRoom(CurrentRoomId);

			RoomToDelete.UsersIn.remove(this);
			CurrentRoomId = 0;

			if (Path != null && Path.size() > 0) Path = null;

			RoomToDelete.SendToRoomUsers(ExitRoomOutgoingEvent.compose(VirtualId), "");
			RoomToDelete.VirtualIdList.remove(Id);
			if (RoomToDelete.UsersIn.size() == 0){
				RoomManager.AllRoomsCached.remove(RoomToDelete.Roomid);
				RoomToDelete.RoomActive = false;
			}

		}

		List<Friend> getFriends = FriendManager.getFriendFromUserId(Id);
		// The flag is cleared before friends are notified, so each update is composed after this
		// user is marked offline.
		isOnline = false;

		for (Friend mFriend : getFriends){

			User mUser = null;
			try {
				// A friend who is not in the UserManager cache is looked up in the database here,
				// and cached if found.
				mUser = UserManager.GetUserById(mFriend.FriendId);
			} catch (Exception e){ e.printStackTrace(); } if (mUser.isOnline) mUser.userConnection.send(UserUpdatePacket.compose(this, mFriend.RankId));

		}

	}

	/**
	 * Stores the new balance and sends it as a string with ".0" appended; for example, 150 becomes
	 * "150.0".
	 */
	public void updateCoins(int Amount) {

		this.Coin = Amount;
		ServerMessage UpdateCoins = new ServerMessage(OpCodes.Outgoing.CreditsPacket);
		UpdateCoins.writeUTF(Amount + ".0");
		
		this.userConnection.send(UpdateCoins);

	}

	public void updateSpecialCoins() {

		ServerMessage DucketsPacket = new ServerMessage(OpCodes.Outgoing.DucketsPacket);
		// A count of 2 precedes two pairs, each a fixed number followed by a balance: 0 with
		// OtherCoin, then 105 with Diamonds.
		DucketsPacket.writeInt(2);

		DucketsPacket.writeInt(0);
		DucketsPacket.writeInt(this.OtherCoin);
		DucketsPacket.writeInt(105);
		DucketsPacket.writeInt(this.Diamonds);

		this.userConnection.send(DucketsPacket);

	}

	/**
	 * Sent only to this user's own connection, as spoken by their VirtualId. The four ints after
	 * the text are fixed.
	 */
	public void SendAlertChatMessage(String Message){

		ServerMessage ChatMessage = new ServerMessage(OpCodes.Outgoing.NormalTalk);
		ChatMessage.writeInt(this.VirtualId);
		ChatMessage.writeUTF(Message);
		ChatMessage.writeInt(0);
		ChatMessage.writeInt(1);
		ChatMessage.writeInt(0);
		ChatMessage.writeInt(1);

		userConnection.send(ChatMessage);

	}

	public void ApplySign(int SignNumber, Room room) {

		// Reuses the Walk packet for a single entry (count 1) at the user's tile, with the height
		// always written as "0.0" instead of z. The status string carries the sign; for example,
		// sign 3 gives "/flatctrl 4//sign 3/".
		ServerMessage SignApply = new ServerMessage(OpCodes.Outgoing.Walk);
		
		SignApply.writeInt(1);
		SignApply.writeInt(this.VirtualId);
		SignApply.writeInt(this.x);
		SignApply.writeInt(this.y);
		SignApply.writeUTF("0.0");
		SignApply.writeInt(this.rot);
		SignApply.writeInt(this.rothead);
		SignApply.writeUTF("/flatctrl 4//sign " + SignNumber + "/");

		room.SendToRoomUsers(SignApply, "");

	}

	public void Sit(Room room){

		// Uses the same one-entry Walk layout as ApplySign with a fixed sit status string, sent
		// through room.SendToRoomUsers.
		ServerMessage Sit = new ServerMessage(OpCodes.Outgoing.Walk);
		
		Sit.writeInt(1);
		Sit.writeInt(this.VirtualId);
		Sit.writeInt(this.x);
		Sit.writeInt(this.y);
		Sit.writeUTF("0.0");
		Sit.writeInt(this.rot);
		Sit.writeInt(this.rothead);
		Sit.writeUTF("/flatctrl 4/sit 0.55 1/");

		room.SendToRoomUsers(Sit, "");

	}

}
