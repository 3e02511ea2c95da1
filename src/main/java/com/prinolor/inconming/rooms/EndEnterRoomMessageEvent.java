/*
 * Finishes a room entry: puts the user on the door tile, sends the room's height, map, occupants,
 * objects, panel and info packets to the client, announces the user to the room, and sends an
 * update about this user to each online friend.
 */
package com.prinolor.inconming.rooms;

import com.prinolor.outgoing.friends.UserUpdatePacket;
import com.prinolor.outgoing.rooms.ExtraDataOutgoingEvent;
import com.prinolor.outgoing.rooms.ItemsParserOutgoingEvent;
import com.prinolor.outgoing.rooms.ObjectsParserOutgoingEvent;
import com.prinolor.outgoing.rooms.PublicObjectsOutgoingEvent;
import com.prinolor.outgoing.rooms.RelativeMapOutgoingEvent;
import com.prinolor.outgoing.rooms.RoomEventOutgoingEvent;
import com.prinolor.outgoing.rooms.RoomHeightOutgoingEvent;
import com.prinolor.outgoing.rooms.RoomInfoOutgoingEvent;
import com.prinolor.outgoing.rooms.RoomPanelOutgoingEvent;
import com.prinolor.outgoing.rooms.UserEnterDoorOutgoingEvent;
import com.prinolor.outgoing.rooms.UserInfoOutgoingEvent;
import com.prinolor.outgoing.rooms.UsersInRoomOutgoingEvent;

import java.util.List;

import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.manager.users.User;
import nexus.manager.users.UserManager;
import nexus.manager.users.friends.Friend;
import nexus.manager.users.friends.FriendManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class EndEnterRoomMessageEvent implements IMessageEvent {

    @Override
    public void Parse(ConnectionHandler userConnection) {
        // The room comes from CurrentRoomId, which the enter handler sets at the end of its work,
        // so that request must be handled before this one.
        Room room = RoomManager.CacheAndGetRoom(userConnection.getUser().CurrentRoomId);
        // Position and both rotations are reset to the room map's door tile and direction,
        // whatever they held before.
        userConnection.getUser().x = room.RoomMap.Door_x;
        userConnection.getUser().y = room.RoomMap.Door_y;
        userConnection.getUser().z = room.RoomMap.Door_z;
        userConnection.getUser().rot = room.RoomMap.Door_dir;
        userConnection.getUser().rothead = room.RoomMap.Door_dir;
        userConnection.send(RoomHeightOutgoingEvent.compose(room));
        userConnection.send(RelativeMapOutgoingEvent.compose(room.RoomMap));
        // The occupant list is sent before this user is added to UsersIn, so it holds only the
        // users already in the room.
        userConnection.send(UsersInRoomOutgoingEvent.compose(room.UsersIn));
        room.UsersIn.add(userConnection.mUser);
        userConnection.send(PublicObjectsOutgoingEvent.compose());
        userConnection.send(ObjectsParserOutgoingEvent.compose());
        userConnection.send(ItemsParserOutgoingEvent.compose());
        // The new user's info goes to the room through SendToRoomUsers rather than only to this
        // connection, and after the add to UsersIn.
        room.SendToRoomUsers(UserInfoOutgoingEvent.compose(userConnection
                .mUser), "");
        userConnection.send(ExtraDataOutgoingEvent.compose());
        userConnection.send(RoomPanelOutgoingEvent.compose(userConnection
                .getUser().userName, room));
        userConnection.send(RoomEventOutgoingEvent.compose());
        userConnection.send(UserEnterDoorOutgoingEvent.compose(userConnection
                .mUser));

        userConnection.send(RoomInfoOutgoingEvent.compose(room));

        // Friends are looked up by this user's id; for each friend UserManager finds online, the
        // update carries this user and that friend's RankId.
        List<Friend> getFriends = FriendManager
                .getFriendFromUserId(userConnection.getUser().Id);
        for (Friend mFriend : getFriends) {
            // Each friend is handled in its own try, so a failed lookup or send is printed and the
            // loop goes on to the next friend.
            try {
                User mUser = UserManager.GetUserById(mFriend.FriendId);
                if (mUser.isOnline) {
                    mUser.userConnection.send(UserUpdatePacket.compose(
                            userConnection.mUser, mFriend.RankId));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
