/*
 * Reads a page id, a second int and a string, then replies with all three through
 * LoadApparenceOfPagePacket.
 */
package com.prinolor.inconming.catalog;

import com.prinolor.outgoing.catalog.LoadApparenceOfPagePacket;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class LoadApparenceOfPageEvent implements IMessageEvent
{
    @Override
    public void Parse(ConnectionHandler userConnection)
    {
        int Id = userConnection.getMessage().readInt();
        int NoIdea = userConnection.getMessage().readInt();
        String Event = userConnection.getMessage().readString();

        // A string containing BUILDERS_CLUB anywhere gets no reply at all.
        if (Event.contains("BUILDERS_CLUB"))
            return;

        userConnection.send(LoadApparenceOfPagePacket.compose(Id, NoIdea, Event));
    }
}
