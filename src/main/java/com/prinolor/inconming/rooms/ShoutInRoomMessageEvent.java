/*
 * Relays a shout to the user's room after word filtering, unless the user is muted, or the room is
 * muted and the user's Rank is below 5.
 */
package com.prinolor.inconming.rooms;

import com.prinolor.outgoing.rooms.ShoutInRoomOutgoingEvent;

import nexus.configuration.Configuration;
import nexus.manager.chat.BobbaFilter;
import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class ShoutInRoomMessageEvent implements IMessageEvent {

    @Override
    public void Parse(ConnectionHandler userConnection) {
        String Message = userConnection.getMessage().readString();
        int MessageColor = userConnection.getMessage().readInt();

        Room room = RoomManager.CacheAndGetRoom(
                userConnection.getUser().CurrentRoomId);

        if (userConnection.getUser().isMuted
                || (room.isRoomMuted && userConnection.getUser().Rank < 5)) {
            return;
        }

        // Each space-separated word that BobbaFilter flags is swapped whole for the configured
        // Bobba_filter text, and every word gets a trailing space; e.g. "hi bad" with "bad" banned
        // becomes "hi ", then the filter text, then a space.
        String replaced = "";
        for (String word : Message.split(" ")) {
            if (BobbaFilter.isBannedKey(word)) {
                replaced += Configuration.GetKey("Bobba_filter") + " ";
            } else {
                replaced += word + " ";
            }
        }
        room.SendToRoomUsers(
                ShoutInRoomOutgoingEvent.compose(userConnection.getUser()
                        .VirtualId, MessageColor, replaced), "");

    }

}
