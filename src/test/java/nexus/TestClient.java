package nexus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Statement;

import nexus.configuration.Configuration;
import nexus.environment.Database;
import nexus.environment.NexusEnv;

/**
 * Plays the game client over a loopback socket, against one server that the first client starts
 * on the test database (filled from testdata.sql).
 */
public class TestClient implements AutoCloseable {

	public static final String SETTINGS = "src/test/resources/test.properties";
	/**
	 * Guarded by startServer's lock, so one server serves every test in the JVM.
	 */
	private static boolean started;

	public static synchronized void startServer() throws Exception {
		if (started) return;
		Configuration.Load(SETTINGS);
		try (Connection c = new Database().getConnection(); Statement stmt = c.createStatement()) {
			// The file is split at ";\n", so each statement must end with a semicolon at line end.
			// Blank pieces are skipped. The data goes in before main, so the caches load it.
			for (String sql : new String(Files.readAllBytes(Paths.get("src/test/resources/testdata.sql")), "UTF-8").split(";\n"))
				if (!sql.isBlank()) stmt.execute(sql);
		}
		// main returns after binding, so the tests carry on in this thread.
		NexusEnv.main(new String[] { SETTINGS });
		started = true;
	}

	/**
	 * Each call opens a new connection that the caller closes. startServer must have run first.
	 */
	public static Connection db() {
		return NexusEnv.GetDB().getConnection();
	}

	/** One frame from the server, read field by field. */
	public static class Frame extends DataInputStream {
		public final int header;

		Frame(int header, byte[] body) {
			super(new ByteArrayInputStream(body));
			this.header = header;
		}

		public String string() throws IOException {
			// DataInputStream's modified UTF-8 matches the server's UTF-8 for text without NUL or
			// characters beyond the BMP.
			return readUTF();
		}
	}

	public final Socket socket;
	private final DataInputStream in;

	public TestClient() throws Exception {
		startServer();
		socket = new Socket("127.0.0.1", Integer.parseInt(Configuration.GetKey("Server_port")));
		// A frame that never comes fails the test after 5 s instead of hanging it.
		socket.setSoTimeout(5000);
		in = new DataInputStream(socket.getInputStream());
	}

	/** A client that has sent its SSO ticket and UserLogin, with their answers read. */
	public static TestClient login(String ticket) throws Exception {
		TestClient client = new TestClient();
		// Ticket 554 is answered by 1314, then 2757 by 1489.
		client.send(554, ticket);
		client.receive(1314);
		client.send(2757);
		client.receive(1489);
		return client;
	}

	/** Enters a room and finishes entering it. */
	public void enter(int room) throws Exception {
		send(2983, room);
		// 3998 after 2983 finishes entering, and 3717 confirms it.
		send(3998);
		receive(3717);
	}

	/** Frames one message: Integer values as 4 bytes, String values as a 2-byte length and UTF-8. */
	public static byte[] frame(int header, Object... values) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(body);
		out.writeShort(header);
		for (Object value : values) {
			if (value instanceof Integer) out.writeInt((Integer) value);
			else out.writeUTF((String) value);
		}
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		// The prefix counts header and body, as ServerMessage.Send writes it: frame(3998) gives 00
		// 00 00 02 then 0F 9E.
		new DataOutputStream(frame).writeInt(body.size());
		body.writeTo(frame);
		return frame.toByteArray();
	}

	public void send(int header, Object... values) throws IOException {
		write(frame(header, values));
	}

	public void write(byte[] bytes) throws IOException {
		socket.getOutputStream().write(bytes);
		socket.getOutputStream().flush();
	}

	public Frame next() throws IOException {
		// The length includes the 2 header bytes, so they are subtracted here. readShort is
		// signed, so headers above 32767 would come back negative.
		byte[] body = new byte[in.readInt() - 2];
		int header = in.readShort();
		in.readFully(body);
		return new Frame(header, body);
	}

	/** The next frame with this header; the frames before it are skipped. */
	public Frame receive(int header) throws IOException {
		Frame frame;
		// Loops until the header arrives or the socket timeout throws.
		while ((frame = next()).header != header) {}
		return frame;
	}

	@Override
	public void close() throws IOException {
		socket.close();
	}

}
