/*
 * Relays a console message by reading the target user id and the text. It sends the text to that
 * user's connection, tagged with the sender's id.
 */
package com.prinolor.inconming.friends;

import com.prinolor.outgoing.friends.SendConsoleMessagePacket;

import nexus.manager.users.User;
import nexus.manager.users.UserManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class SendConsoleMessageEvent implements IMessageEvent
{
    @Override
    public void Parse(ConnectionHandler userConnection)
    {
        int UserId = userConnection.getMessage().readInt();
        String Message = userConnection.getMessage().readString();

        // Any exception from the lookup or the send is printed and dropped, so the sender gets no
        // error reply.
        try
        {
            User mUser = UserManager.GetUserById(UserId);
            mUser.userConnection.send(SendConsoleMessagePacket.compose(userConnection.getUser().Id, Message));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
