/*
 * Sends the post-login packets in order: user info, parameters, friend list, credits, then special
 * currencies. It finally notifies online friends, using the user that SSOEvent attaches to the
 * connection.
 */
package com.prinolor.inconming.handshacke;

import com.prinolor.outgoing.friends.LoadFriendsPacket;
import com.prinolor.outgoing.friends.UserUpdatePacket;
import com.prinolor.outgoing.handshacke.CreditsPacket;
import com.prinolor.outgoing.handshacke.ParametersPacket;
import com.prinolor.outgoing.handshacke.UserInfoPacket;

import java.util.List;

import nexus.manager.users.User;
import nexus.manager.users.UserManager;
import nexus.manager.users.friends.Friend;
import nexus.manager.users.friends.FriendManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class UserLoginEvent implements IMessageEvent {
    @Override
    public void Parse(ConnectionHandler userConnection) {
        userConnection.send(UserInfoPacket.compose(userConnection.mUser));
        userConnection.send(ParametersPacket.compose());
        userConnection.send(LoadFriendsPacket.compose(userConnection.getUser().Id));
        userConnection.send(CreditsPacket.compose(userConnection.getUser().Coin));
        userConnection.getUser().updateSpecialCoins();

        // notify online friends of this user
        List<Friend> getFriends = FriendManager.getFriendFromUserId(userConnection.getUser().Id);
        // Each friend is handled in its own try block, so one failed lookup or send does not stop
        // the updates to the remaining friends.
        for(Friend mFriend : getFriends) {
            try
            {
                User mUser = UserManager.GetUserById(mFriend.FriendId);
                // Offline friends are skipped, and each online friend gets this user's update
                // along with that relation's RankId.
                if(mUser.isOnline)
                    mUser.userConnection.send(UserUpdatePacket.compose(userConnection.mUser, mFriend.RankId));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
