/*
 * Counts the rooms owned by the current user and sends that count in the new-room window packet.
 */
package com.prinolor.inconming.navigator;

import com.prinolor.outgoing.navigator.SendNewRoomWindow;

import nexus.manager.rooms.RoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class NewRoomScreenMessageEvent implements IMessageEvent {

    @Override
    public void Parse(ConnectionHandler userConnection) {
        // Ownership is looked up by user name, not by user id.
        int userRoomsCount = RoomManager.GetRoomsByOwner(
                userConnection.getUser().userName).size();
        userConnection.send(SendNewRoomWindow.compose(userRoomsCount));
    }

}
