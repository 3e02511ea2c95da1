/*
 * Builds a message naming one room id, followed by a fixed 0.
 */
package com.prinolor.outgoing.handshacke;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class PrincipalRoomPacket 
{
	public static ServerMessage compose(final int RoomId)
	{
		ServerMessage Favorite = new ServerMessage(OpCodes.Outgoing.PersonalRoomPacket);
			Favorite.writeInt(RoomId);
			// This is always 0, whatever room is passed.
			Favorite.writeInt(0);
		return Favorite;
	}
}
