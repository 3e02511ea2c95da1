/*
 * Broadcasts a dance packet for the user's virtual id to their current room, using the requested
 * dance id after clamping.
 */
package com.prinolor.inconming.rooms;

import com.prinolor.outgoing.rooms.DanceOutgoingEvent;

import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class StartDanceMessageEvent implements IMessageEvent {

	@Override
	public void Parse(ConnectionHandler userConnection) {
		int DanceID = userConnection.getMessage().readInt();
		int VirtualID = userConnection.getUser().VirtualId;
		Room room = RoomManager.CacheAndGetRoom(userConnection.getUser().CurrentRoomId);
		
		// Clamped to the range 0 to 4: a request of 7 sends 4 and a request of -2 sends 0.
		if(DanceID>4)
			DanceID = 4;
		if(DanceID<0)
			DanceID = 0;
		
		room.SendToRoomUsers(DanceOutgoingEvent.compose(DanceID, VirtualID), "");
		
	}

}
