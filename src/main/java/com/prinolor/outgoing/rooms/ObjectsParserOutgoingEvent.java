/*
 * Builds a constant message of two zero integers on the object opcode; the content does not depend
 * on any room state.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class ObjectsParserOutgoingEvent {
    public static ServerMessage compose(){
		ServerMessage ObjectsParser = new ServerMessage(OpCodes.Outgoing.ObjectParser);
		ObjectsParser.writeInt(0);
		ObjectsParser.writeInt(0);
		return ObjectsParser;
	}
}
