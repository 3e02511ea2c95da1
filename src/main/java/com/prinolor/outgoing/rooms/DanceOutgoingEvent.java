/*
 * Builds the dance message, writing the user's virtual id before the dance id, the reverse of the
 * parameter order.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class DanceOutgoingEvent {
	public static ServerMessage compose(int DanceID, int VirtualID){
		ServerMessage Dance = new ServerMessage(OpCodes.Outgoing.Dance);
		Dance.writeInt(VirtualID);
		Dance.writeInt(DanceID);
		return Dance;
	}
}
