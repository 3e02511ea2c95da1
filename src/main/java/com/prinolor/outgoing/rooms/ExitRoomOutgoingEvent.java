/*
 * Builds the remove-user message, sending the virtual id as decimal text rather than as an
 * integer; for example, 7 is sent as "7".
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class ExitRoomOutgoingEvent {
    public static ServerMessage compose(int VirtualID){
		ServerMessage DeleteRoomUser = new ServerMessage(OpCodes.Outgoing.DeleteUserOfRoom);
		DeleteRoomUser.writeUTF(VirtualID + "");
		
		return DeleteRoomUser;
	}
}
