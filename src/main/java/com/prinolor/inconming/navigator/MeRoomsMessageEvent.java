/*
 * Sends a rooms packet composed from the current user's name and id; no data is read from the
 * request message.
 */
package com.prinolor.inconming.navigator;

import com.prinolor.outgoing.navigator.SendMeRooms;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class MeRoomsMessageEvent implements IMessageEvent {

    @Override
    public void Parse(ConnectionHandler userConnection) {
        String UserName = userConnection.getUser().userName;
        int userID = userConnection.getUser().Id;
        userConnection.send(SendMeRooms.compose(UserName, userID));

    }

}
