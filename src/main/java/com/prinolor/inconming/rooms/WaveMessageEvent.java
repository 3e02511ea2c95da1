/*
 * Handles an incoming action message: it reads an action ID from the client's message and sends it
 * to all users in the sender's current room, tagged with the sender's VirtualId.
 */
package com.prinolor.inconming.rooms;

import com.prinolor.outgoing.rooms.DoActionOutgoingEvent;

import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class WaveMessageEvent implements IMessageEvent {

	@Override
	public void Parse(ConnectionHandler userConnection) {
		// The action ID is passed on as read, with no range check.
		int ActionID = userConnection.getMessage().readInt();
		Room room = RoomManager.GetRoomByID(userConnection.getUser().CurrentRoomId);
		room.SendToRoomUsers(DoActionOutgoingEvent.compose(ActionID, userConnection.getUser().VirtualId), "");
	}

}
