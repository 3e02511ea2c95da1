/*
 * Builds the relative-map message from a room model: a leading false flag, then the model's
 * RelativeMap string written unchanged.
 */
package com.prinolor.outgoing.rooms;

import nexus.manager.rooms.RoomModel;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class RelativeMapOutgoingEvent {
	public static ServerMessage compose(RoomModel model){
		ServerMessage RoomRelativeMap = new ServerMessage(OpCodes.Outgoing.RoomRelativeMap);
		RoomRelativeMap.writeBoolean(false);
		RoomRelativeMap.writeUTF(model.RelativeMap);
		return RoomRelativeMap;
	}
}
