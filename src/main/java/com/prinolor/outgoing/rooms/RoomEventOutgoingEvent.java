/*
 * Builds a fixed room-event message from placeholders only: four -1 integers, three empty strings
 * and two zeros, written in a set interleaved order, with no input read.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class RoomEventOutgoingEvent {
    public static ServerMessage compose(){
		ServerMessage RoomEvent = new ServerMessage(OpCodes.Outgoing.RoomEvent);
		RoomEvent.writeInt(-1);
		RoomEvent.writeInt(-1);
		RoomEvent.writeUTF("");
		RoomEvent.writeInt(-1);
		RoomEvent.writeInt(-1);
		RoomEvent.writeUTF("");
		RoomEvent.writeUTF("");
		RoomEvent.writeInt(0);
		RoomEvent.writeInt(0);
		return RoomEvent;
	}
}
