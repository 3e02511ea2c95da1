/*
 * Builds a room-style message from the key "landscape" and the room's Landscape value; it shares
 * its opcode with the floor message, which uses "floor".
 */
package com.prinolor.outgoing.rooms;

import nexus.manager.rooms.Room;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class LandscapeOutgoingEvent {
	public static ServerMessage compose(Room r){
		ServerMessage LandScape = new ServerMessage(OpCodes.Outgoing.SendRoomStyle); 
		LandScape.writeUTF("landscape");
		LandScape.writeUTF(r.Landscape);
		return LandScape;
	}
}
