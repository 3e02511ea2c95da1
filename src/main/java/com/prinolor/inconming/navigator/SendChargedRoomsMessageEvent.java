/*
 * Gets the charged room list from the room manager and sends it with the requesting user's id in
 * one packet; the request body is not read.
 */
package com.prinolor.inconming.navigator;

import com.prinolor.outgoing.navigator.ChargedRooms;

import java.util.List;

import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class SendChargedRoomsMessageEvent implements IMessageEvent {

    @Override
    public void Parse(ConnectionHandler userConnection) {
        List<Room> chargedRooms = RoomManager.GetChargedRooms();
        int userID = userConnection.getUser().Id;
        userConnection.send(ChargedRooms.compose(chargedRooms, userID));
    }

}
