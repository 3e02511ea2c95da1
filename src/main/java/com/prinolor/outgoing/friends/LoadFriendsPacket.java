/*
 * Builds the initial friend list message for a user. Five fixed integers come first, then the
 * friend count, then one entry per friend built from that friend's user record and the relation's
 * RankId.
 */
package com.prinolor.outgoing.friends;

import java.util.List;

import nexus.manager.users.User;
import nexus.manager.users.UserManager;
import nexus.manager.users.friends.Friend;
import nexus.manager.users.friends.FriendManager;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class LoadFriendsPacket
{
	public static ServerMessage compose(int UserId)
	{
		ServerMessage FriendListsInit = new ServerMessage(OpCodes.Outgoing.LoadFriends);
		FriendListsInit.writeInt(300);
		FriendListsInit.writeInt(300);
		FriendListsInit.writeInt(3);
		FriendListsInit.writeInt(1100);
		FriendListsInit.writeInt(0);

		List<Friend> getFriends = FriendManager.getFriendFromUserId(UserId);
		FriendListsInit.writeInt(getFriends.size());
		try
		{
			for (Friend mFriend : getFriends)
			{
				User mUser = UserManager.GetUserById(mFriend.FriendId);
				FriendListsInit.writeInt(mUser.Id);
				FriendListsInit.writeUTF(mUser.userName);
				// Gender M is written as 0, and anything else, including null, is written as 1.
				FriendListsInit.writeInt(!"M".equals(mUser.Gender) ? 1 : 0);
				FriendListsInit.writeBoolean(mUser.isOnline);
				FriendListsInit.writeBoolean(mUser.isInRoom);
				FriendListsInit.writeUTF(mUser.Look);
				FriendListsInit.writeInt(0);
				FriendListsInit.writeUTF(mUser.Mission);
				FriendListsInit.writeUTF(mUser.realName);
				FriendListsInit.writeUTF("");
				FriendListsInit.writeBoolean(false);
				FriendListsInit.writeBoolean(false);
				FriendListsInit.writeBoolean(false);
				FriendListsInit.writeShort(mFriend.RankId);
			}
		  
		  return FriendListsInit;		
		  
		} catch (Exception e)
		{
			// Any exception while writing entries throws away the partly built message: the stack
			// trace is printed and null is returned, so callers must handle null.
			e.printStackTrace();
			return null;
		}
	}
}
