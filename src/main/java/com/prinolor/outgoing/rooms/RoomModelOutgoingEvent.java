/*
 * Builds the room-start message from the room's model name followed by its id; the reader expects
 * the model first.
 */
package com.prinolor.outgoing.rooms;

import nexus.manager.rooms.Room;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class RoomModelOutgoingEvent {
	public static ServerMessage compose(Room mRoom){
		ServerMessage SendRoomInfo = new ServerMessage(OpCodes.Outgoing.SendStartRoomInfo);
		SendRoomInfo.writeUTF(mRoom.Model);
		SendRoomInfo.writeInt(mRoom.Roomid);
		return SendRoomInfo;
	}
}
