/*
 * Replies with a TookenPacket composed without arguments and reads nothing from the incoming
 * message.
 */
package com.prinolor.inconming.handshacke;

import com.prinolor.outgoing.handshacke.TookenPacket;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class TookenEvent implements IMessageEvent
{
    @Override
    public void Parse(ConnectionHandler userConnection)
    {
        userConnection.send(TookenPacket.compose());
    }
}
