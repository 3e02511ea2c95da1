/*
 * Builds a normal chat message from the speaker's virtual id, text, head expression, colour and
 * message type.
 */
package com.prinolor.outgoing.rooms;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class TalkInRoomOutgoingMessageEvent {
	public static ServerMessage compose(int VirtualID, int MessageType, int MessageColor, int HeadSmile, String Message) {
		ServerMessage Talk = new ServerMessage(OpCodes.Outgoing.NormalTalk);
		Talk.writeInt(VirtualID);
		Talk.writeUTF(Message);
		Talk.writeInt(HeadSmile);
		// This uses the same colour rule as the shout message: 29 or below passes through, so 12
		// stays 12 and 35 becomes 0.
		if(MessageColor <= 29){
			Talk.writeInt(MessageColor);
		}else{
			Talk.writeInt(0);
		}
		Talk.writeInt(0);
		// The message type goes last, after a fixed 0.
		Talk.writeInt(MessageType);
		return Talk;
		}	
}
