/*
 * Builds the list of users in a room: the list size, then one fixed-layout block per user covering
 * id, name, mission, look, virtual id, position, rotation, gender and score.
 */
package com.prinolor.outgoing.rooms;

import java.util.List;

import nexus.manager.users.User;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class UsersInRoomOutgoingEvent {
    public static ServerMessage compose(List<User> AllUsersIn){
    	ServerMessage UsersInRoom = new ServerMessage(OpCodes.Outgoing.SendUsersInRoom);
    	// The size and the blocks both come from the same list, so they always match; an empty
    	// list writes only 0.
    	UsersInRoom.writeInt(AllUsersIn.size());
		for (User user: AllUsersIn) {
			UsersInRoom.writeInt(user.Id);
			UsersInRoom.writeUTF(user.userName);
			UsersInRoom.writeUTF(user.Mission);
			UsersInRoom.writeUTF(user.Look);
			UsersInRoom.writeInt(user.VirtualId);
			UsersInRoom.writeInt(user.x);
			UsersInRoom.writeInt(user.y);
			// Height is always sent as the text "0.0", whatever the user's position.
			UsersInRoom.writeUTF("0.0");
			UsersInRoom.writeInt(user.rot);
			UsersInRoom.writeInt(1);
			// Gender is lower-cased, so "F" is sent as "f".
			UsersInRoom.writeUTF(user.Gender.toLowerCase());
			UsersInRoom.writeInt(-1);
			UsersInRoom.writeInt(-1);
			UsersInRoom.writeInt(0);
			// Score is written after the constants -1, -1 and 0 and before a closing false flag,
			// the same order as in UserInfoOutgoingEvent.
			UsersInRoom.writeInt(user.Score); 
			UsersInRoom.writeBoolean(false);
		}
		return UsersInRoom;
	}
}
