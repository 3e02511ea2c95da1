/*
 * Builds a walk message for one user, with a leading constant 1 and then the user's virtual id,
 * position and body and head rotation.
 */
package com.prinolor.outgoing.rooms;

import nexus.manager.users.User;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class UserEnterDoorOutgoingEvent {
    public static ServerMessage compose(User user) {
		ServerMessage SendUserToDoor = new ServerMessage(OpCodes.Outgoing.Walk);
		SendUserToDoor.writeInt(1);
		SendUserToDoor.writeInt(user.VirtualId);
		SendUserToDoor.writeInt(user.x);
        SendUserToDoor.writeInt(user.y);
        // Height is always the fixed text "0.0" and is not read from the user.
        SendUserToDoor.writeUTF("0.0");
        SendUserToDoor.writeInt(user.rot);
        SendUserToDoor.writeInt(user.rothead);
        // A fixed status string closes the message and is the same for every user.
        SendUserToDoor.writeUTF("/flatctrl 4//");
        return SendUserToDoor;
    }
}
