/*
 * Builds a constant message of two zero integers on the items opcode; it reads no room or user
 * data.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class ItemsParserOutgoingEvent {
	public static ServerMessage compose(){
		ServerMessage ItemsParser = new ServerMessage(OpCodes.Outgoing.ItemsParser);
		ItemsParser.writeInt(0);
		ItemsParser.writeInt(0);
		return ItemsParser;
	}
}
