package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

/**
 * Builds message 3559 with no body.
 */
public class StartEnterRoomOutgoingEvent {
    public static ServerMessage compose(){
    	return new ServerMessage(OpCodes.Outgoing.StartEnterRoom);
    }
}
