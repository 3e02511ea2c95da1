/*
 * Answers a catalog-category request by reading one string and fetching every catalog page from
 * CatalogPageManager. It sends the pages back together with that string and the user's rank.
 */
package com.prinolor.incoming.shop;

import com.prinolor.outgoing.shop.CatalogCategoriesOutgoingEvent;

import java.util.ArrayList;

import nexus.manager.shop.CatalogPage;
import nexus.manager.shop.CatalogPageManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class CatalogCategoriesMessageEvent implements IMessageEvent
{
    @Override
    public void Parse(ConnectionHandler userConnection)
    {
        String Event = userConnection.getMessage().readString();
        ArrayList<CatalogPage> AllCatalogPages = CatalogPageManager.GetAllCatalogCategories();
        userConnection.send(CatalogCategoriesOutgoingEvent.compose(Event, AllCatalogPages, userConnection.getUser().Rank));
    }
}
