/*
 * Builds the catalog category tree for one user: a root entry, then each given page with its child
 * pages nested under it, then a trailing true and the Event string. Every entry has the same field
 * shape. A page whose MinRank is above userRank is still sent, and is only marked not visible.
 */
package com.prinolor.outgoing.shop;

import java.util.ArrayList;

import nexus.manager.shop.CatalogPage;
import nexus.manager.shop.CatalogPageManager;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class CatalogCategoriesOutgoingEvent {
	
	public static ServerMessage compose(String Event, ArrayList<CatalogPage> AllCatalogPages,int userRank){
		
	    ServerMessage LoadCategories = new ServerMessage(OpCodes.Outgoing.CatalogCategories);
	    LoadCategories.writeBoolean(true);
	    LoadCategories.writeInt(0);
	    LoadCategories.writeInt(-1); // ICON
	    LoadCategories.writeUTF("root");
	    LoadCategories.writeUTF("");
	    LoadCategories.writeInt(0);
	    LoadCategories.writeInt(AllCatalogPages.size());
	    
	    for(CatalogPage page : AllCatalogPages){
	    
	      // Children are looked up by the PageID of each top-level page, one call per page.
	      ArrayList<CatalogPage> SubPages = CatalogPageManager.GetSubpagesByCatID(page.PageID);

	      // Example: a MinRank of 5 with a userRank of 3 writes false, and the entry is still
	      // sent.
	      LoadCategories.writeBoolean(page.MinRank <= userRank);
	      LoadCategories.writeInt(page.IconID);
	      LoadCategories.writeInt(page.PageID);
	      LoadCategories.writeUTF(page.PageLayout);	
	      LoadCategories.writeUTF(page.PageName);
	      LoadCategories.writeInt(0);
	      LoadCategories.writeInt(SubPages.size()); // Sub Categories

	      for(CatalogPage c : SubPages){

	        LoadCategories.writeBoolean(c.MinRank <= userRank);
	        LoadCategories.writeInt(c.IconID);
	        LoadCategories.writeInt(c.PageID);
	        LoadCategories.writeUTF(c.PageLayout);	
	        LoadCategories.writeUTF(c.PageName);
	        LoadCategories.writeInt(0);
	        // Child entries always report zero children of their own, so the tree is two levels
	        // deep.
	        LoadCategories.writeInt(0); // Sub Categories
	      }

	    }
	  	LoadCategories.writeBoolean(true);
	    LoadCategories.writeUTF(Event);
	    
	    return LoadCategories;
	}
}
