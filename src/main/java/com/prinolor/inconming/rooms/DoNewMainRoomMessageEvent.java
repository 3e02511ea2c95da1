/*
 * Sends a confirmation for the room id read from the message, then stores that id as the user's
 * homeRoom.
 */
package com.prinolor.inconming.rooms;

import com.prinolor.outgoing.rooms.NewMainRoomOutgoingEvent;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class DoNewMainRoomMessageEvent implements IMessageEvent {

    @Override
    public void Parse(ConnectionHandler userConnection) {
        int RoomID = userConnection.getMessage().readInt();
        userConnection.send(NewMainRoomOutgoingEvent.compose(RoomID));
        userConnection.getUser().homeRoom = RoomID;
    }

}
