/*
 * Builds a friend update message for a single user: three fixed leading integers, then one friend
 * entry with the same field order LoadFriendsPacket uses.
 */
package com.prinolor.outgoing.friends;

import nexus.manager.users.User;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class UserUpdatePacket
{
   public static ServerMessage compose(User user, int FriendRank)
   {
      try
      {
         ServerMessage UserUpdate = new ServerMessage(OpCodes.Outgoing.UsersUpdatePacket);
         UserUpdate.writeInt(0);
         UserUpdate.writeInt(1);
         UserUpdate.writeInt(0);
         UserUpdate.writeInt(user.Id);
         UserUpdate.writeUTF(user.userName);
         // Gender M is written as 1, and anything else is written as 0.
         UserUpdate.writeInt((!"M".equals(user.Gender) ? 0 : 1));
         UserUpdate.writeBoolean(user.isOnline);
         UserUpdate.writeBoolean(user.isInRoom);
         UserUpdate.writeUTF(user.Look);
         UserUpdate.writeInt(0);
         UserUpdate.writeUTF(user.Mission);
         UserUpdate.writeUTF(user.realName);
         UserUpdate.writeUTF("");
         UserUpdate.writeBoolean(false);
         UserUpdate.writeBoolean(false);
         UserUpdate.writeBoolean(false);
         // Negative ranks are clamped to zero, so -1 is sent as 0 while 2 is sent unchanged.
         UserUpdate.writeShort(FriendRank < 0 ? 0 : FriendRank);
         
         return UserUpdate;
      }
      catch (Exception e)
      {
         // Failures print the stack trace and return null.
         e.printStackTrace();
         return null;
      }
   }
}
