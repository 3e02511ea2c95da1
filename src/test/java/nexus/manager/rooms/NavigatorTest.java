/*
 * Drives the navigator through real client connections. It sends the request headers, decodes the
 * 2410 room lists field by field and checks the contents against the test data and the database
 * rows. The tests cover own rooms, building a room, tags and owner search, home room, favourites
 * kept across logins, list ordering and the public rooms list.
 */
package nexus.manager.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import nexus.TestClient;
import nexus.TestClient.Frame;

import org.junit.Test;

public class NavigatorTest {

	/** One room of a 2410 list: id, name, owner, users in it, score. */
	static class Entry {
		/**
		 * Only the fields the assertions need are kept; rooms() reads the other fields and drops
		 * them.
		 */
		int id, users, score;
		String name, owner;
	}

	/**
	 * Reads a 2410 frame: the search id, a string, a count, then that many entries. Every skipped
	 * field has to be read at its exact size, or every later field is misread.
	 */
	static List<Entry> rooms(Frame list, int searchId) throws Exception {
		assertEquals(2410, list.header);
		assertEquals(searchId, list.readInt());
		list.string();
		List<Entry> rooms = new ArrayList<>();
		for (int count = list.readInt(); count > 0; count--) {
			Entry room = new Entry();
			room.id = list.readInt();
			room.name = list.string();
			list.readBoolean();
			list.readInt();
			room.owner = list.string();
			list.readInt();
			room.users = list.readInt();
			list.readInt();
			list.string();
			list.skipBytes(8);
			room.score = list.readInt();
			list.skipBytes(12);
			list.string();
			list.string();
			list.string();
			// A count followed by that many tag strings.
			for (int tags = list.readInt(); tags > 0; tags--) list.string();
			list.skipBytes(14);
			list.string();
			list.string();
			list.readInt();
			rooms.add(room);
		}
		// The list ends with a boolean, which is expected to be false.
		assertFalse(list.readBoolean());
		return rooms;
	}

	static List<Integer> ids(List<Entry> rooms) {
		List<Integer> ids = new ArrayList<>();
		for (Entry room : rooms) ids.add(room.id);
		return ids;
	}

	@Test
	public void ownRoomsAndNewRoomWindow() throws Exception {
		try (TestClient gina = TestClient.login("sso-gina")) {
			gina.send(3410);
			// 3410 returns the user's own rooms with search id 5; gina owns rooms 1 and 2 in the
			// test data.
			List<Integer> own = ids(rooms(gina.receive(2410), 5));
			assertTrue(own.contains(1) && own.contains(2));

			gina.send(1794);
			Frame window = gina.receive(1464);
			assertEquals(0, window.readInt());
			// The 1464 answer to 1794 carries 0 and then 50.
			assertEquals(50, window.readInt());
		}
	}

	@Test
	public void buildRoom() throws Exception {
		try (TestClient lena = TestClient.login("sso-lena")) {
			// Counted before building, so any thread the new room starts shows up in the
			// difference.
			int threads = Thread.activeCount();
			lena.send(1627, "Lena loft", "model_a");
			Frame built = lena.receive(719);
			int id = built.readInt();
			assertEquals("Lena loft", built.readUTF());
			lena.enter(id);
			// Building and entering the room adds fewer than two threads.
			assertTrue("one room thread at most", Thread.activeCount() - threads < 2);
			try (Connection c = TestClient.db(); ResultSet row = c.createStatement().executeQuery("SELECT owner, ownerid FROM rooms WHERE roomid = " + id)) {
				assertTrue(row.next());
				assertEquals("lena", row.getString(1));
				// The database row names lena, user 14, as the owner.
				assertEquals(14, row.getInt(2));
			}
			lena.send(3410);
			// Lena's own list now holds only the new room.
			assertEquals(List.of(id), ids(rooms(lena.receive(2410), 5)));
		}
	}

	@Test
	public void tagsSearchAndHomeRoom() throws Exception {
		try (TestClient gina = TestClient.login("sso-gina")) {
			gina.send(302);
			// next() rather than receive(), so 3329 has to be the very first frame after 302.
			assertEquals(3329, gina.next().header);

			gina.send(3776, "sunny");
			List<Entry> found = rooms(gina.receive(2410), 8);
			// The tag "sunny" matches only room 1.
			assertEquals(List.of(1), ids(found));
			assertEquals("Gina lounge", found.get(0).name);

			// The "owner:" prefix limits the results to that owner's rooms.
			gina.send(3776, "owner:olga");
			for (Entry room : rooms(gina.receive(2410), 8)) assertEquals("olga", room.owner);

			gina.send(3813, 2);
			Frame home = gina.receive(705);
			// 705 echoes the home room id set by 3813.
			assertEquals(2, home.readInt());
		}
	}

	@Test
	public void favourites() throws Exception {
		try (TestClient gina = TestClient.login("sso-gina")) {
			gina.send(498, 2);
			Frame added = gina.receive(859);
			// 859 carries the room id and true for an add.
			assertEquals(2, added.readInt());
			assertTrue(added.readBoolean());
			gina.send(1386);
			// 1386 lists the favourites under search id 6.
			assertEquals(List.of(2), ids(rooms(gina.receive(2410), 6)));
		}
		// A new connection that sends only the SSO ticket, so the 2618 frame reflects what was
		// stored at the add.
		try (TestClient gina = new TestClient()) {
			gina.send(554, "sso-gina");
			Frame stored = gina.receive(2618);
			stored.readInt();
			// The leading int is skipped, then the count 1 and room 2 follow.
			assertEquals("stored at the next login", 1, stored.readInt());
			assertEquals(2, stored.readInt());

			gina.send(3513, 2);
			Frame dropped = gina.receive(859);
			assertEquals(2, dropped.readInt());
			// false marks a removal.
			assertFalse(dropped.readBoolean());
			try (Connection c = TestClient.db(); ResultSet row = c.createStatement().executeQuery("SELECT * FROM user_favourites WHERE user_id = 7")) {
				// No favourite row is left for user 7.
				assertFalse(row.next());
			}
		}
	}

	@Test
	public void busiestAndMostScoredRoomsComeFirst() throws Exception {
		try (TestClient gina = TestClient.login("sso-gina"); TestClient lena = TestClient.login("sso-lena")) {
			// room 1 (score 10) gets two users, room 2 (score 50) one
			gina.enter(1);
			lena.enter(1);
			try (TestClient other = TestClient.login("sso-carol")) {
				other.enter(2);

				gina.send(3703);
				// 3703 lists by users in each room under search id 1, most first, so room 1 with
				// two users leads.
				List<Entry> busiest = rooms(gina.receive(2410), 1);
				for (int i = 1; i < busiest.size(); i++) assertTrue(busiest.get(i - 1).users >= busiest.get(i).users);
				assertEquals(1, busiest.get(0).id);

				gina.send(2860);
				List<Entry> scored = rooms(gina.receive(2410), 1);
				for (int i = 1; i < scored.size(); i++) assertTrue(scored.get(i - 1).score >= scored.get(i).score);
				// 2860 lists by score under the same search id, so room 2 with 50 comes before
				// room 1 with 10.
				assertTrue(ids(scored).indexOf(2) < ids(scored).indexOf(1));
			}
		}
	}

	@Test
	public void publicRooms() throws Exception {
		try (TestClient gina = TestClient.login("sso-gina")) {
			int threads = Thread.activeCount();
			// Both headers are answered with the same 178 list, and each is sent twice.
			for (int header : new int[] { 3381, 2266, 3381, 2266 }) {
				gina.send(header);
				Frame list = gina.receive(178);
				assertEquals(1, list.readInt());
				assertEquals(6, list.readInt());
				list.readInt();
				assertEquals(1, list.readInt());
				assertEquals("Lobby", list.string());
				assertEquals("lobby.png", list.string());
				list.readInt();
				// No one is in the lobby's linked room during this test.
				assertEquals("users in the linked room", 0, list.readInt());
			}
			// Four list requests add fewer than two threads.
			assertTrue("one room thread at most", Thread.activeCount() - threads < 2);
		}
	}

}
