/*
 * Handles a shop purchase by reading an item id and looking up its catalog entry. It returns
 * without any reply when a limited item has no copies left or the user cannot cover its coin,
 * ducket or diamond price. Otherwise it deducts the prices and takes one from the limited count.
 * It then sends the start, data and finish purchase packets in that order, creates the owned item,
 * stores it and adds it to the user's in-memory furniture list.
 */
package com.prinolor.incoming.shop;

import com.prinolor.outgoing.shop.FinishBuyFurnitureOutgoingEvent;
import com.prinolor.outgoing.shop.SendFurniDataOutgoingEvent;
import com.prinolor.outgoing.shop.StartBuyItemOutgoingEvent;

import nexus.manager.shop.Furni;
import nexus.manager.shop.FurniManager;
import nexus.manager.users.UserFurni;
import nexus.manager.users.UserFurniManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class BuyShopItemMessageEvent implements IMessageEvent
{
    @Override
    public void Parse(ConnectionHandler userConnection)
    {
        // first value is read and ignored
        userConnection.getMessage().readInt();
        int FurniID = userConnection.getMessage().readInt();
        Furni furni = FurniManager.GetFurniByID(FurniID);

        // limited edition sold out
        if (furni.isLimited && furni.LimitedNow <= 0) {
            return;
        }

        // not enough coins, duckets or diamonds
        if (userConnection.getUser().Coin < furni.Coins
                || userConnection.getUser().OtherCoin < furni.Duckets
                || userConnection.getUser().Diamonds < furni.Diamonds) {
            return;
        }

        // Coins are written back through updateCoins on every successful purchase, even when the
        // coin price is zero; the other two currencies are pushed only when either price is
        // non-zero.
        userConnection.getUser().updateCoins(userConnection.getUser().Coin - furni.Coins);

        // buy furni to duckets / diamond
        if (furni.Duckets > 0 || furni.Diamonds > 0) {
            userConnection.getUser().OtherCoin -= furni.Duckets;
            userConnection.getUser().Diamonds -= furni.Diamonds;
            userConnection.getUser().updateSpecialCoins();
        }

        // limited edition
        if (furni.isLimited) {
            furni.LimitedNow--;
        }

        userConnection.send(StartBuyItemOutgoingEvent.compose());
        userConnection.send(SendFurniDataOutgoingEvent.compose(furni));
        userConnection.send(FinishBuyFurnitureOutgoingEvent.compose(furni));

        UserFurni mFurni = UserFurniManager.AddFurni(furni, 0, userConnection.getUser().Id);
        // The id returned by InsertFurniDB is assigned before the item joins the user's list, so
        // the cached entry carries the stored id.
        mFurni.Id = UserFurniManager.InsertFurniDB(mFurni, userConnection.getUser().Id);

        userConnection.getUser().Furniture.add(mFurni);
    }
}
