/*
 * Creates a room from a name and a model read off the message, owned by the connection's user, and
 * replies with the name and the new room's id.
 */
package com.prinolor.inconming.navigator;

import com.prinolor.outgoing.rooms.BuildNewRoomOutgoingEvent;

import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class BuildNewRoomMessageEvent implements IMessageEvent {

    @Override
    public void Parse(ConnectionHandler userConnection) {
        // The name is read before the model, so the client must send the two strings in that
        // order.
        String RoomName = userConnection.getMessage().readString();
        String RoomModel = userConnection.getMessage().readString();
        Room room = RoomManager.ConstructNewRoom(RoomName, RoomModel,
                userConnection.mUser);

        userConnection.send(BuildNewRoomOutgoingEvent.compose(RoomName,
                room.Roomid));
    }

}
