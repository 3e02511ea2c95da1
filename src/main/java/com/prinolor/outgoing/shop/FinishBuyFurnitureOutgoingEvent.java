/*
 * Builds the purchase-complete message sent for a bought item: three fixed 1 values followed by
 * that item's FurniID, with nothing else in the body.
 */
package com.prinolor.outgoing.shop;

import nexus.manager.shop.Furni;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class FinishBuyFurnitureOutgoingEvent {
	
	public static ServerMessage compose(Furni furni){
    	
	    ServerMessage FinishBuy = new ServerMessage(OpCodes.Outgoing.FinishBuyItem);
	    FinishBuy.writeInt(1);
	    FinishBuy.writeInt(1);
	    FinishBuy.writeInt(1);
	    FinishBuy.writeInt(furni.FurniID);
	    
	    return FinishBuy;
	}
}
