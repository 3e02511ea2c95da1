/*
 * Fetches the most-scored room list from the room manager and sends it, together with the
 * requesting user's id, in one packet; the request carries no data that is read.
 */
package com.prinolor.inconming.navigator;

import com.prinolor.outgoing.navigator.SendMostScoredRooms;

import java.util.List;

import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class MostScoredRoomsMessageEvent implements IMessageEvent {

    @Override
    public void Parse(ConnectionHandler userConnection) {
        List<Room> ListMostScoredRooms = RoomManager
                .GetMostScoredRooms();

        int userID = userConnection.getUser().Id;
        userConnection.send(SendMostScoredRooms.compose(ListMostScoredRooms,
                userID));

    }

}
