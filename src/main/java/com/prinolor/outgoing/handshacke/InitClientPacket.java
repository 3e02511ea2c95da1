/*
 * Builds a message that has only the opcode and no payload.
 */
package com.prinolor.outgoing.handshacke;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class InitClientPacket
{
	public static ServerMessage compose()
	{
		return new ServerMessage(OpCodes.Outgoing.InitClientPacket);
	}
}
