package com.prinolor.outgoing.handshacke;

import nexus.messages.ServerMessage;

public class ClientStylePacket
{
	public static ServerMessage compose( String Promo, String finalPromo)
	{

		// Promo is written before finalPromo, so swapping the arguments swaps them on the wire.
		ServerMessage Style = new ServerMessage(1443);
			Style.writeUTF(Promo);
			Style.writeUTF(finalPromo);
		return Style;
	}
}
