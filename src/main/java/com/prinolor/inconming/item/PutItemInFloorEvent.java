/*
 * Handler that only prints a fixed line to standard output, reading no message data and sending no
 * reply.
 */
package com.prinolor.inconming.item;

import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class PutItemInFloorEvent implements IMessageEvent {
	
	@Override
	public void Parse(ConnectionHandler userConnection) {
		System.out.println("Say hellozdasfd");
	}

}
