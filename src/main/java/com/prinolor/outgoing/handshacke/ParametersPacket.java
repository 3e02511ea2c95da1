/*
 * Builds a fixed list of named client flags, each sent as a name, a requirement text and an
 * enabled boolean, so nothing here depends on the caller.
 */
package com.prinolor.outgoing.handshacke;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class ParametersPacket
{
	public static ServerMessage compose()
	{
		ServerMessage Paramenters = new ServerMessage(OpCodes.Outgoing.Parameters);
			// This is the number of triples that follow, ten here, so adding or removing a flag
			// means changing this count too or the reader will misalign.
			Paramenters.writeInt(10);
			// Enabled flags carry an empty requirement string, and disabled ones carry a
			// requirement key instead.
			Paramenters.writeUTF("EXPERIMENTAL_CHAT_BETA");
			Paramenters.writeUTF("");
			Paramenters.writeBoolean(true);
			Paramenters.writeUTF("NEW_UI");
			Paramenters.writeUTF("");
			Paramenters.writeBoolean(true);
			Paramenters.writeUTF("CITIZEN");
			Paramenters.writeUTF("requirement.unfulfilled.citizenship_level_4");
			// The boolean closes each triple, which goes name, text, then flag.
			Paramenters.writeBoolean(false);
			Paramenters.writeUTF("HEIGHTMAP_EDITOR_BETA");
			Paramenters.writeUTF("requirement.unfulfilled.feature_disabled");
			Paramenters.writeBoolean(false);
			Paramenters.writeUTF("EXPERIMENTAL_TOOLBAR");
			Paramenters.writeUTF("requirement.unfulfilled.feature_disabled");
			Paramenters.writeBoolean(false);
			Paramenters.writeUTF("CALL_ON_HELPERS");
			Paramenters.writeUTF("");
			Paramenters.writeBoolean(true);
			Paramenters.writeUTF("USE_GUIDE_TOOL");
			Paramenters.writeUTF("requirement.unfulfilled.helper_level_4");
			Paramenters.writeBoolean(false);
			Paramenters.writeUTF("TRADE");
			Paramenters.writeUTF("");
			Paramenters.writeBoolean(true);
			Paramenters.writeUTF("VOTE_IN_COMPETITIONS");
			Paramenters.writeUTF("requirement.unfulfilled.helper_level_2");
			Paramenters.writeBoolean(false);
			Paramenters.writeUTF("JUDGE_CHAT_REVIEWS");
			Paramenters.writeUTF("requirement.unfulfilled.helper_level_6");
			Paramenters.writeBoolean(false);
		return Paramenters;
	}
}
