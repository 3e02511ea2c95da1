/*
 * Loads the current user's favourite rooms by user id and sends them back in one packet together
 * with that same id; nothing is read from the message.
 */
package com.prinolor.inconming.navigator;

import com.prinolor.outgoing.navigator.SendFavouriteRooms;

import java.util.ArrayList;

import nexus.manager.rooms.FavouriteRoomManager;
import nexus.manager.rooms.Favourites;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class SendFavouriteRoomsMessageEvent implements IMessageEvent {

	@Override
	public void Parse(ConnectionHandler userConnection) {
		int userID = userConnection.getUser().Id;
		ArrayList<Favourites> FavouriteRooms = FavouriteRoomManager.GetUserFavouriteRooms(userID);
		userConnection.send(SendFavouriteRooms.compose(FavouriteRooms, userID));
	}

}
