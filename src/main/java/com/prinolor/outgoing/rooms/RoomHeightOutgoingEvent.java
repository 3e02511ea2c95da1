package com.prinolor.outgoing.rooms;

import nexus.manager.rooms.Room;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

/**
 * Builds message 1921: the map divisor, a tile count, then one short per tile.
 */
public class RoomHeightOutgoingEvent {
    public static ServerMessage compose(Room r){
		ServerMessage SendRoomHeigh = new ServerMessage(OpCodes.Outgoing.SendRoomHeigh);
		SendRoomHeigh.writeInt(r.RoomMap.Divisor);
		// Map length minus the number of ";"-separated rows; RoomModelManager ends every row with
		// ";", so for "x0;12;" that is 6 - 2 = 4, one per tile.
		SendRoomHeigh.writeInt(r.RoomMap.Map.length() - r.RoomMap.Map.split(";").length);
		for(String mLine : r.RoomMap.Map.split(";")){
			for(char c : mLine.toCharArray()){
				// Tile heights are encoded in steps of 256: 'x' is -1, '0' is 0, '1' is 256, '2'
				// is 512.
				if(c == 'x'){
					SendRoomHeigh.writeShort(-1);
				}else if(c == '0'){
					SendRoomHeigh.writeShort(0);
				}else if(c == '1'){
					SendRoomHeigh.writeShort(256);
				}else if(c == '2'){
					SendRoomHeigh.writeShort(512);
				}
			}
		}
		return SendRoomHeigh;
	}
}
