/*
 * Reads one search string from the message and sends back the packet built from that string and
 * the requesting user's id.
 */
package com.prinolor.inconming.navigator;

import com.prinolor.outgoing.navigator.SendRoomsSearched;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class SearchMessageEvent implements IMessageEvent {

    @Override
    public void Parse(ConnectionHandler userConnection) {
        String toSearch = userConnection.getMessage().readString();
        int userID = userConnection.getUser().Id;
        userConnection.send(SendRoomsSearched.compose(toSearch, userID));
    }

}
