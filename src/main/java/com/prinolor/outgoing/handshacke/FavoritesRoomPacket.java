/*
 * Looks up the user's favourite rooms and writes them as a length-prefixed list of room ids after
 * a fixed leading int.
 */
package com.prinolor.outgoing.handshacke;

import java.util.ArrayList;

import nexus.manager.rooms.FavouriteRoomManager;
import nexus.manager.rooms.Favourites;
import nexus.manager.users.User;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class FavoritesRoomPacket 
{
	public static ServerMessage compose(final User user)
	{
		// The list is read once and reused, so the size written next matches the ids written in
		// the loop.
		ArrayList<Favourites> AllFavourites = FavouriteRoomManager.GetUserFavouriteRooms(user.Id);
		final ServerMessage FavoritesRooms = new ServerMessage(OpCodes.Outgoing.FavoriteRoomsPacket);
			FavoritesRooms.writeInt(30);
			FavoritesRooms.writeInt(AllFavourites.size());
			for(Favourites f : AllFavourites) 
			{
				FavoritesRooms.writeInt(f.FavouriteRoomID);
			}
			
		return FavoritesRooms;
	}

}
