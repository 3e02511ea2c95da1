package nexus.messages.requests;

import nexus.sockets.ConnectionHandler;

/**
 * One handler per incoming header; Parse reads the connection's current message.
 */
public interface IMessageEvent {

	public void Parse(ConnectionHandler userConnection);

}
