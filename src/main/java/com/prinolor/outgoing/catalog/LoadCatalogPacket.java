/*
 * Builds the catalog index for one user as a two-level tree. A fixed root node comes first, then
 * every top-level category with its subpages nested beneath it, and last a true flag and the
 * caller's event string.
 */
package com.prinolor.outgoing.catalog;

import java.util.ArrayList;

import nexus.manager.shop.CatalogPage;
import nexus.manager.shop.CatalogPageManager;
import nexus.manager.users.User;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class LoadCatalogPacket {
	
	public static ServerMessage compose(String Event,User getPrinolor) {
		ArrayList<CatalogPage> AllCatalogPages= CatalogPageManager.GetAllCatalogCategories();
		ServerMessage StaticLoad = new ServerMessage(OpCodes.Outgoing.CatalogCategories);
		StaticLoad.writeBoolean(true);
		StaticLoad.writeInt(0);
		StaticLoad.writeInt(-1);
		StaticLoad.writeUTF("root");
		StaticLoad.writeUTF("");
		StaticLoad.writeInt(0);
		StaticLoad.writeInt(AllCatalogPages.size());
		for (CatalogPage page: AllCatalogPages) {
			ArrayList<CatalogPage> SubPages= CatalogPageManager.GetSubpagesByCatID(page.PageID);
	        // A page is marked visible when its MinRank does not exceed the user's Rank; for
	        // example, MinRank 3 with Rank 1 gives false.
	        StaticLoad.writeBoolean(page.MinRank <= getPrinolor.Rank );
	        StaticLoad.writeInt(page.IconID);
	        StaticLoad.writeInt(page.PageID);
	        StaticLoad.writeUTF(page.PageLayout);
	        StaticLoad.writeUTF(page.PageName);
	        StaticLoad.writeInt(0);
	        StaticLoad.writeInt(SubPages.size());
	        for (CatalogPage c : SubPages) {
	        	 StaticLoad.writeBoolean(c.MinRank <= getPrinolor.Rank );
	 	        StaticLoad.writeInt(c.IconID);
	 	        StaticLoad.writeInt(c.PageID);
	 	        StaticLoad.writeUTF(c.PageLayout);
	 	        StaticLoad.writeUTF(c.PageName);
	 	        StaticLoad.writeInt(0);
	 	        // Subpages always report zero children, so the tree never goes deeper than two
	 	        // levels.
	 	        StaticLoad.writeInt(0);
	        }
		}

		StaticLoad.writeBoolean(true);
		StaticLoad.writeUTF(Event);
		
		return StaticLoad;
	}
	
}
