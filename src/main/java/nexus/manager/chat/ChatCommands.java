package nexus.manager.chat;

import nexus.manager.rooms.Room;
import nexus.manager.users.User;
import nexus.sockets.ConnectionHandler;

public class ChatCommands {

	/**
	 * A talk that starts with $: $sit, $sign N; any other command is answered to the user alone.
	 */
	public static void executeCommand(String message, ConnectionHandler userConnection, Room room) {

		User user = userConnection.getUser();
		// The message is trimmed and split on runs of spaces, so "$sign  3" gives ["$sign", "3"].
		// An empty message gives [""].
		String[] Command = message.trim().split(" +");

		if (Command[0].equals("$sit")) {
			user.Sit(room);
		} else if (Command[0].equals("$sign") && Command.length > 1 && Command[1].matches("\\d{1,9}")) {
			user.ApplySign(Integer.parseInt(Command[1]), room);
		} else {
			user.SendAlertChatMessage("Unknown command: " + Command[0]);
		}

	}

}
