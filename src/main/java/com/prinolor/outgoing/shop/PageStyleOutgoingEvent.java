/*
 * Builds the content message for one catalog page: a header of page id, Type and layout, then a
 * body chosen by page.PageLayout, then Event and a closing false. The default_3x3 body lists the
 * furniture found for CatID. The frontpage4 body sends only texts and an empty item list. Any
 * other layout gets no body at all, so the header is followed directly by Event.
 */
package com.prinolor.outgoing.shop;

import java.util.ArrayList;

import nexus.manager.shop.CatalogPage;
import nexus.manager.shop.Furni;
import nexus.manager.shop.FurniManager;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class PageStyleOutgoingEvent {
	
	public static ServerMessage compose(int CatID,int Event,String Type,CatalogPage page){
		
	    ServerMessage CatalogPage = new ServerMessage(OpCodes.Outgoing.CatalogPageAparience);
	    CatalogPage.writeInt(page.PageID);
	    CatalogPage.writeUTF(Type);
	    CatalogPage.writeUTF(page.PageLayout);
	    
	    switch(page.PageLayout){
	    
	        case "default_3x3":
	        	// Looked up by the CatID argument, not by page.PageID.
	        	ArrayList<Furni> AllFurnitureInPage = FurniManager.GetCatalogFurnitureByCatID(CatID);
	            // Each count gives how many strings follow it: three header strings here, then 3
	            // again for the three texts.
	            CatalogPage.writeInt(3);
	            CatalogPage.writeUTF(page.PageHeadline);
	            CatalogPage.writeUTF(page.PageTeaser);
	            CatalogPage.writeUTF("");
	            CatalogPage.writeInt(3);
	            CatalogPage.writeUTF(page.PageText1);
	            CatalogPage.writeUTF(page.PageText2);
	            CatalogPage.writeUTF(page.PageTextDetails);
	            CatalogPage.writeInt(AllFurnitureInPage.size());
	            
	            for(Furni furni : AllFurnitureInPage){
	            	
	               CatalogPage.writeInt(furni.FurniID);
	               CatalogPage.writeUTF(furni.SwfName);
	               CatalogPage.writeBoolean(false);
	               CatalogPage.writeInt(furni.Coins);
	            	
	               // Diamonds take priority over duckets. Example: Diamonds 3 writes 3 and 105,
	               // while Diamonds 0 with Duckets 50 writes 50 and 0.
	               if(furni.Diamonds > 0){
	            	   
	                   CatalogPage.writeInt(furni.Diamonds);
	                   CatalogPage.writeInt(105);
	                   
	               }else{
	                   CatalogPage.writeInt(furni.Duckets);
	                   CatalogPage.writeInt(0);
	                   
	               }
	               CatalogPage.writeBoolean(true);
	               CatalogPage.writeInt(1);
	               CatalogPage.writeUTF(furni.Type);
	               CatalogPage.writeInt(furni.FurniSpriteID);
	               CatalogPage.writeUTF("");
	               CatalogPage.writeInt(furni.Count);
	               
	               // Limited items write two counts after the true, so entries differ in length,
	               // and a reader has to follow this flag.
	               if(furni.isLimited){
	            	   
	                   CatalogPage.writeBoolean(true);
	                   CatalogPage.writeInt(furni.LimitedCount);
	                   CatalogPage.writeInt(furni.LimitedNow);
	                   
	               }else{
	                   CatalogPage.writeBoolean(false);
	                   
	               }
	               CatalogPage.writeInt(0);
	               CatalogPage.writeBoolean(false);
	               
	            }
	            break;
	            
	        case "frontpage4":
	            // Two header strings and two text strings, then a count of 0 items.
	            CatalogPage.writeInt(2);
	            CatalogPage.writeUTF(page.PageHeadline);
	            CatalogPage.writeUTF(page.PageTeaser);
	            CatalogPage.writeInt(2);
	            CatalogPage.writeUTF(page.PageText1);
	            CatalogPage.writeUTF(page.PageText2);
	            CatalogPage.writeInt(0);
	            break;
	            
	    }
	    CatalogPage.writeInt(Event);
	    CatalogPage.writeBoolean(false);

	    
		return CatalogPage;
	}
}
