/*
 * Returns a message that has the opcode and no body fields.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class RoomInfo3OutgoingEvent {
	public static ServerMessage compose(){
		return new ServerMessage(OpCodes.Outgoing.SendRoomInfo3);
	}
}
