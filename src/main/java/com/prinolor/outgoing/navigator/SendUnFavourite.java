/*
 * Builds a message on the favourite-room opcode that carries the room id followed by a false flag.
 */
package com.prinolor.outgoing.navigator;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class SendUnFavourite {
    public static ServerMessage compose(int RoomID){
		ServerMessage DoUnFavourite = new ServerMessage(OpCodes.Outgoing.DoFavouriteRoom);
		DoUnFavourite.writeInt(RoomID);
		DoUnFavourite.writeBoolean(false);
		return DoUnFavourite;
	}
}
