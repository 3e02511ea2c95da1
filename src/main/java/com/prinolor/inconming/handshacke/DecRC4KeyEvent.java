/*
 * Answers the key request by sending one fixed decimal string through RC4KeyPacket, without
 * reading anything from the incoming message.
 */
package com.prinolor.inconming.handshacke;

import com.prinolor.outgoing.handshacke.RC4KeyPacket;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class DecRC4KeyEvent implements IMessageEvent
{
    @Override
    public void Parse(ConnectionHandler userConnection)
    {
        // fixed key value sent to the client
        userConnection.send(RC4KeyPacket.compose("21537332639399204031623654620231596559338920113974249280766895854583189569023"));
    }
}
