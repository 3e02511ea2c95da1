/*
 * Builds the new-room message, writing the room id before the name, which is the reverse of the
 * parameter order.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class BuildNewRoomOutgoingEvent {
    public static ServerMessage compose(String roomName, int roomID)
	{
		ServerMessage BuildRoom = new ServerMessage(OpCodes.Outgoing.BuildNewRoom);
		BuildRoom.writeInt(roomID);
		BuildRoom.writeUTF(roomName);
		return BuildRoom;
	}
}
