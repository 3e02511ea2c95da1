/*
 * Builds this opcode's message from two strings, written in the order given with Promo first.
 */
package com.prinolor.outgoing.handshacke;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class ClientStylePacket
{
	public static ServerMessage compose( String Promo, String finalPromo)
	{

		ServerMessage Style = new ServerMessage(OpCodes.Outgoing.ClientStylePacket);
			Style.writeUTF(Promo);
			Style.writeUTF(finalPromo);
		return Style;
	}
}
