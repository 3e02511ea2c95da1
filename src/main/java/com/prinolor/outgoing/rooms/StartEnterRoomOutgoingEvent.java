package com.prinolor.outgoing.rooms;

import nexus.messages.ServerMessage;

/**
 * Builds message 3559 with no body.
 */
public class StartEnterRoomOutgoingEvent {
    public static ServerMessage compose(){
    	ServerMessage StartEnterRooms = new ServerMessage(3559);
		return StartEnterRooms;
    }
}
