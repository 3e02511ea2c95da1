/*
 * A user search hit, held as plain fields and written into an outgoing message.
 */
package nexus.manager.users.friends;

import nexus.messages.ServerMessage;

/**
 * One hit of a user search.
 */
public class SearchFriend {

	public int Id;
	public String Name, Mission, Look, RealName;

	public SearchFriend(int Id, String Name, String Mission, String Look, String RealName) {
		this.Id = Id;
		this.Name = Name;
		this.Mission = Mission;
		this.Look = Look;
		this.RealName = RealName;
	}

	/**
	 * The client reads these fields in this order: one 4-byte int, then four strings, each a
	 * 2-byte length and UTF-8. A null string throws in getBytes.
	 */
	public void serialize(ServerMessage message) {
		message.writeInt(this.Id);
		message.writeUTF(this.Name);
		message.writeUTF(this.Mission);
		message.writeUTF(this.Look);
		message.writeUTF(this.RealName);
	}

}
