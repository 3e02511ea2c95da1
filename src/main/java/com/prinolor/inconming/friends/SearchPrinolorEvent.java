/*
 * Reads a name from the request and replies with the packet SearchFriends composes from that name
 * and the connection's user.
 */
package com.prinolor.inconming.friends;

import com.prinolor.outgoing.friends.SearchFriends;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class SearchPrinolorEvent implements IMessageEvent
{
    @Override
    public void Parse(ConnectionHandler userConnection)
    {
        String Name = userConnection.getMessage().readString();

        userConnection.send(SearchFriends.compose(Name, userConnection.mUser));
    }
}
