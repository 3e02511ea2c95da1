package com.prinolor.outgoing.handshacke;

import nexus.messages.ServerMessage;

public class InitClientPacket
{
	public static ServerMessage compose()
	{
		// Header only; this message carries no body fields.
		ServerMessage Init = new ServerMessage(128);
		
		return Init;
	}
}
