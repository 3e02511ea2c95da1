/*
 * Builds the action message; the virtual id is written before the action id, so the parameter
 * order is reversed on the wire.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class DoActionOutgoingEvent {
	public static ServerMessage compose(int ActionID, int VirtualID){
		ServerMessage doAction = new ServerMessage(OpCodes.Outgoing.DoAction);
		doAction.writeInt(VirtualID);
		doAction.writeInt(ActionID);
		return doAction;
	}
}
