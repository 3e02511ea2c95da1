/*
 * Reads one string from the request and replies with a catalog packet built from that string and
 * the connection's current user.
 */
package com.prinolor.inconming.catalog;

import com.prinolor.outgoing.catalog.LoadCatalogPacket;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class LoadCatalogEvent implements IMessageEvent
{
    @Override
    public void Parse(ConnectionHandler userConnection)
    {
        userConnection.send(LoadCatalogPacket.compose(userConnection.getMessage().readString(),userConnection.mUser));
    }
}
