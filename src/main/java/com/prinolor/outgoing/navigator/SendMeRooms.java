/*
 * Fetches the rooms owned by the given user name from RoomManager and writes them as a rooms-list
 * message with header search id 5, one record per room and a closing false. The record layout
 * matches the other room-list builders.
 */
package com.prinolor.outgoing.navigator;

import java.util.List;

import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class SendMeRooms 
{
	public static ServerMessage compose(final String userName, final int userID) 
	{
		// Rooms are looked up by name, not by userID, and userID is only copied into each record.
		List<Room> userRooms = RoomManager.GetRoomsByOwner(userName);
		ServerMessage MeRooms = new ServerMessage(OpCodes.Outgoing.SendRooms);
			MeRooms.writeInt(5);  //SearchID
			MeRooms.writeUTF("");  //SearchCode ¿?
			// The count comes from the fetched list, so with no rooms it writes 0 and goes
			// straight to the closing false.
			MeRooms.writeInt(userRooms.size());
			for(Room room : userRooms) 
			{
			    MeRooms.writeInt(room.Roomid);
				MeRooms.writeUTF(room.Name);
				MeRooms.writeBoolean(true); //IsGroup
				MeRooms.writeInt(userID);
				MeRooms.writeUTF(room.Owner);
				MeRooms.writeInt(room.State);
				MeRooms.writeInt(room.UsersIn.size());
				MeRooms.writeInt(room.Usersmax);
	            MeRooms.writeUTF(room.Description);
	            // Only Category 52 maps to 2 here, and all others write 0.
	            MeRooms.writeInt(room.Category == 52 ? 2: 0);
				MeRooms.writeInt(room.Category);
				MeRooms.writeInt(room.Score);
	            MeRooms.writeInt(0);//TP
	            MeRooms.writeInt(622);// ID DEL GRUP
	            MeRooms.writeInt(0);// ???
	            MeRooms.writeUTF(""); // NOM DEL GRUP
	            MeRooms.writeUTF(""); // badge
	            MeRooms.writeUTF(""); // Room categ nom 
				// Tags are length-prefixed so the reader knows where the next field starts.
				MeRooms.writeInt(room.Tags.length);
	            for(final String Tag : room.Tags) 
				{
				    MeRooms.writeUTF(Tag);
				}
				MeRooms.writeInt(0); // ???
	            MeRooms.writeInt(0); // video roons boolean
                MeRooms.writeInt(0); // ???
				MeRooms.writeBoolean(room.Allowpets);
				MeRooms.writeBoolean(room.Alloweatpets);
				MeRooms.writeUTF(room.Promotedname);
			    MeRooms.writeUTF(room.Promoteddesc); //Room EXTAR DESC
			    MeRooms.writeInt(0); //EXTRAS
            }
			MeRooms.writeBoolean(false);
		return MeRooms;
	}
}
