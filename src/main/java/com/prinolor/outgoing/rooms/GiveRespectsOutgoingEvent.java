/*
 * Builds the respect message with the user id first and the virtual id second, in the same order
 * as the parameters.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class GiveRespectsOutgoingEvent {
    public static ServerMessage compose(int userID, int VirtualID){
		ServerMessage Respect = new ServerMessage(OpCodes.Outgoing.GiveRespects);
		Respect.writeInt(userID);
		Respect.writeInt(VirtualID);
		return Respect;
	}
}
