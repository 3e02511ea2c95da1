/*
 * Builds the score message from the room's current Score, followed by a constant false flag.
 */
package com.prinolor.outgoing.rooms;

import nexus.manager.rooms.Room;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class RoomScoreOutgoingEvent {
    public static ServerMessage compose(Room r){
		ServerMessage RoomScore = new ServerMessage(OpCodes.Outgoing.SendRoomScore);
		RoomScore.writeInt(r.Score);
		RoomScore.writeBoolean(false);
		return RoomScore;
	}
}
