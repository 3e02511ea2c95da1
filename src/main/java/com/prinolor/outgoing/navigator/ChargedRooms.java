/*
 * Serializes a caller-supplied room list into a rooms-list message with a header of search id 1
 * and an empty code, the room count, one record per room, then a closing false. All four room-list
 * builders here write this same record under the same opcode, so a layout change belongs in all of
 * them.
 */
package com.prinolor.outgoing.navigator;

import java.util.List;

import nexus.manager.rooms.Room;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class ChargedRooms 
{
	public static ServerMessage compose(final List<Room> chargedRooms, final int userID)
	{
		ServerMessage SendChargedRooms = new ServerMessage(OpCodes.Outgoing.SendRooms);
		    SendChargedRooms.writeInt(1);  //SearchID
		    SendChargedRooms.writeUTF("");//SearchCode
		    // It is written before the loop from the same list, so it equals the number of
		    // records.
		    SendChargedRooms.writeInt(chargedRooms.size());
			for(Room room : chargedRooms) 
			{
			    SendChargedRooms.writeInt(room.Roomid);
				SendChargedRooms.writeUTF(room.Name);
				SendChargedRooms.writeBoolean(true); //IsGroup
				// The caller's userID goes here for every room, rather than a value read from the
				// room.
				SendChargedRooms.writeInt(userID);
				SendChargedRooms.writeUTF(room.Owner);
				SendChargedRooms.writeInt(room.State);
				SendChargedRooms.writeInt(room.UsersIn.size());
				SendChargedRooms.writeInt(room.Usersmax);
				SendChargedRooms.writeUTF(room.Description);
	            // Category 52 writes 2 and any other category writes 0, and the raw category
	            // follows.
	            SendChargedRooms.writeInt(room.Category == 52 ? 2: 0);
				SendChargedRooms.writeInt(room.Category);
				SendChargedRooms.writeInt(room.Score);
	            SendChargedRooms.writeInt(0);//TP
	            SendChargedRooms.writeInt(622);//GROUPID
	            SendChargedRooms.writeInt(0);
	            SendChargedRooms.writeUTF(""); //GROUPNAME
	            SendChargedRooms.writeUTF("");//GROUPBADGE
	            SendChargedRooms.writeUTF("");//PARENTCAT   
				// The tag count comes first, then each tag string.
				SendChargedRooms.writeInt(room.Tags.length);
					for(final String Tag : room.Tags) 
					{
				    SendChargedRooms.writeUTF(Tag);
					}
	            SendChargedRooms.writeInt(0);
	            SendChargedRooms.writeInt(0);//ROOMIMGVIDE
	            SendChargedRooms.writeInt(0);
				SendChargedRooms.writeBoolean(room.Allowpets);
				SendChargedRooms.writeBoolean(room.Alloweatpets);
				SendChargedRooms.writeUTF(room.Promotedname);
				SendChargedRooms.writeUTF(room.Promoteddesc); //Room EXTAR DESC   
			    SendChargedRooms.writeInt(0); //EXTRAS
			}
			// A trailing false is written once after all records.
			SendChargedRooms.writeBoolean(false);
		return SendChargedRooms;
	}
}
