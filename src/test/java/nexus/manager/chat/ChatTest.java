/*
 * Exercises chat over real connections: two users in room 5 both receive the filtered talk and
 * shout, commands change the sender's status or return an alert to the sender alone, and the
 * smiley parser is checked directly.
 */
package nexus.manager.chat;

import static org.junit.Assert.assertEquals;

import nexus.TestClient;
import nexus.TestClient.Frame;

import org.junit.Test;

public class ChatTest {

	@Test
	public void talkAndShoutAreFiltered() throws Exception {
		try (TestClient kate = TestClient.login("sso-kate"); TestClient jack = TestClient.login("sso-jack")) {
			kate.enter(5);
			jack.enter(5);
			// A talk frame with its text and colour 3.
			jack.send(2127, "that DARN door :)", 3);
			for (TestClient client : new TestClient[] { jack, kate }) {
				// The sender receives its own talk as well. The leading int of the frame is
				// skipped.
				Frame talk = client.receive(39);
				talk.readInt();
				// "DARN" is replaced although the stored word is lower case, and the text comes
				// back with a trailing space.
				assertEquals("that bobba door :) ", talk.string());
				// 1 comes from the ":)" in the text.
				assertEquals("head expression", 1, talk.readInt());
				assertEquals("colour", 3, talk.readInt());
			}
			jack.send(3753, "darn it", 0);
			for (TestClient client : new TestClient[] { jack, kate }) {
				Frame shout = client.receive(3960);
				shout.readInt();
				assertEquals("bobba it ", shout.string());
			}
		}
	}

	@Test
	public void commands() throws Exception {
		try (TestClient kate = TestClient.login("sso-kate"); TestClient jack = TestClient.login("sso-jack")) {
			kate.enter(5);
			jack.enter(5);
			jack.send(2127, "$sit", 0);
			jack.send(2127, "$sign 3", 0);
			jack.send(2127, "$fly", 0);
			jack.send(2127, "hi", 0);
			for (TestClient client : new TestClient[] { jack, kate }) {
				// Each client receives two 1725 status frames in order: the first for $sit, the
				// second for $sign.
				assertEquals("/flatctrl 4/sit 0.55 1/", status(client.receive(1725)));
				assertEquals("/flatctrl 4//sign 3/", status(client.receive(1725)));
			}
			Frame alert = jack.receive(39);
			alert.readInt();
			// The unknown command is answered to jack alone.
			assertEquals("Unknown command: $fly", alert.string());
			Frame first = kate.receive(39);
			first.readInt();
			// Kate's first 39 frame is the plain "hi", so none of the three commands reached her
			// as talk.
			assertEquals("the others get no alert", "hi ", first.string());
		}
	}

	/**
	 * Skips the fields before the status string by their byte sizes; this breaks if the server's
	 * 1725 layout changes.
	 */
	static String status(Frame frame) throws Exception {
		frame.skipBytes(16);
		frame.string();
		frame.skipBytes(8);
		return frame.string();
	}

	@Test
	public void smileys() {
		String[] texts = { "hi", "hi :)", "hi :D", "grr :@", "oh :o", "sad :(" };
		int[] heads = { 0, 1, 1, 2, 3, 4 };
		for (int i = 0; i < texts.length; i++) assertEquals(texts[i], heads[i], SmilesParserManager.ParseSmile(texts[i]));
	}

}
