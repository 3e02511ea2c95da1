/*
 * Tests the catalog index, page contents and purchases, both over the wire and against the
 * users_furni table. Each test logs in with a ticket, sends catalog requests and walks the answer
 * frame field by field. Purchases are checked through the currency frames that follow them,
 * through the inventory helper and through a new login. The inventory helper expects its answer to
 * be the very next frame, so any stray answer to a purchase makes it fail.
 */
package nexus.manager.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import nexus.TestClient;
import nexus.TestClient.Frame;

import org.junit.Test;

public class CatalogTest {

	@Test
	public void indexShowsTopPagesWithSubpagesByRank() throws Exception {
		try (TestClient erin = TestClient.login("sso-erin")) {
			erin.send(1832, "NORMAL");
			Frame index = erin.receive(2043);
			index.readBoolean();
			index.readInt();
			index.readInt();
			assertEquals("root", index.string());
			index.string();
			index.readInt();
			assertEquals("top pages", 3, index.readInt());
			// Expected tree: top pages 1, 2 and 4, where only page 2 has a subpage (page 3,
			// "Chairs"). Page 4 is listed but with its flag false.
			int[] subpages = { 0, 1, 0 };
			boolean[] visible = { true, true, false };
			for (int page = 0; page < 3; page++) {
				assertEquals(visible[page], index.readBoolean());
				index.readInt();
				// Top page ids are 1, 2 and 4, because id 3 is the subpage.
				assertEquals(page + 1 == 3 ? 4 : page + 1, index.readInt());
				index.string();
				index.string();
				index.readInt();
				assertEquals(subpages[page], index.readInt());
				for (int sub = 0; sub < subpages[page]; sub++) {
					index.readBoolean();
					index.readInt();
					assertEquals(3, index.readInt());
					assertEquals("default_3x3", index.string());
					assertEquals("Chairs", index.string());
					index.skipBytes(8);
				}
			}
			assertTrue(index.readBoolean());
			assertEquals("NORMAL", index.string());
		}
	}

	@Test
	public void pagesListFurnitureOrTexts() throws Exception {
		try (TestClient erin = TestClient.login("sso-erin")) {
			// Asks for page 3 with -1 and the catalog mode, and gets its layout, images, texts and
			// items.
			erin.send(1202, 3, -1, "NORMAL");
			Frame page = erin.receive(3691);
			assertEquals(3, page.readInt());
			assertEquals("NORMAL", page.string());
			assertEquals("default_3x3", page.string());
			page.readInt();
			assertEquals("chairs.png", page.string());
			page.string();
			page.string();
			page.readInt();
			assertEquals("Sit down", page.string());
			page.string();
			page.string();
			// Then item 101, "chair_plain", is listed with a price of 10.
			assertEquals("furniture", 5, page.readInt());
			assertEquals(101, page.readInt());
			assertEquals("chair_plain", page.string());
			page.readBoolean();
			assertEquals("coins", 10, page.readInt());

			// Page 1 uses another layout, with two images and two texts instead of items.
			erin.send(1202, 1, -1, "NORMAL");
			page = erin.receive(3691);
			page.readInt();
			page.string();
			assertEquals("frontpage4", page.string());
			assertEquals(2, page.readInt());
			assertEquals("front.png", page.string());
			assertEquals("teaser.png", page.string());
			assertEquals(2, page.readInt());
			assertEquals("Welcome", page.string());
		}
	}

	@Test
	public void purchaseIsStoredAndInTheInventory() throws Exception {
		try (TestClient erin = TestClient.login("sso-erin")) {
			erin.send(209, 3, 101);
			// Credits after buying item 101 read "90.0".
			assertEquals("90.0", erin.next().string());
			assertEquals(716, erin.next().header);
			assertEquals(101, erin.receive(2913).readInt());
			Frame finish = erin.next();
			assertEquals(3644, finish.header);
			finish.skipBytes(12);
			assertEquals(101, finish.readInt());

			// Item 103 leaves credits at "90.0" and brings duckets to 6 and diamonds to 3, so its
			// price is paid in those two currencies only.
			erin.send(209, 3, 103);
			assertEquals("90.0", erin.receive(2125).string());
			Frame coins = erin.next();
			assertEquals(1489, coins.header);
			coins.skipBytes(8);
			assertEquals("duckets", 6, coins.readInt());
			coins.readInt();
			assertEquals("diamonds", 3, coins.readInt());
			erin.receive(3644);

			assertEquals(2, inventory(erin));
			// User 5 is the buyer, and ordering by id makes the first stored row the first
			// purchase, 101.
			try (Connection c = TestClient.db(); ResultSet rows = c.createStatement().executeQuery("SELECT furni_id FROM users_furni WHERE user_id = 5 ORDER BY id")) {
				assertTrue(rows.next());
				assertEquals(101, rows.getInt(1));
			}
		}
		// A fresh session must load both items from storage.
		try (TestClient again = TestClient.login("sso-erin")) {
			assertEquals("after a new login", 2, inventory(again));
		}
	}

	@Test
	public void nothingIsBoughtWhenSoldOutOrShort() throws Exception {
		try (TestClient frank = TestClient.login("sso-frank")) {
			// Buying 102 once takes the last one, so the loop's first purchase of 102 finds it
			// sold out.
			frank.send(209, 3, 102);
			frank.receive(3644);
			assertEquals(1, inventory(frank));

			// sold out, short of credits, of duckets, of diamonds
			for (int furni : new int[] { 102, 104, 105, 103 }) {
				frank.send(209, 3, furni);
				// Because inventory() reads with next(), any answer to a refused purchase would
				// fail its 1585 header check.
				assertEquals("no answer and no item for " + furni, 1, inventory(frank));
			}
		}
	}

	/** The size of the inventory, which must be the next answer. */
	private static int inventory(TestClient client) throws Exception {
		client.send(2366);
		Frame items = client.next();
		assertEquals(1585, items.header);
		// Two ints come before the item count.
		items.skipBytes(8);
		int count = items.readInt();
		// Only the first item is checked, for an id and a non-empty string.
		if (count > 0) {
			items.readInt();
			assertFalse(items.string().isEmpty());
		}
		// The inventory is followed by a 3456 frame, which is consumed so the next read starts
		// clean.
		assertEquals(3456, client.next().header);
		return count;
	}

}
