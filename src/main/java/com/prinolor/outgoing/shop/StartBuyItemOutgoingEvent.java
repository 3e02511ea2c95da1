/*
 * Builds a StartBuyItem message that carries only its opcode, with no body.
 */
package com.prinolor.outgoing.shop;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class StartBuyItemOutgoingEvent {
	
	public static ServerMessage compose(){
		
	    return new ServerMessage(OpCodes.Outgoing.StartBuyItem);
	}

}
