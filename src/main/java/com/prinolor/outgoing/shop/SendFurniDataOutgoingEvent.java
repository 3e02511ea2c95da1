/*
 * Builds the info message for a single item, with the same field order as an item entry on a
 * default_3x3 catalog page. It differs in sending zeros for the second price and its type, no
 * limited data, and true rather than false as the last field.
 */
package com.prinolor.outgoing.shop;

import nexus.manager.shop.Furni;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class SendFurniDataOutgoingEvent {
	
	public static ServerMessage compose(Furni furni){
		
	    ServerMessage SendFurniInfo = new ServerMessage(OpCodes.Outgoing.SendFurniInfo);
	    SendFurniInfo.writeInt(furni.FurniID);
	    SendFurniInfo.writeUTF(furni.SwfName);
	    SendFurniInfo.writeBoolean(false);
	    SendFurniInfo.writeInt(furni.Coins);
	    SendFurniInfo.writeInt(0);
	    SendFurniInfo.writeInt(0);
	    SendFurniInfo.writeBoolean(true);
	    SendFurniInfo.writeInt(1);
	    SendFurniInfo.writeUTF(furni.Type);
	    SendFurniInfo.writeInt(furni.FurniSpriteID);
	    SendFurniInfo.writeUTF("");
	    SendFurniInfo.writeInt(furni.Count);
	    SendFurniInfo.writeBoolean(false);
	    SendFurniInfo.writeInt(0);
	    SendFurniInfo.writeBoolean(true);
	    
	    return SendFurniInfo;
	}
}
