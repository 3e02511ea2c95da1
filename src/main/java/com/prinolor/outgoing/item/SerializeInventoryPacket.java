/*
 * Writes the user's furniture list into one message as two fixed header ints, the item count, then
 * a fixed-layout record for each item. Any exception while building, such as a null Type or a null
 * list, is printed and turns the result into null.
 */
package com.prinolor.outgoing.item;

import nexus.manager.users.User;
import nexus.manager.users.UserFurni;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class SerializeInventoryPacket
{
	public static ServerMessage compose(final User Session)
	{
		try
		{
			ServerMessage SerializeInventory = new ServerMessage(OpCodes.Outgoing.SerializeInventoryPacket);
				SerializeInventory.writeInt(1);// Page
				SerializeInventory.writeInt(0);// Page Type Switch
				// The count comes from the same list the loop walks, so it matches the number of
				// records written.
				SerializeInventory.writeInt(Session.Furniture.size());
				for(UserFurni mFurni : Session.Furniture)
				{
					// The item id is written twice, here and again two fields later.
					SerializeInventory.writeInt(mFurni.Id);
					SerializeInventory.writeUTF(mFurni.Type.toUpperCase());
					SerializeInventory.writeInt(mFurni.Id);
					SerializeInventory.writeInt(mFurni.SpriteId);
					SerializeInventory.writeInt(1);
					SerializeInventory.writeInt(0);
					SerializeInventory.writeUTF(mFurni.ExtraData);
					SerializeInventory.writeBoolean(mFurni.CanRecycle);
					SerializeInventory.writeBoolean(mFurni.CanTrade);
					SerializeInventory.writeBoolean(mFurni.CanStack);
					SerializeInventory.writeBoolean(mFurni.CanSell);
					// The remaining fields are constants, identical for every item.
					SerializeInventory.writeInt(-1);
					SerializeInventory.writeBoolean(true);
					SerializeInventory.writeInt(-1);
					SerializeInventory.writeUTF("");
					SerializeInventory.writeInt(0);
				}
			return SerializeInventory;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
