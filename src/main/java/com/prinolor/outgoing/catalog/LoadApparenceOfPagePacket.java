/*
 * Builds the catalog page message for one page ID. It looks up the page and its furniture, then
 * writes the ID, the caller's event string and the layout name. A body specific to the layout
 * follows, and the message ends with the NoIdea value and a false flag. Only the default_3x3 and
 * frontpage4 layouts write a body; any other layout goes straight from the layout name to the
 * trailing fields.
 */
package com.prinolor.outgoing.catalog;

import java.util.ArrayList;

import nexus.manager.shop.CatalogPage;
import nexus.manager.shop.CatalogPageManager;
import nexus.manager.shop.Furni;
import nexus.manager.shop.FurniManager;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class LoadApparenceOfPagePacket {
	public static ServerMessage compose(int Id,int NoIdea,String Event) {
		ArrayList<Furni> AllFurnitureInPage = FurniManager.GetCatalogFurnitureByCatID(Id);
		CatalogPage page = CatalogPageManager.GetCatalogPageByID(Id);
		ServerMessage CatalogPage = new ServerMessage(OpCodes.Outgoing.CatalogPageAparience);
		CatalogPage.writeInt(Id);
		CatalogPage.writeUTF(Event);
		System.out.println(page.PageLayout);
		CatalogPage.writeUTF(page.PageLayout);
		switch (page.PageLayout) {
			case "default_3x3":
				CatalogPage.writeInt(3);
				CatalogPage.writeUTF(page.PageHeadline);
				CatalogPage.writeUTF(page.PageTeaser);
				CatalogPage.writeUTF("");
				CatalogPage.writeInt(3);
				CatalogPage.writeUTF(page.PageText1);
				CatalogPage.writeUTF(page.PageText2);
				CatalogPage.writeUTF(page.PageTextDetails);
			
				// The count written here must equal the number of item blocks the loop writes, and
				// each block keeps this exact field order.
				CatalogPage.writeInt(AllFurnitureInPage.size());
				for (Furni f : AllFurnitureInPage) {
					CatalogPage.writeInt(f.FurniID);
					CatalogPage.writeUTF(f.SwfName);
					CatalogPage.writeBoolean(false);
					CatalogPage.writeInt(f.Coins);
					CatalogPage.writeInt(0);
					CatalogPage.writeInt(0);
					CatalogPage.writeBoolean(true);
					CatalogPage.writeInt(1);
					CatalogPage.writeUTF(f.Type);
					CatalogPage.writeInt(f.FurniSpriteID);
					CatalogPage.writeUTF("");
					CatalogPage.writeInt(f.Count);
					CatalogPage.writeBoolean(false);
					CatalogPage.writeInt(0);
					CatalogPage.writeBoolean(false);
				}
				
				break;
			case "frontpage4":
				// frontpage4 writes two text strings and then a zero item count, so this layout
				// never lists furniture.
				CatalogPage.writeInt(2);
				CatalogPage.writeUTF(page.PageHeadline);
				CatalogPage.writeUTF(page.PageTeaser);
				CatalogPage.writeInt(2);
				CatalogPage.writeUTF(page.PageText1);
				CatalogPage.writeUTF(page.PageText2);
				CatalogPage.writeInt(0);
			break;
		}
		
		
		CatalogPage.writeInt(NoIdea);
		CatalogPage.writeBoolean(false);
		
		return CatalogPage;
	}
    
}
