/*
 * Builds the info message for a single user. After a leading constant 1, the user fields follow
 * the same layout as each block in UsersInRoomOutgoingEvent.
 */
package com.prinolor.outgoing.rooms;

import nexus.manager.users.User;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class UserInfoOutgoingEvent {
	public static ServerMessage compose(User user) {
		ServerMessage userInfo = new ServerMessage(OpCodes.Outgoing.UserInfo);
		userInfo.writeInt(1);
		userInfo.writeInt(user.Id);
		userInfo.writeUTF(user.userName);
		userInfo.writeUTF(user.Mission);
		userInfo.writeUTF(user.Look);
		userInfo.writeInt(user.VirtualId);
		userInfo.writeInt(user.x);
		userInfo.writeInt(user.y);
		// Height is sent as the fixed text "0.0" and is not taken from the user.
		userInfo.writeUTF("0.0");
		userInfo.writeInt(user.rot);
		userInfo.writeInt(1);
		// Gender is lower-cased before sending, so "M" becomes "m".
		userInfo.writeUTF(user.Gender.toLowerCase());
		userInfo.writeInt(-1);
		userInfo.writeInt(-1);
		userInfo.writeInt(0);
		// Score comes after three fixed integers and before a closing false flag.
		userInfo.writeInt(user.Score); 
		userInfo.writeBoolean(false);
		return userInfo;
	}
}
