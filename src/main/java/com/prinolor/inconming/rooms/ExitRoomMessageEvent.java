/*
 * Takes the user out of their current room, if any: clears the room id and path, tells the
 * remaining users, frees the virtual id, and uncaches and deactivates the room once it is empty;
 * the log line prints either way.
 */
package com.prinolor.inconming.rooms;

import com.prinolor.outgoing.rooms.ExitRoomOutgoingEvent;

import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class ExitRoomMessageEvent implements IMessageEvent {

	@Override
	public void Parse(ConnectionHandler userConnection) {

		if (userConnection.getUser().CurrentRoomId != 0) {
			// The room is fetched with GetRoomByID here, whereas the enter handler uses
			// CacheAndGetRoom.
			Room RoomToDelete = RoomManager.GetRoomByID(userConnection.getUser().CurrentRoomId);
			RoomToDelete.UsersIn.remove(userConnection.mUser);
			userConnection.getUser().CurrentRoomId = 0;
			userConnection.getUser().Path=null;
			RoomToDelete.SendToRoomUsers(ExitRoomOutgoingEvent.compose(userConnection.getUser().VirtualId),"");
			RoomToDelete.VirtualIdList.remove(userConnection.getUser().Id);
			if(RoomToDelete.UsersIn.size() == 0) {
				RoomManager.AllRoomsCached.remove(RoomToDelete.Roomid);
				RoomToDelete.RoomActive = false;
			}	
		}
		

		System.out.println("User " + userConnection.getUser().Id
				+ " has been leaved the room.");

	}


}
