/*
 * Builds the full room-information message for one room. It first looks up the owner's user record
 * by name through UserManager to get a numeric id. It then writes the room fields in nearly the
 * same order as the navigator room entries, followed by a block of constants that no input
 * changes.
 */
package com.prinolor.outgoing.rooms;

import nexus.manager.rooms.Room;
import nexus.manager.users.User;
import nexus.manager.users.UserManager;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class RoomInfoOutgoingEvent {
    public static ServerMessage compose(Room room){
		User RoomOwner = null;
		// Owner lookup failures are printed and leave RoomOwner null; the owner id is then 0.
		try {
			RoomOwner = UserManager.GetUserByName(room.Owner);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ServerMessage RoomInfo = new ServerMessage(OpCodes.Outgoing.RoomInfo);
		RoomInfo.writeBoolean(true);
		RoomInfo.writeInt(room.Roomid);
		RoomInfo.writeUTF(room.Name);
		RoomInfo.writeBoolean(true);
		// The navigator entries put the requester's id in this slot; here it holds the owner's own
		// user id.
		RoomInfo.writeInt(RoomOwner == null ? 0 : RoomOwner.Id);
		RoomInfo.writeUTF(room.Owner);
		RoomInfo.writeInt(room.State);
		RoomInfo.writeInt(room.UsersIn.size());
		RoomInfo.writeInt(room.Usersmax);
		RoomInfo.writeUTF(room.Description);
		// This follows the navigator's category rule: 52 gives 2, and any other category gives 0.
		RoomInfo.writeInt(room.Category == 52 ? 2 : 0);
		RoomInfo.writeInt(room.Category);
		RoomInfo.writeInt(room.Score); 
		RoomInfo.writeInt(0); 
		RoomInfo.writeInt(622); 
		RoomInfo.writeInt(0); 
		RoomInfo.writeUTF("");
		RoomInfo.writeUTF(""); 
		RoomInfo.writeUTF(""); 
		// The tag count is written before the tags, so an empty array writes just 0.
		RoomInfo.writeInt(room.Tags.length);
		for(String Tag : room.Tags){
			RoomInfo.writeUTF(Tag);
		}
		RoomInfo.writeInt(0); 
		RoomInfo.writeInt(0); 
		RoomInfo.writeInt(0);
		RoomInfo.writeBoolean(room.Allowpets);
		RoomInfo.writeBoolean(room.Alloweatpets);
		// Empty strings go here, where the navigator entries send the room's promoted name and
		// description.
		RoomInfo.writeUTF(""); 
		RoomInfo.writeUTF(""); 
		RoomInfo.writeInt(0);
		// From here to the end, every value is constant: four false flags, then integers and a
		// single true flag, none taken from the room.
		RoomInfo.writeBoolean(false);
		RoomInfo.writeBoolean(false);
		RoomInfo.writeBoolean(false);
		RoomInfo.writeBoolean(false);
		RoomInfo.writeInt(0);
		RoomInfo.writeInt(0);
		RoomInfo.writeInt(1);
		RoomInfo.writeInt(0);
		RoomInfo.writeBoolean(true);
		RoomInfo.writeInt(0);
		RoomInfo.writeInt(0);
		RoomInfo.writeInt(1);
		RoomInfo.writeInt(0);
		return RoomInfo;
	}
}
