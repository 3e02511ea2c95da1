/*
 * Reads a friend id and replies with a user-panel packet composed from that id and the requesting
 * user's id.
 */
package com.prinolor.inconming.friends;

import com.prinolor.outgoing.friends.UserPanelPacket;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class UserPanelEvent implements IMessageEvent
{
    @Override
    public void Parse(ConnectionHandler userConnection)
    {
        int FriendId = userConnection.getMessage().readInt();

        userConnection.send(UserPanelPacket.compose(FriendId, userConnection.getUser().Id));
    }
}
