/*
 * Replies with a tags packet that takes no arguments; the request body is not read.
 */
package com.prinolor.inconming.navigator;

import com.prinolor.outgoing.navigator.SearchRoomTags;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class SearchRoomsMessageEvent implements IMessageEvent {

	@Override
	public void Parse(ConnectionHandler userConnection) {
		userConnection.send(SearchRoomTags.compose());

	}

}
