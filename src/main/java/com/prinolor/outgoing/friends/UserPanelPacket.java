/*
 * Builds the profile panel message for one user as seen by another. It carries profile fields from
 * UserId's record, that user's friend count, the online state, and whether FriendManager reports
 * MyId and UserId as friends.
 */
package com.prinolor.outgoing.friends;

import java.util.List;

import nexus.manager.users.User;
import nexus.manager.users.UserManager;
import nexus.manager.users.friends.Friend;
import nexus.manager.users.friends.FriendManager;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class UserPanelPacket
{
   public static ServerMessage compose(int UserId, int MyId)
   {
      try
      {
    	  User user = UserManager.GetUserById(UserId);
         List<Friend> Friend = FriendManager.getFriendFromUserId(UserId);
         ServerMessage UserPanel = new ServerMessage(OpCodes.Outgoing.UserPanel);  	  
         UserPanel.writeInt(UserId);
         UserPanel.writeUTF(user.userName);
         UserPanel.writeUTF(user.Look);
         UserPanel.writeUTF(user.Mission);
         UserPanel.writeUTF(user.lastLogin);
         UserPanel.writeInt(user.Score);
         UserPanel.writeInt(Friend.size());
         UserPanel.writeBoolean(user.isOnline);
         UserPanel.writeBoolean(false);
         UserPanel.writeBoolean(FriendManager.isFriend(MyId, UserId));
         UserPanel.writeInt(0);
         UserPanel.writeInt(0);
         UserPanel.writeBoolean(true);
         
         return UserPanel;
      }
      catch (Exception e)
      {
         // On any exception, for example one thrown by the user lookup, the stack trace is printed
         // and null is returned instead of a message.
         e.printStackTrace();
         return null;
      }
   }
   
}
