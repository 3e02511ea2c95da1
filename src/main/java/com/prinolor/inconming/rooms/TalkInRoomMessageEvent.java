/*
 * Handles room chat: muted users get nothing sent, text starting with $ goes to ChatCommands, and
 * other text is word-filtered, parsed for a smile and broadcast to the room.
 */
package com.prinolor.inconming.rooms;

import com.prinolor.outgoing.rooms.TalkInRoomOutgoingMessageEvent;

import nexus.configuration.Configuration;
import nexus.manager.chat.BobbaFilter;
import nexus.manager.chat.ChatCommands;
import nexus.manager.chat.SmilesParserManager;
import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class TalkInRoomMessageEvent implements IMessageEvent {

    @Override
    public void Parse(ConnectionHandler userConnection) {
        String Message = userConnection.getMessage().readString();
        int MessageColor = userConnection.getMessage().readInt();
        int HeadSmile = 0;

        Room room = RoomManager.GetRoomByID(userConnection.getUser().CurrentRoomId);

        // Rank 5 and above may still talk in a muted room; a user whose own isMuted is set may
        // not, at any rank.
        if (userConnection.getUser().isMuted
                || (room.isRoomMuted && userConnection.getUser().Rank < 5)) {
            return;
        }

        // Command text skips the word filter and is passed raw, together with the connection and
        // the room.
        if (!Message.startsWith("$")) {

            // Same word-by-word filtering as the shout handler: flagged words become the
            // configured filter text, and every word gets a trailing space.
            String replaced = "";
            for (String word : Message.split(" ")) {
                if (BobbaFilter.isBannedKey(word)) {
                    replaced += Configuration
                            .GetKey("Bobba_filter") + " ";
                } else {
                    replaced += word + " ";
                }
            }
            // The smile is parsed from the filtered text, not from the original message.
            HeadSmile = SmilesParserManager.ParseSmile(replaced);
            room.SendToRoomUsers(TalkInRoomOutgoingMessageEvent.compose(
                    userConnection.getUser().VirtualId, 1, MessageColor,
                    HeadSmile, replaced), "");
        } else {
            ChatCommands.executeCommand(Message, userConnection, room);
        }

    }

}
