/*
 * Answers a page-style request by reading a category id, an int and a string, in that order. It
 * looks up the catalog page for that id and echoes all three values back with the page.
 */
package com.prinolor.incoming.shop;

import com.prinolor.outgoing.shop.PageStyleOutgoingEvent;

import nexus.manager.shop.CatalogPage;
import nexus.manager.shop.CatalogPageManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class PageStyleMessageEvent implements IMessageEvent
{
    @Override
    public void Parse(ConnectionHandler userConnection) {
        int CatID = userConnection.getMessage().readInt();
        int Event = userConnection.getMessage().readInt();
        String Type = userConnection.getMessage().readString();
        CatalogPage page = CatalogPageManager.GetCatalogPageByID(CatID);

        userConnection.send(PageStyleOutgoingEvent.compose(CatID, Event, Type, page));
    }
}
