/*
 * Tests the profile panel, console messages and user search between two users who are friends.
 * Each test logs in one or both users by ticket, sends one request and checks the matching answer
 * frame field by field.
 */
package nexus.manager.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import nexus.TestClient;
import nexus.TestClient.Frame;

import org.junit.Test;

public class FriendsTest {

	@Test
	public void userPanel() throws Exception {
		try (TestClient dave = TestClient.login("sso-dave"); TestClient carol = TestClient.login("sso-carol")) {
			// Asks for the panel of user 4 (dave), while dave is logged in and is carol's friend.
			carol.send(1663, 4);
			Frame panel = carol.receive(2814);
			assertEquals(4, panel.readInt());
			assertEquals("dave", panel.string());
			panel.string();
			assertEquals("coding", panel.string());
			panel.string();
			panel.readInt();
			assertEquals("friend count", 1, panel.readInt());
			assertTrue("online", panel.readBoolean());
			panel.readBoolean();
			assertTrue("is the caller's friend", panel.readBoolean());
		}
	}

	@Test
	public void consoleMessageReachesTheOnlineFriend() throws Exception {
		try (TestClient dave = TestClient.login("sso-dave"); TestClient carol = TestClient.login("sso-carol")) {
			// Sends to friend 4, and dave gets the text with sender id 3.
			carol.send(139, 4, "see you at the cafe");
			Frame message = dave.receive(385);
			assertEquals(3, message.readInt());
			assertEquals("see you at the cafe", message.string());
		}
	}

	@Test
	public void searchListsFriendsFirst() throws Exception {
		try (TestClient dave = TestClient.login("sso-dave")) {
			// Search results are split into friends and others, and each group starts with its own
			// count.
			dave.send(2492, "carol");
			Frame search = dave.receive(3035);
			assertEquals("friends", 1, search.readInt());
			assertEquals(3, search.readInt());
			assertEquals("carol", search.string());
			assertEquals("singing", search.string());
			search.string();
			search.string();
			assertEquals("others", 1, search.readInt());
			assertEquals(13, search.readInt());
			assertEquals("carolyn", search.string());
		}
	}

}
