/*
 * Tests the socket layer below any login: the cross-domain policy reply, handshake requests and
 * frame parsing when frames are joined or split across reads. It ends with a full ticket login
 * followed by a disconnect. Most tests open a bare TestClient and write either whole requests or
 * raw bytes built with TestClient.frame. A second, logged-in client watches friend and room
 * updates that the other client's login and disconnect cause.
 */
package nexus.sockets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import nexus.TestClient;
import nexus.TestClient.Frame;

import org.junit.Test;

public class SessionTest {

	@Test
	public void flashPolicyIsAnsweredThenClosed() throws Exception {
		try (TestClient client = new TestClient()) {
			// The request ends with a NUL byte. The server answers and closes the socket, so
			// reading up to -1 ends the loop.
			client.write("<policy-file-request/>\0".getBytes(StandardCharsets.US_ASCII));
			InputStream in = client.socket.getInputStream();
			ByteArrayOutputStream policy = new ByteArrayOutputStream();
			for (int b; (b = in.read()) != -1;) policy.write(b);
			String text = policy.toString("US-ASCII");
			assertTrue(text.contains("<allow-access-from domain=\"*\" to-ports=\"1-65535\" />"));
			assertTrue(text.endsWith("</cross-domain-policy>\0"));
		}
	}

	@Test
	public void handshake() throws Exception {
		try (TestClient client = new TestClient()) {
			// "release" gets no answer, so the first frame that arrives belongs to 2709.
			client.send(4000, "release");
			client.send(2709);
			Frame tooken = client.next();
			assertEquals("release answers nothing", 1859, tooken.header);
			assertEquals("00a2acf44a945c81b56c71f1b6df8acb", tooken.string());

			client.send(1717, "key");
			assertEquals("21537332639399204031623654620231596559338920113974249280766895854583189569023", client.receive(1462).string());

			client.send(1957, "a,b;c");
			Frame style = client.next();
			assertEquals(1443, style.header);
			assertEquals("a,b;c", style.string());
			// The style string comes back unchanged, followed by an empty string.
			assertEquals("", style.string());
		}
	}

	@Test
	public void twoFramesInOneReadAndAnUnregisteredHeader() throws Exception {
		try (TestClient client = new TestClient()) {
			ByteArrayOutputStream both = new ByteArrayOutputStream();
			// Header 9999 has no handler. The two frames joined after it in the same write must
			// still each be answered in order.
			both.write(TestClient.frame(9999, 1));
			both.write(TestClient.frame(2709));
			both.write(TestClient.frame(1717));
			client.write(both.toByteArray());
			assertEquals(1859, client.next().header);
			assertEquals(1462, client.next().header);
		}
	}

	@Test
	public void framesSplitOverSeveralReads() throws Exception {
		try (TestClient client = new TestClient()) {
			// Without Nagle's delay, and with the pauses between writes, each part reaches the
			// server as its own read.
			client.socket.setTcpNoDelay(true);
			ByteArrayOutputStream both = new ByteArrayOutputStream();
			both.write(TestClient.frame(2709));
			both.write(TestClient.frame(1717, "key"));
			byte[] bytes = both.toByteArray();
			// 3 bytes, then the rest of the first frame and 5 bytes of the second, then its rest
			for (int[] part : new int[][] { { 0, 3 }, { 3, 11 }, { 11, bytes.length } }) {
				client.write(Arrays.copyOfRange(bytes, part[0], part[1]));
				Thread.sleep(200);
			}
			assertEquals(1859, client.next().header);
			assertEquals(1462, client.next().header);
		}
	}

	@Test
	public void ssoLoginThenUserLoginThenDisconnect() throws Exception {
		// bob logs in first, so he is present to see alice come online and go offline.
		try (TestClient bob = TestClient.login("sso-bob"); TestClient alice = new TestClient()) {
			// The ticket login answers with four frames in a fixed order.
			alice.send(554, "sso-alice");
			assertEquals(128, alice.next().header);
			Frame home = alice.next();
			assertEquals(1052, home.header);
			assertEquals(6, home.readInt());
			Frame favourites = alice.next();
			assertEquals(2618, favourites.header);
			assertEquals(30, favourites.readInt());
			assertEquals(0, favourites.readInt());
			Frame permissions = alice.next();
			assertEquals(1314, permissions.header);
			assertEquals("club", 1, permissions.readInt());
			assertEquals("rank above 6", 7, permissions.readInt());

			alice.send(2757);
			Frame info = alice.next();
			assertEquals(2639, info.header);
			assertEquals(1, info.readInt());
			assertEquals("alice", info.string());
			info.string();
			assertEquals("F", info.string());
			assertEquals("hello", info.string());
			assertEquals(2575, alice.next().header);
			Frame friends = alice.next();
			assertEquals(1536, friends.header);
			friends.skipBytes(20);
			assertEquals(1, friends.readInt());
			assertEquals(2, friends.readInt());
			assertEquals("bob", friends.string());
			Frame credits = alice.next();
			assertEquals(2125, credits.header);
			assertEquals("250.0", credits.string());
			Frame coins = alice.next();
			assertEquals(1489, coins.header);
			assertEquals(2, coins.readInt());
			assertEquals(0, coins.readInt());
			assertEquals(30, coins.readInt());
			assertEquals(105, coins.readInt());
			assertEquals(4, coins.readInt());
			// bob's friend update shows alice, id 1, online.
			assertOnline(bob.receive(3355), true);

			// Both in one room, then alice, who never walked, goes away.
			bob.enter(7);
			alice.enter(7);
			// Closing the socket alone must remove alice from room 7 and mark her offline for bob.
			alice.close();
			assertEquals("alice's virtual id", "1", bob.receive(429).string());
			assertOnline(bob.receive(3355), false);
		}
	}

	/**
	 * Checks a friend update: 12 bytes are skipped, then it checks id 1, the name "alice", an
	 * unchecked int and the online flag.
	 */
	private static void assertOnline(Frame update, boolean online) throws Exception {
		update.skipBytes(12);
		assertEquals(1, update.readInt());
		assertEquals("alice", update.string());
		update.readInt();
		assertEquals(online, update.readBoolean());
	}

}
