/*
 * Answers an inventory request with two packets, the first built from the connection's user and
 * the second taking no input; nothing is read from the message.
 */
package com.prinolor.inconming.item;

import com.prinolor.outgoing.item.SerializeInventory2Packet;
import com.prinolor.outgoing.item.SerializeInventoryPacket;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class SerializeInventoryEvent implements IMessageEvent {
	
	@Override
	public void Parse(ConnectionHandler userConnection) {
		
		userConnection.send(SerializeInventoryPacket.compose(userConnection.mUser));
		userConnection.send(SerializeInventory2Packet.compose());
	}

}
