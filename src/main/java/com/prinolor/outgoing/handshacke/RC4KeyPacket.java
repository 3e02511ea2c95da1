/*
 * Wraps the given public key string in its outgoing message.
 */
package com.prinolor.outgoing.handshacke;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class RC4KeyPacket
{
	public static ServerMessage compose(final String PubKey)
	{

			try
			{
				ServerMessage Key = new ServerMessage(OpCodes.Outgoing.RC4KeyPacket);
				Key.writeUTF(PubKey);
				return Key;
			}
			catch(Exception e)
			{
				// Any failure is printed and null is returned, so callers must check the result
				// before sending.
				e.printStackTrace();
				return null;
			}

	}
}
