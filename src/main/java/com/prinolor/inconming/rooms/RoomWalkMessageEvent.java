/*
 * Reads a goal tile, runs a new Pathfinder over the user's current room from the user's x and y,
 * and stores the goal and the resulting node queue on the user.
 */
package com.prinolor.inconming.rooms;

import java.util.Queue;

import nexus.manager.pathfinder.Node;
import nexus.manager.pathfinder.Pathfinder;
import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomManager;
import nexus.messages.requests.IMessageEvent;
import nexus.sockets.ConnectionHandler;

public class RoomWalkMessageEvent implements IMessageEvent {

    @Override
    public void Parse(ConnectionHandler userConnection) {
        int GoalX = userConnection.getMessage().readInt();
        int GoalY = userConnection.getMessage().readInt();
        // isWalking is set before the same-tile check, so it is true even when the request returns
        // early.
        userConnection.getUser().isWalking = true;

        Room room = RoomManager.CacheAndGetRoom(userConnection.getUser().CurrentRoomId);

        if ((userConnection.getUser().x == GoalX)
                && (userConnection.getUser().y == GoalY)) {
            return;
        }

        Pathfinder mFinder = new Pathfinder(room);
        Queue<Node> mToWalk = mFinder.findPath(userConnection.getUser().x,
                userConnection.getUser().y, GoalX, GoalY);
        userConnection.getUser().GoalX = GoalX;
        userConnection.getUser().GoalY = GoalY;
        // The new queue replaces any earlier path outright.
        userConnection.getUser().Path = mToWalk;

    }

}
