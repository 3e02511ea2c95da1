/*
 * Builds an inventory-related message made entirely of fixed values, and it reads no user or item
 * state.
 */
package com.prinolor.outgoing.item;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class SerializeInventory2Packet {
	public static ServerMessage compose() {
		// The same bytes go out on every call.
		ServerMessage packet = new ServerMessage(OpCodes.Outgoing.SerializeInventory2Packet);
			packet.writeBoolean(true);
			packet.writeInt(1);
			packet.writeInt(0);
			packet.writeInt(0);
			packet.writeInt(1);
			packet.writeInt(10000);
			packet.writeInt(48);
			packet.writeInt(7);
		return packet;
	}
}
