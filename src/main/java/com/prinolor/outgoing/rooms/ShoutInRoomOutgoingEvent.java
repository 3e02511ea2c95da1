/*
 * Builds a shout chat message for one room user, with the text written after the virtual id and a
 * fixed 0 before the colour.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class ShoutInRoomOutgoingEvent {
    public static ServerMessage compose(int VirtualID, int MessageColor, String Message){
		ServerMessage Shout = new ServerMessage(OpCodes.Outgoing.ShoutTalk);
		Shout.writeInt(VirtualID);
		Shout.writeUTF(Message);
		Shout.writeInt(0);
		// Any colour up to 29, negatives included, is sent unchanged, and higher values fall back
		// to 0; for example, 30 sends 0.
		if(MessageColor <= 29){
			Shout.writeInt(MessageColor);
		}else{
			Shout.writeInt(0);
		}
		Shout.writeInt(0);
		Shout.writeInt(-1);
		return Shout;
	}
}
