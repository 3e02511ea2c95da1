/*
 * Builds a room-style message from the key "floor" and the room's Floor value;
 * LandscapeOutgoingEvent uses the same opcode with a different key.
 */
package com.prinolor.outgoing.rooms;

import nexus.manager.rooms.Room;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class FloorOutgoingEvent {
    public static ServerMessage compose(Room r){
    	ServerMessage Floor = new ServerMessage(OpCodes.Outgoing.SendRoomStyle);
    	Floor.writeUTF("floor");
		Floor.writeUTF(r.Floor);
		return Floor;
	}
}
