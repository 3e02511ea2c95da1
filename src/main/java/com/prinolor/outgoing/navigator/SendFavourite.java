/*
 * Builds a message for one room id followed by a flag that is true on every call.
 */
package com.prinolor.outgoing.navigator;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class SendFavourite 
{
    public static ServerMessage compose( int roomID)
    {
        ServerMessage DoFavourite = new ServerMessage(OpCodes.Outgoing.DoFavouriteRoom);
        DoFavourite.writeInt(roomID);
        DoFavourite.writeBoolean(true);
        return DoFavourite;
    }
}
