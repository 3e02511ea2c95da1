package com.prinolor.outgoing.handshacke;

import nexus.messages.ServerMessage;

public class PingPacket
{
	public static ServerMessage compose(final int PingLench)
	{
		ServerMessage Ping = new ServerMessage(446);
			// PingLench is the only field and is sent unchanged.
			Ping.writeInt(PingLench);
		return Ping;
	}
}
