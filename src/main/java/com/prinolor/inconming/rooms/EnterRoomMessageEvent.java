/*
 * Starts entering a room: reads the target id, takes the user out of any current room, gives the
 * user a free virtual id in the target room and sends the model, decoration, info and score
 * packets. CurrentRoomId is set only at the end, and the end-enter handler reads it to finish the
 * entry.
 */
package com.prinolor.inconming.rooms;

import com.prinolor.outgoing.rooms.ExitRoomOutgoingEvent;
import com.prinolor.outgoing.rooms.FloorOutgoingEvent;
import com.prinolor.outgoing.rooms.LandscapeOutgoingEvent;
import com.prinolor.outgoing.rooms.RoomInfo2OutgoingEvent;
import com.prinolor.outgoing.rooms.RoomInfo3OutgoingEvent;
import com.prinolor.outgoing.rooms.RoomModelOutgoingEvent;
import com.prinolor.outgoing.rooms.RoomScoreOutgoingEvent;
import com.prinolor.outgoing.rooms.StartEnterRoomOutgoingEvent;
import com.prinolor.outgoing.rooms.WallpaperOutgoingEvent;

import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class EnterRoomMessageEvent implements IMessageEvent {

    @Override
    public void Parse(ConnectionHandler userConnection) {
        int RoomId = userConnection.getMessage().readInt();
        Room room = RoomManager.CacheAndGetRoom(RoomId);

        // An id of 0 ends the request with nothing sent and the user's current room left as it
        // was.
        if (RoomId == 0) {
            return;
        }

        // Leaving the old room is done inline; the user is removed from UsersIn first, so the
        // emptiness check below counts only those who remain.
        if (userConnection.getUser().CurrentRoomId != 0) {
            Room RoomToDelete = RoomManager.CacheAndGetRoom(userConnection
                    .getUser().CurrentRoomId);
            RoomToDelete.UsersIn.remove(userConnection.mUser);
            userConnection.getUser().CurrentRoomId = 0;
            if (userConnection.getUser().Path != null
                    && userConnection.getUser().Path.size() > 0) {
                userConnection.getUser().Path = null;
            }
            RoomToDelete
                    .SendToRoomUsers(ExitRoomOutgoingEvent
                            .compose(userConnection.getUser().VirtualId), "");
            RoomToDelete.VirtualIdList.remove(userConnection.getUser().Id);
            // A room left empty is dropped and its thread stopped, unless it is the one entered.
            if (RoomToDelete.UsersIn.size() == 0 && RoomToDelete != room) {
                RoomManager.AllRoomsCached.remove(RoomToDelete.Roomid);
                RoomToDelete.RoomActive = false;
            }

        }

        // Take the next virtual id that no user in the room holds yet
        int VirtualId = room.VirtualIDCount++;
        // VirtualIdList is keyed by user id, so taken ids are searched among its values; e.g.
        // VirtualIDCount 3 with 3 and 4 taken yields VirtualId 5 while the counter only moves to
        // 4.
        while (room.VirtualIdList.containsValue(VirtualId)) {
            VirtualId++;
        }
        userConnection.getUser().VirtualId = VirtualId;
        room.VirtualIdList
                .put(userConnection.getUser().Id, VirtualId);

        userConnection.send(StartEnterRoomOutgoingEvent.compose());
        userConnection.send(RoomModelOutgoingEvent.compose(room));
        // Wallpaper and Floor are strings parsed as integers; non-numeric text makes parseInt
        // throw NumberFormatException, and 0 or below skips that packet.
        if (Integer.parseInt(room.Wallpaper) > 0) {
            userConnection.send(WallpaperOutgoingEvent.compose(room));
        }
        if (Integer.parseInt(room.Floor) > 0) {
            userConnection.send(FloorOutgoingEvent.compose(room));
        }
        userConnection.send(LandscapeOutgoingEvent.compose(room));
        userConnection.send(RoomInfo2OutgoingEvent.compose());
        userConnection.send(RoomInfo3OutgoingEvent.compose());
        userConnection.send(RoomScoreOutgoingEvent.compose(room));

        // Set last, after all packets, from room.Roomid rather than the raw id read from the
        // message.
        userConnection.getUser().CurrentRoomId = room.Roomid;

    }

}
