package com.prinolor.outgoing.shop;

import nexus.manager.shop.Furni;
import nexus.messages.ServerMessage;

public class FinishBuyFurnitureOutgoingEvent {
	
	/**
	 * Confirms a purchase of furni.FurniID. Apart from that id, every field is a fixed value.
	 */
	public static ServerMessage compose(Furni furni){
    	
	    ServerMessage FinishBuy = new ServerMessage(3644);
	    FinishBuy.writeInt(1);
	    FinishBuy.writeInt(1);
	    FinishBuy.writeInt(1);
	    FinishBuy.writeInt(furni.FurniID);
	    
	    return FinishBuy;
	}
}
