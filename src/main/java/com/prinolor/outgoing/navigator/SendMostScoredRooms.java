/*
 * Writes a caller-supplied room list as a rooms-list message with header search id 1, one record
 * per room in list order and a closing false. It does no sorting or filtering itself, so the order
 * sent is whatever order the caller passed.
 */
package com.prinolor.outgoing.navigator;

import java.util.List;

import nexus.manager.rooms.Room;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class SendMostScoredRooms 
{
	
	public static ServerMessage compose(List<Room> ListOfMostScoredRooms, final int userID) 
	{
		ServerMessage MostScoredRooms = new ServerMessage(OpCodes.Outgoing.SendRooms);
			MostScoredRooms.writeInt(1);  //SearchID
			MostScoredRooms.writeUTF("");//SearchCode
			// The count is taken from the same list the loop walks.
			MostScoredRooms.writeInt(ListOfMostScoredRooms.size());
			for(Room room : ListOfMostScoredRooms) 
			{
			    MostScoredRooms.writeInt(room.Roomid);
				MostScoredRooms.writeUTF(room.Name);
				MostScoredRooms.writeBoolean(true); //IsGroup
				// The caller's userID fills this slot in every record.
				MostScoredRooms.writeInt(userID);
				MostScoredRooms.writeUTF(room.Owner);
				MostScoredRooms.writeInt(room.State);
				MostScoredRooms.writeInt(room.UsersIn.size());
				MostScoredRooms.writeInt(room.Usersmax);
	            MostScoredRooms.writeUTF(room.Description);
	            // Category 52 gives 2 and anything else gives 0, written before the raw category.
	            MostScoredRooms.writeInt(room.Category == 52 ? 2: 0);
				MostScoredRooms.writeInt(room.Category);
				MostScoredRooms.writeInt(room.Score);
	            MostScoredRooms.writeInt(0);//TP
	            MostScoredRooms.writeInt(622);// ID DEL GRUP
	            MostScoredRooms.writeInt(0);// ???
	            MostScoredRooms.writeUTF(""); // NOM DEL GRUP
	            MostScoredRooms.writeUTF(""); // badge
	            MostScoredRooms.writeUTF(""); // Room categ nom 
				// The tag count comes first, then that many strings, so an empty tag array writes
				// just 0.
				MostScoredRooms.writeInt(room.Tags.length);
	            for(final String Tag : room.Tags) 
				{
				    MostScoredRooms.writeUTF(Tag);
				}
				MostScoredRooms.writeInt(0); // ???
	            MostScoredRooms.writeInt(0); // video roons boolean
                MostScoredRooms.writeInt(0); // ???
				MostScoredRooms.writeBoolean(room.Allowpets);
				MostScoredRooms.writeBoolean(room.Alloweatpets);
				MostScoredRooms.writeUTF(room.Promotedname);
			    MostScoredRooms.writeUTF(room.Promoteddesc); //Room EXTAR DESCs
			    MostScoredRooms.writeInt(0); //EXTRAS
            }
			// This is written once after all records, even for an empty list.
			MostScoredRooms.writeBoolean(false);
		return MostScoredRooms;
	}
	
}
