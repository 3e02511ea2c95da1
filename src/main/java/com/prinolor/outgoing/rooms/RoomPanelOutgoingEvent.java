/*
 * Builds the room-panel message: a true flag, the room's id, then a second true flag.
 */
package com.prinolor.outgoing.rooms;

import nexus.manager.rooms.Room;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class RoomPanelOutgoingEvent {
    public static ServerMessage compose(String userName, Room room){
		ServerMessage RoomPanel = new ServerMessage(OpCodes.Outgoing.RoomPanel);
		RoomPanel.writeBoolean(true);
		RoomPanel.writeInt(room.Roomid);
		RoomPanel.writeBoolean(true);
		return RoomPanel;
	}
}
