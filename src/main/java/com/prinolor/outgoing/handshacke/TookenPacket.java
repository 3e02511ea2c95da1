/*
 * Builds a message with a fixed token string and a false flag, and it takes no input.
 */
package com.prinolor.outgoing.handshacke;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class TookenPacket 
{
	public static ServerMessage compose()
	{

			try
			{
				ServerMessage Tooken = new ServerMessage(OpCodes.Outgoing.TookenPacket);
				Tooken.writeUTF("00a2acf44a945c81b56c71f1b6df8acb");
				Tooken.writeBoolean(false);
				return Tooken;
			}
			catch(Exception e)
			{
				// On failure it returns null rather than throwing.
				e.printStackTrace();
				return null;
			}

	}
}
