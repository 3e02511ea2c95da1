package nexus.messages;

import java.nio.charset.StandardCharsets;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;

/**
 * One outgoing message. Send frames a copy of the body, so one message can go to many channels.
 */
public class ServerMessage {

	public int Header;
	public ChannelBuffer Body = ChannelBuffers.dynamicBuffer();

	public ServerMessage(int header) {
		this.Header = header;
	}

	public void writeInt(int value) {
		this.Body.writeInt(value);
	}

	public void writeShort(int value) {
		this.Body.writeShort(value);
	}

	public void writeBoolean(boolean value) {
		this.Body.writeByte(value ? 1 : 0);
	}

	/**
	 * A 2-byte length, then the UTF-8 bytes.
	 */
	public void writeUTF(String value) {
		// The length counts bytes, not characters: "é" writes length 2. Values must stay under
		// 65536 bytes to fit the 2-byte length.
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		this.Body.writeShort(bytes.length);
		this.Body.writeBytes(bytes);
	}

	/**
	 * Writes one frame: a 4-byte length of header and body, the 2-byte header, the body.
	 */
	public void Send(Channel channel) {
		int length = this.Body.readableBytes();
		ChannelBuffer frame = ChannelBuffers.buffer(6 + length);
		// The prefix excludes its own 4 bytes: a 10-byte body gives prefix 12 in a 16-byte frame.
		frame.writeInt(2 + length);
		frame.writeShort(this.Header);
		// Reads by index, leaving Body's reader index alone, so Send can repeat on other channels.
		frame.writeBytes(this.Body, this.Body.readerIndex(), length);
		channel.write(frame);
	}

}
