package com.prinolor.outgoing.handshacke;

import nexus.messages.ServerMessage;

public class CreditsPacket
{
	public static ServerMessage compose(final int coins)
	{
		ServerMessage Coins = new ServerMessage(2125);
			// The coins are sent as text with ".0" appended, so 250 goes out as "250.0".
			Coins.writeUTF(String.valueOf(coins).concat(".0"));
		return Coins;
	}
}
