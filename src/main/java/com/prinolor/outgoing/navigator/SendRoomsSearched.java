/*
 * Builds the room-search result message: a fixed leading integer, the echoed query, a count, one
 * entry per matching room, and a closing false. A query starting with "owner:" goes to
 * RoomManager.GetRoomsByOwner, and any other text goes to RoomManager.SearchRoomByKey. Each entry
 * writes the same fields in the same order as the room block in SendPublicRooms.
 */
package com.prinolor.outgoing.navigator;

import java.util.List;

import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class SendRoomsSearched {
	public static ServerMessage compose(String toSearch, int userID){
		ServerMessage SearchedRoom = new ServerMessage(OpCodes.Outgoing.SearchRoom);
		SearchedRoom.writeInt(8);
		// The query is echoed exactly as given, including any "owner:" prefix.
		SearchedRoom.writeUTF(toSearch);
		List<Room> SearchedRooms;
		if(toSearch.startsWith("owner:")){
			// replace removes every occurrence of the prefix text, so "owner:ann" becomes "ann".
			String userName = toSearch.replace("owner:", "");
			SearchedRooms = RoomManager.GetRoomsByOwner(userName);
		}else{
			SearchedRooms = RoomManager.SearchRoomByKey(toSearch);
		}
		// The count is the result size, so the loop must write exactly one entry per room.
		SearchedRoom.writeInt(SearchedRooms.size());
		for(Room room : SearchedRooms){
			SearchedRoom.writeInt(room.Roomid);
			SearchedRoom.writeUTF(room.Name);
			SearchedRoom.writeBoolean(true);
			
			// This slot holds the requesting user's id, not the room owner's id.
			SearchedRoom.writeInt(userID);
			SearchedRoom.writeUTF(room.Owner);
			SearchedRoom.writeInt(room.State);
			
			SearchedRoom.writeInt(room.UsersIn.size());
			SearchedRoom.writeInt(room.Usersmax);
			SearchedRoom.writeUTF(room.Description);
			
			// Category 52 writes 2; any other category writes 0.
			SearchedRoom.writeInt(room.Category == 52 ? 2 : 0);
			SearchedRoom.writeInt(room.Category);
			SearchedRoom.writeInt(room.Score);			
			
			SearchedRoom.writeInt(0);
			SearchedRoom.writeInt(622);
			
			SearchedRoom.writeInt(0);
			SearchedRoom.writeUTF("");
			
			SearchedRoom.writeUTF("");
			SearchedRoom.writeUTF("");
			
			// The tag count comes first, so an empty tag array writes only 0.
			SearchedRoom.writeInt(room.Tags.length);
			for(String Tag : room.Tags){
				SearchedRoom.writeUTF(Tag);
			}
			
			SearchedRoom.writeInt(0);
			SearchedRoom.writeInt(0);
			
			SearchedRoom.writeInt(0);
			SearchedRoom.writeBoolean(room.Allowpets);
			SearchedRoom.writeBoolean(room.Alloweatpets);
			SearchedRoom.writeUTF(room.Promotedname);
			SearchedRoom.writeUTF(room.Promoteddesc);
			SearchedRoom.writeInt(0);
			}
		SearchedRoom.writeBoolean(false);
		return SearchedRoom;
	}
}
