/*
 * Builds a message with a flag derived from the user's room count, followed by the fixed number
 * 50.
 */
package com.prinolor.outgoing.navigator;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class SendNewRoomWindow {
	
	public static ServerMessage compose(final int userRoomCount)
	{
	 ServerMessage RoomScreen = new ServerMessage(OpCodes.Outgoing.RoomScreen);
	 // A count of 50 or fewer gives 0, and 51 or more gives 1, so the threshold is the same 50
	 // written next.
	 RoomScreen.writeInt(userRoomCount <= 50 ? 0 : 1);
	 RoomScreen.writeInt(50);
	 return RoomScreen;
	}
}
