/*
 * Reads a target user id, broadcasts a respect packet with that user's id and virtual id to the
 * sender's current room, then adds one to the target's Respects.
 */
package com.prinolor.inconming.rooms;

import com.prinolor.outgoing.rooms.GiveRespectsOutgoingEvent;

import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.manager.users.User;
import nexus.manager.users.UserManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class GiveRespectsMessageEvent implements IMessageEvent {

	@Override
	public void Parse(ConnectionHandler userConnection) {
		int userID = userConnection.getMessage().readInt();
		
		User u = null;
		// A failed lookup is printed and leaves u null, so the check below drops the request.
		try {
			u = UserManager.GetUserById(userID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (u == null) return;
		Room r = RoomManager.CacheAndGetRoom(userConnection.getUser().CurrentRoomId);
		r.SendToRoomUsers(GiveRespectsOutgoingEvent.compose(u.Id,u.VirtualId), "");
		
		u.Respects += 1;
		
	}

}
