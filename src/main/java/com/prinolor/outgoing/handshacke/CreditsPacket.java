/*
 * Builds the credits message, sending the coin count as text rather than as an int.
 */
package com.prinolor.outgoing.handshacke;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class CreditsPacket
{
	public static ServerMessage compose(final int coins)
	{
		ServerMessage Coins = new ServerMessage(OpCodes.Outgoing.CreditsPacket);
			// Appends ".0" to the decimal text, so 150 goes out as "150.0".
			Coins.writeUTF(String.valueOf(coins).concat(".0"));
		return Coins;
	}
}
