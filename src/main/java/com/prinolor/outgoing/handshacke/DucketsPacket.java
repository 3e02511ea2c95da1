/*
 * Builds the duckets message as a counted list of int pairs, where only the first pair carries the
 * given amount.
 */
package com.prinolor.outgoing.handshacke;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class DucketsPacket
{
	public static ServerMessage compose(final int Duckets)
	{
		ServerMessage packet = new ServerMessage(OpCodes.Outgoing.DucketsPacket);
			// This is the pair count, and it must match the eleven pairs written below, indexed 0
			// through 10.
			packet.writeInt(11);
			packet.writeInt(0);
			// Pair 0 holds the amount, and every later pair holds 0.
			packet.writeInt(Duckets);
			packet.writeInt(1);
			packet.writeInt(0);
			packet.writeInt(2);
			packet.writeInt(0);
			packet.writeInt(3);
			packet.writeInt(0);
			packet.writeInt(4);
			packet.writeInt(0);
			packet.writeInt(5);
			packet.writeInt(0);
			packet.writeInt(6);
			packet.writeInt(0);
			packet.writeInt(7);
			packet.writeInt(0);
			packet.writeInt(8);
			packet.writeInt(0);
			packet.writeInt(9);
			packet.writeInt(0);
			packet.writeInt(10);
			packet.writeInt(0);
		return packet;
	}
}
