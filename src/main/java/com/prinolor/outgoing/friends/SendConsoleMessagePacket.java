/*
 * Builds a console chat message carrying the sender's user ID and the text, followed by a trailing
 * zero integer.
 */
package com.prinolor.outgoing.friends;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class SendConsoleMessagePacket
{
	public static ServerMessage compose(int UserId,String Message) {
		ServerMessage SendMessage = new ServerMessage(OpCodes.Outgoing.SendConsoleMessagePacket);
		SendMessage.writeInt(UserId);
		SendMessage.writeUTF(Message);
		SendMessage.writeInt(0);
		return SendMessage;
	}
}
