package com.prinolor.outgoing.catalog;

import java.util.ArrayList;

import nexus.manager.catalog.CatalogPage;
import nexus.manager.catalog.CatalogPageManager;
import nexus.manager.users.User;
import nexus.messages.ServerMessage;

public class LoadCatalogPacket {
	
	/**
	 * The tree is two levels deep: top categories and their direct subpages, whose own child count
	 * is always written as 0.
	 */
	public static ServerMessage compose(String Event,User getPrinolor) {
		ArrayList<CatalogPage> AllCatalogPages= CatalogPageManager.GetAllCatalogCategories();
		ServerMessage StaticLoad = new ServerMessage(2043);
		// This fixed root node comes first, with parent -1 and the name "root", before the
		// category count.
		StaticLoad.writeBoolean(true);
		StaticLoad.writeInt(0);
		StaticLoad.writeInt(-1);
		StaticLoad.writeUTF("root");
		StaticLoad.writeUTF("");
		StaticLoad.writeInt(0);
		StaticLoad.writeInt(AllCatalogPages.size());
		for (CatalogPage page: AllCatalogPages) {
			ArrayList<CatalogPage> SubPages= CatalogPageManager.GetSubpagesByCatID(page.getPageID());
	        // The visible flag is true when the user's Rank is at least the page's minimum rank,
	        // so equal ranks can see the page.
	        StaticLoad.writeBoolean(page.getMinRank() <= getPrinolor.Rank );
	        StaticLoad.writeInt(page.getIconID());
	        StaticLoad.writeInt(page.getPageID());
	        StaticLoad.writeUTF(page.getOcultName());
	        StaticLoad.writeUTF(page.getPageName());
	        StaticLoad.writeInt(0);
	        StaticLoad.writeInt(SubPages.size());
	        for (CatalogPage c : SubPages) {
	        	 StaticLoad.writeBoolean(c.getMinRank() <= getPrinolor.Rank );
	 	        StaticLoad.writeInt(c.getIconID());
	 	        StaticLoad.writeInt(c.getPageID());
	 	        StaticLoad.writeUTF(c.getOcultName());
	 	        StaticLoad.writeUTF(c.getPageName());
	 	        StaticLoad.writeInt(0);
	 	        StaticLoad.writeInt(0);
	        }
		}

		StaticLoad.writeBoolean(true);
		StaticLoad.writeUTF(Event);
		
		return StaticLoad;
	}
	
}
