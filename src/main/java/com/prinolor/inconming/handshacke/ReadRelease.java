/*
 * Accepts the message and does nothing: nothing is read and no reply is sent.
 */
package com.prinolor.inconming.handshacke;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class ReadRelease implements IMessageEvent
{
    @Override
    public void Parse(ConnectionHandler userConnection)
    {
    }
}
