/*
 * Reads one int from the ping request and sends that same value straight back in a PingPacket.
 */
package com.prinolor.inconming.handshacke;

import com.prinolor.outgoing.handshacke.PingPacket;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class PingEvent implements IMessageEvent
{
    @Override
    public void Parse(ConnectionHandler userConnection)
    {
        int PingLench = userConnection.getMessage().readInt();

        userConnection.send(PingPacket.compose(PingLench));
    }
}
