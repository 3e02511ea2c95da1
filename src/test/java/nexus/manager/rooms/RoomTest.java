/*
 * Tests room entry, walking, leaving and social actions end to end through TestClient sessions
 * logged in by ticket. Each test enters one or two clients into a numbered room and sends request
 * headers with arguments. It then reads answers strictly in order with next(), or skips ahead to a
 * given header with receive(). Some checks read the static RoomManager.AllRoomsCached map directly
 * instead of the wire. The status helper decodes the status frame that entering and walking both
 * produce.
 */
package nexus.manager.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import nexus.TestClient;
import nexus.TestClient.Frame;

import org.junit.Test;

public class RoomTest {

	/** Reads a 1725 status: x, y, rotation and the status text. */
	static String status(Frame frame) throws Exception {
		assertEquals(1725, frame.header);
		frame.skipBytes(8);
		int x = frame.readInt(), y = frame.readInt();
		// The string between y and rotation, and the int after rotation, are read only to reach
		// the status text.
		frame.string();
		int rotation = frame.readInt();
		frame.readInt();
		// For example, a user at the door comes out as "1,1 2 /flatctrl 4//".
		return x + "," + y + " " + rotation + " " + frame.string();
	}

	@Test
	public void enterAndFinishEntering() throws Exception {
		try (TestClient ivy = TestClient.login("sso-ivy")) {
			// ivy is put in room 3 first, so hank's entry finds the room already occupied.
			ivy.enter(3);
			try (TestClient hank = TestClient.login("sso-hank")) {
				// hank enters by hand instead of through enter(), so every frame of the entry
				// sequence can be checked in order.
				hank.send(2983, 3);
				assertEquals(3559, hank.next().header);
				Frame model = hank.next();
				assertEquals(1492, model.header);
				assertEquals("model_a", model.string());
				assertEquals(3, model.readInt());
				for (String style : new String[] { "wallpaper", "floor", "landscape" }) {
					Frame frame = hank.next();
					assertEquals(3048, frame.header);
					assertEquals(style, frame.string());
				}
				assertEquals(3605, hank.next().header);
				assertEquals(2972, hank.next().header);
				Frame score = hank.next();
				assertEquals(1929, score.header);
				assertEquals(5, score.readInt());

				hank.send(3998);
				Frame heights = hank.next();
				assertEquals(1921, heights.header);
				// The first value is checked as -1, the next 28 two-byte values are skipped, and
				// the 30th is checked as 512.
				assertEquals(6, heights.readInt());
				assertEquals(30, heights.readInt());
				assertEquals(-1, heights.readShort());
				heights.skipBytes(2 * 28);
				assertEquals(512, heights.readShort());
				assertEquals(464, hank.next().header);
				// Users already present: a count of 1 and id 9, which is ivy's id, as the
				// VirtualIdList lookup in respectDanceAndWave shows.
				Frame already = hank.next();
				assertEquals(2621, already.header);
				assertEquals(1, already.readInt());
				assertEquals(9, already.readInt());
				for (int header : new int[] { 415, 417, 616 }) assertEquals(header, hank.next().header);
				// The entering user's own entry carries hank's id 8.
				Frame newcomer = hank.next();
				assertEquals(2621, newcomer.header);
				newcomer.readInt();
				assertEquals(8, newcomer.readInt());
				for (int header : new int[] { 2562, 3795, 1352 }) assertEquals(header, hank.next().header);
				assertEquals("at the door", "1,1 2 /flatctrl 4//", status(hank.next()));
				Frame info = hank.next();
				assertEquals(3717, info.header);
				info.readBoolean();
				assertEquals(3, info.readInt());
				assertEquals("Olga hall", info.string());
				info.readBoolean();
				assertEquals("owner id", 12, info.readInt());
				assertEquals("olga", info.string());

				// receive() skips ivy's other traffic until hank's arrival and then a 3355 update.
				Frame seen = ivy.receive(2621);
				seen.readInt();
				assertEquals(8, seen.readInt());
				ivy.receive(3355);
			}
			// model_b's heightmap ends with a line break
			ivy.send(2983, 11);
			ivy.send(3998);
			Frame heights = ivy.receive(1921);
			assertEquals(6, heights.readInt());
			// Both dimensions read 6, while model_a read 6 and 30.
			assertEquals(6, heights.readInt());
		}
	}

	/**
	 * Counts open MySQL connections from the Threads_connected status variable, minus the one this
	 * query itself holds.
	 */
	static int connections() throws Exception {
		try (Connection c = TestClient.db(); ResultSet row = c.createStatement().executeQuery("SHOW STATUS LIKE 'Threads_connected'")) {
			row.next();
			return row.getInt(2) - 1;
		}
	}

	@Test
	public void walkGoesRoundBlockedTiles() throws Exception {
		try (TestClient ivy = TestClient.login("sso-ivy"); TestClient hank = TestClient.login("sso-hank")) {
			ivy.enter(4);
			hank.enter(4);
			// (1,2) is an x tile between the door (1,1) and (1,3)
			hank.send(3042, 1, 3);
			// The walker and the observer must both get the same three steps, going round through
			// (2,2).
			for (TestClient client : new TestClient[] { hank, ivy }) {
				assertEquals("1,1 3 /flatctrl 4/mv 2,2,0.0//", status(client.receive(1725)));
				assertEquals("2,2 5 /flatctrl 4/mv 1,3,0.0//", status(client.next()));
				assertEquals("1,3 5 /flatctrl 4//", status(client.next()));
			}
			hank.send(3042, 0, 0);
			// A target with no path gives a single status with hank still at (1,3).
			assertEquals("unreachable", "1,3 5 /flatctrl 4//", status(hank.next()));
		}
	}

	@Test
	public void exitAndUnloadWhenEmpty() throws Exception {
		try (TestClient ivy = TestClient.login("sso-ivy"); TestClient hank = TestClient.login("sso-hank")) {
			ivy.enter(8);
			hank.enter(8);
			// When hank sends 47, ivy gets a 429 frame whose string is his virtual id.
			hank.send(47);
			assertEquals("hank's virtual id", "1", ivy.receive(429).string());
			ivy.send(47);
			// 2709 is always answered with 1859, so waiting for it makes sure ivy's 47 was handled
			// before the cache is checked.
			ivy.send(2709);
			ivy.receive(1859);
			assertFalse(RoomManager.AllRoomsCached.containsKey(8));

			// Loading and unloading again leaves no database connection or room thread behind.
			int connections = connections(), threads = Thread.activeCount();
			for (int i = 0; i < 3; i++) {
				ivy.enter(8);
				ivy.send(47);
				ivy.send(2709);
				ivy.receive(1859);
			}
			// The pause gives closing work time to finish. Each count may then grow by at most 2
			// over three enter and leave cycles.
			Thread.sleep(1000);
			assertTrue(connections() - connections < 3);
			assertTrue(Thread.activeCount() - threads < 3);
		}
	}

	@Test
	public void enteringAnotherRoomLeavesTheFirst() throws Exception {
		try (TestClient ivy = TestClient.login("sso-ivy"); TestClient hank = TestClient.login("sso-hank")) {
			ivy.enter(9);
			hank.enter(9);
			// Asking for room 3 while in room 9 makes ivy see hank leave room 9.
			hank.send(2983, 3);
			assertEquals("1", ivy.receive(429).string());
		}
	}

	@Test
	public void respectDanceAndWave() throws Exception {
		try (TestClient ivy = TestClient.login("sso-ivy"); TestClient hank = TestClient.login("sso-hank")) {
			ivy.enter(10);
			hank.enter(10);
			// VirtualIdList is looked up by user id: 9 gives ivy's virtual id and 8 gives hank's.
			int ivyVirtualId = RoomManager.AllRoomsCached.get(10).VirtualIdList.get(9);
			int hankVirtualId = RoomManager.AllRoomsCached.get(10).VirtualIdList.get(8);

			hank.send(381, 9);
			Frame respect = ivy.receive(2554);
			assertEquals(9, respect.readInt());
			assertEquals(ivyVirtualId, respect.readInt());

			hank.send(2697, 7);
			Frame dance = ivy.receive(3867);
			assertEquals(hankVirtualId, dance.readInt());
			// Dance 7 was sent, and the frame carries 4.
			assertEquals("ids above 4 are sent as 4", 4, dance.readInt());

			hank.send(1400, 1);
			Frame wave = ivy.receive(3722);
			assertEquals(hankVirtualId, wave.readInt());
			assertEquals(1, wave.readInt());
		}
	}

}
