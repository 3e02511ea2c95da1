/*
 * Serializes a user's profile fields into one message, in a fixed order that the reader must match
 * field for field.
 */
package com.prinolor.outgoing.handshacke;

import nexus.manager.users.User;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class UserInfoPacket 
{
	public static ServerMessage compose(final User user)
	{
		ServerMessage UserInfo = new ServerMessage(OpCodes.Outgoing.UserInfoPacket);
			UserInfo.writeInt(user.Id);// user_id
			UserInfo.writeUTF(user.userName);// username
			UserInfo.writeUTF(user.Look);// figure
			UserInfo.writeUTF(user.Gender);// sex
			UserInfo.writeUTF(user.Mission);// custom
			UserInfo.writeUTF(user.realName);// real_name
			// This flag and the other constant flags below do not come from the user object.
			UserInfo.writeBoolean(false);// directMail status
			UserInfo.writeInt(user.Respects);// respectTotal
			UserInfo.writeInt(user.maxUserRespects);// respectLeft
			UserInfo.writeInt(user.maxPetsRespects);// pets
			UserInfo.writeBoolean(true);// DIRECT_MAIL_SAFETY_LOCKED_STATUS ??
			// The stored string is sent unchanged.
			UserInfo.writeUTF(user.lastLogin);// count_since ??
			UserInfo.writeBoolean(false);// MINIMAILSAFETYLOCKEXPIRES
			UserInfo.writeBoolean(false);// CHAT_ENABLED
		return UserInfo;
	}
}
