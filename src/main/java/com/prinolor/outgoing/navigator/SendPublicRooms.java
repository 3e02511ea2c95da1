/*
 * Builds the public-rooms list message: a count, then one entry per public room, then two trailing
 * integers. Each entry mixes the public-room record's own name, image and description with live
 * data from the room that RoomManager returns for its linked id. From the room id onward, each
 * entry follows the same field order as the entries in SendRoomsSearched, so a layout change must
 * be made in both places.
 */
package com.prinolor.outgoing.navigator;

import java.util.ArrayList;

import nexus.manager.rooms.PublicRoom;
import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class SendPublicRooms {
    public static ServerMessage compose(ArrayList<PublicRoom> PublicRooms, int userID){
		ServerMessage message = new ServerMessage(OpCodes.Outgoing.PublicRooms);

		// The count is the list size, so the loop must write exactly one entry per element.
		message.writeInt(PublicRooms.size());

		
		for (PublicRoom pRoom : PublicRooms){
			message.writeInt(pRoom.LinkedRoomID);
			message.writeInt(0);
			
			message.writeInt(pRoom.RoomType);
			
			message.writeUTF(pRoom.RoomName);
			message.writeUTF(pRoom.imagelink);
			message.writeInt(0);
			
			// Occupancy, owner, state, tags and flags come from the room registered under the
			// linked id, not from the public-room record.
			Room room = RoomManager.GetRoomByID(pRoom.LinkedRoomID);
			message.writeInt(room.UsersIn.size());
			message.writeInt(2);
			
			message.writeInt(room.Roomid);
			message.writeUTF(pRoom.RoomName);
			message.writeBoolean(true);
			message.writeInt(userID);
			
			message.writeUTF(room.Owner);
			message.writeInt(room.State);
			
			// Occupancy is written a second time here, as part of the room block.
			message.writeInt(room.UsersIn.size());
			message.writeInt(room.Usersmax);
			message.writeUTF(pRoom.Description);
			
			// Category 52 writes 2; any other category, for example 10, writes 0.
			message.writeInt(room.Category == 52 ? 2 : 0);
			message.writeInt(room.Category);
			message.writeInt(room.Score);
			
			message.writeInt(0);
			message.writeInt(622);
			
			message.writeInt(0);
			message.writeUTF("");
			
			message.writeUTF("");
			message.writeUTF("");
			
			// The tag count comes before the tags so the reader knows how many strings follow; an
			// empty array writes just 0.
			message.writeInt(room.Tags.length);
			for(String Tag : room.Tags){
				message.writeUTF(Tag);
			}
			
			message.writeInt(0);
			message.writeInt(0);
			
			message.writeInt(0);
			message.writeBoolean(room.Allowpets);
			message.writeBoolean(room.Alloweatpets);
			message.writeUTF(room.Promotedname);
			message.writeUTF(room.Promoteddesc);
			message.writeInt(0);
			}
			// These two integers come once after the whole list, not once per room.
			message.writeInt(0);
			message.writeInt(0);
			
		
		return message;
	}
}
