/*
 * Builds a constant message of two zero integers and a false flag; because it takes no input,
 * every call gives the same content.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class ExtraDataOutgoingEvent {
    public static ServerMessage compose(){
    	ServerMessage ExtraData = new ServerMessage(OpCodes.Outgoing.ExtraData);
    	ExtraData.writeInt(0);
    	ExtraData.writeInt(0);
    	ExtraData.writeBoolean(false);
    	return ExtraData;
    }
}
