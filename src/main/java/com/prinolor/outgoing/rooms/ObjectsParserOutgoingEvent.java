package com.prinolor.outgoing.rooms;

import nexus.messages.ServerMessage;

/**
 * Builds message 417 with two zero ints.
 */
public class ObjectsParserOutgoingEvent {
    public static ServerMessage compose(){
		ServerMessage ObjectsParser = new ServerMessage(417);
		ObjectsParser.writeInt(0);
		ObjectsParser.writeInt(0);
		return ObjectsParser;
	}
}
