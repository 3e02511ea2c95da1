/*
 * Builds a message holding only the constant integer 4; it reads nothing from any room or user.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class RoomInfo2OutgoingEvent {
    public static ServerMessage compose(){
		ServerMessage SendRoomInfo2 = new ServerMessage(OpCodes.Outgoing.SendRoomInfo2);
		SendRoomInfo2.writeInt(4);
		return SendRoomInfo2;
	}
}
