/*
 * Logs a client in by SSO ticket. It finds the user, links user and connection both ways, caches
 * favourite rooms and loads the user's furniture. It then sends the init, home room, favourites
 * and permissions packets.
 */
package com.prinolor.inconming.handshacke;

import com.prinolor.outgoing.handshacke.FavoritesRoomPacket;
import com.prinolor.outgoing.handshacke.InitClientPacket;
import com.prinolor.outgoing.handshacke.PermissionsPacket;
import com.prinolor.outgoing.handshacke.PrincipalRoomPacket;

import nexus.manager.rooms.FavouriteRoomManager;
import nexus.manager.users.User;
import nexus.manager.users.UserFurniManager;
import nexus.manager.users.UserManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class SSOEvent implements IMessageEvent
{
    @Override
    public void Parse(ConnectionHandler userConnection)
    {
        try
        {
            User mUser = UserManager.GetUserBySSO(userConnection.getMessage().readString());
            mUser.isOnline = true;
            mUser.userConnection = userConnection;
            // Both links are set before any packet is composed, because FavoritesRoomPacket is
            // given the user through userConnection.mUser.
            userConnection.mUser = mUser;

            FavouriteRoomManager.FavouriteRoomToCache(mUser);

            // furniture
            mUser.Furniture = UserFurniManager.Load(mUser.Id);

            userConnection.send(InitClientPacket.compose());
            userConnection.send(PrincipalRoomPacket.compose(mUser.homeRoom));
            userConnection.send(FavoritesRoomPacket.compose(userConnection.mUser));

            // club status and staff permissions
            userConnection.send(PermissionsPacket.compose(mUser.Prinolor_Club ? 1 : 0, mUser.Rank > 6 ? 7 : 0));
        }
        catch (Exception e)
        {
            // Any exception in these steps is printed and swallowed, so the packets after the
            // failing step are not sent.
            e.printStackTrace();
        }
    }
}
