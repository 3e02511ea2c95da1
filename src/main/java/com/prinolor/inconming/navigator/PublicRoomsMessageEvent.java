/*
 * Sends the public room list from the public room manager, along with the requesting user's id, in
 * a single packet; nothing is read from the message.
 */
package com.prinolor.inconming.navigator;

import com.prinolor.outgoing.navigator.SendPublicRooms;

import java.util.ArrayList;

import nexus.manager.rooms.PublicRoom;
import nexus.manager.rooms.PublicRoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class PublicRoomsMessageEvent implements IMessageEvent {

    @Override
    public void Parse(ConnectionHandler userConnection) {
        ArrayList<PublicRoom> PublicRooms = PublicRoomManager.GetPublicRooms();
        int userID = userConnection.getUser().Id;
        userConnection.send(SendPublicRooms.compose(PublicRooms, userID));

    }

}
