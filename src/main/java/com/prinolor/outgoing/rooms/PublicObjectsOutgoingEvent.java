/*
 * Builds a message on the furniture opcode that holds only a single zero integer and reads no room
 * data.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class PublicObjectsOutgoingEvent {
	public static ServerMessage compose(){
		ServerMessage PublicRoomsObjects = new ServerMessage(OpCodes.Outgoing.SendFurnis);
		PublicRoomsObjects.writeInt(0);
		return PublicRoomsObjects;
	}
}
