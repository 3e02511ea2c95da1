/*
 * Removes the room id read from the message from the current user's favourites, keyed by user id,
 * then sends that same id back in the confirmation packet.
 */
package com.prinolor.inconming.navigator;

import com.prinolor.outgoing.navigator.SendUnFavourite;

import nexus.manager.rooms.FavouriteRoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class DoUnFavouriteRoomMessageEvent implements IMessageEvent {

	@Override
	public void Parse(ConnectionHandler userConnection) {
		int RoomID = userConnection.getMessage().readInt();
		int UserID = userConnection.getUser().Id;
		
		FavouriteRoomManager.DeleteFavouriteRoom(RoomID,UserID);
		userConnection.send(SendUnFavourite.compose(RoomID));
		
		
	}	
	
	
	
}
