/*
 * Builds a fixed message made of an int, a name string and a count, and it takes no input and
 * reads no state.
 */
package com.prinolor.outgoing.navigator;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class SearchRoomTags {
	
	public static ServerMessage compose()
	{
		ServerMessage SearchNavigator = new ServerMessage(OpCodes.Outgoing.SendTags);
		SearchNavigator.writeInt(1);
		SearchNavigator.writeUTF("Nexus!"); //SearchName
		SearchNavigator.writeInt(29);	//SearchCount
		return SearchNavigator;
	}
}
