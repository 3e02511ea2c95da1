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
         ServerMessage FriendListsInit = new ServerMessage(OpCodes.Outgoing.UsersUpdatePacket);
         FriendListsInit.writeInt(0);
         FriendListsInit.writeInt(1);
         FriendListsInit.writeInt(0);
         FriendListsInit.writeInt(user.Id);
         FriendListsInit.writeUTF(user.userName);
         // The gender mapping here is the reverse of LoadFriendsPacket: "M" gives 1 and anything
         // else gives 0.
         FriendListsInit.writeInt((!"M".equals(user.Gender) ? 0 : 1));
         FriendListsInit.writeBoolean(user.isOnline);
         FriendListsInit.writeBoolean(user.isInRoom);
         FriendListsInit.writeUTF(user.Look);
         FriendListsInit.writeInt(0);
         FriendListsInit.writeUTF(user.Mission);
         FriendListsInit.writeUTF(user.realName);
         FriendListsInit.writeUTF("");
         FriendListsInit.writeBoolean(false);
         FriendListsInit.writeBoolean(false);
         FriendListsInit.writeBoolean(false);
         // A negative rank is clamped to 0, so -3 is sent as 0.
         FriendListsInit.writeShort(FriendRank < 0 ? 0 : FriendRank);
         
         return FriendListsInit;
      }
      catch (Exception e)
      {
         e.printStackTrace();
         return null;
      }
   }
}
