/*
 * Builds the room style message for a room's wallpaper: the key wallpaper followed by the room's
 * Wallpaper string.
 */
package com.prinolor.outgoing.rooms;

import nexus.manager.rooms.Room;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class WallpaperOutgoingEvent {
	
	
	public static ServerMessage compose(Room room){
		
	    ServerMessage WallPaper = new ServerMessage(OpCodes.Outgoing.SendRoomStyle);
	    WallPaper.writeUTF("wallpaper");
	    WallPaper.writeUTF(room.Wallpaper);
	    
	    return WallPaper;
	}
}
