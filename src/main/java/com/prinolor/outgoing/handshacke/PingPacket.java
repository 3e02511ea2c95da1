/*
 * Builds the ping message carrying the single int passed in, unchanged.
 */
package com.prinolor.outgoing.handshacke;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class PingPacket
{
	public static ServerMessage compose(final int PingLench)
	{
		ServerMessage Ping = new ServerMessage(OpCodes.Outgoing.PingPacket);
			Ping.writeInt(PingLench);
		return Ping;
	}
}
