/*
 * Turns a list of favourite entries into a rooms-list message under header search id 6. It looks
 * up each room by id through RoomManager and writes the same per-room record as the other
 * room-list builders.
 */
package com.prinolor.outgoing.navigator;

import java.util.ArrayList;

import nexus.manager.rooms.Favourites;
import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class SendFavouriteRooms
{

	public static ServerMessage compose(final ArrayList<Favourites> UserFavouriteRooms, final int userID) {
		ServerMessage packet = new ServerMessage(OpCodes.Outgoing.SendRooms);
			packet.writeInt(6);
			packet.writeUTF("");
			// This is the number of favourite entries, and each entry yields exactly one record,
			// so the counts line up.
			packet.writeInt(UserFavouriteRooms.size());
			for (Favourites f :UserFavouriteRooms)
			{
				final Room room = RoomManager.GetRoomByID(f.FavouriteRoomID);
				packet.writeInt(room.Roomid);
				packet.writeUTF(room.Name);
				packet.writeBoolean(true);
				// Every record carries the caller's userID here.
				packet.writeInt(userID);
				packet.writeUTF(room.Owner);
				packet.writeInt(room.State);
				packet.writeInt(room.UsersIn.size());
				packet.writeInt(room.Usersmax);
				packet.writeUTF(room.Description);
				// For example, Category 52 writes 2 and then 52, while Category 3 writes 0 and
				// then 3.
				packet.writeInt(room.Category == 52 ? 2 : 0);
				packet.writeInt(room.Category);
				packet.writeInt(room.Score);
				packet.writeInt(0);// Conjunt del tp
				packet.writeInt(622);// ID DEL GRUP
				packet.writeInt(0);// ???
				packet.writeUTF("");// NOM DEL GRUP
				packet.writeUTF("");// badge
				packet.writeUTF("");// Room categ nom
				packet.writeInt(room.Tags.length);
			
						for (final String Tag : room.Tags)
						{
							packet.writeUTF(Tag);
						}
				packet.writeInt(0); // ???
				packet.writeInt(0); // video roons boolean
				packet.writeInt(0); // ???
				packet.writeBoolean(room.Allowpets);
				packet.writeBoolean(room.Alloweatpets);
				packet.writeUTF(room.Promotedname);
				packet.writeUTF(room.Promoteddesc);
				packet.writeInt(0); // ???
			

				
			}
            // The closing false is written once after the loop, even when the list is empty.
            packet.writeBoolean(false);
		return packet;
	}
}
