/*
 * Adds the room id read from the message to the current user's favourites, keyed by user id, and
 * confirms it to the client with the same room id.
 */
package com.prinolor.inconming.navigator;

import com.prinolor.outgoing.navigator.SendFavourite;

import nexus.manager.rooms.FavouriteRoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class DoFavouriteRoomMessageEvent implements IMessageEvent {

	@Override
	public void Parse(ConnectionHandler userConnection) {

		int RoomID = userConnection.getMessage().readInt();
		int UserID = userConnection.getUser().Id;
		FavouriteRoomManager.AddFavouriteRoom(RoomID, UserID);
		userConnection.send(SendFavourite.compose(RoomID));

	}

}
