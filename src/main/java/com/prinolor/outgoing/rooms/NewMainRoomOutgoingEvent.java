/*
 * Builds the home-room message by writing the same room id twice in a row, so both slots always
 * hold the same value.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class NewMainRoomOutgoingEvent {
    public static ServerMessage compose(int RoomID){
		ServerMessage DoMainRoom = new ServerMessage(OpCodes.Outgoing.DoNewHomeYourHouse);
		DoMainRoom.writeInt(RoomID);
		DoMainRoom.writeInt(RoomID);
		return DoMainRoom;
	}
}
