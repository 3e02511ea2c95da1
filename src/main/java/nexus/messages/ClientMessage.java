package nexus.messages;

import java.nio.charset.StandardCharsets;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * One incoming frame: its header and the body that the handler reads in order.
 */
public class ClientMessage {

	public Short Header;
	public ChannelBuffer Body;

	public ClientMessage(Short header, ChannelBuffer body) {
		this.Header = header;
		this.Body = body;
	}

	/**
	 * 4 bytes, big-endian.
	 */
	public Integer readInt() {
		// Each read advances the body, so reads must follow the client's field order. Reading past
		// the end throws.
		return this.Body.readInt();
	}

	/**
	 * A 2-byte big-endian length, then that many UTF-8 bytes.
	 */
	public String readString() {
		// Unsigned, so lengths run from 0 to 65535.
		int length = this.Body.readUnsignedShort();
		return this.Body.readBytes(length).toString(StandardCharsets.UTF_8);
	}

}
