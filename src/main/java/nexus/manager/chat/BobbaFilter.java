/*
 * Keeps the filtered words in memory. Load reads them once from the database, and isBannedKey
 * looks up a word case-insensitively.
 */
package nexus.manager.chat;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;

import nexus.environment.NexusEnv;

public class BobbaFilter {

	/**
	 * The filtered words, lower case, loaded at start.
	 */
	public static HashSet<String> BannedKeys;

	public static void Load() {

		// A fresh set on every Load; if the query fails, the set keeps only the rows read before
		// the failure.
		BannedKeys = new HashSet<String>();

		try (Connection c = NexusEnv.GetDB().getConnection()) {

			PreparedStatement stmt = c.prepareStatement("SELECT word FROM bobba_filter");
			ResultSet Reader = stmt.executeQuery();

			while (Reader.next()) {
				BannedKeys.add(Reader.getString("word").toLowerCase());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static boolean isBannedKey(String word) {

		// Both sides are lower-cased, so "DARN" and "darn" find the same entry.
		return BannedKeys.contains(word.toLowerCase());

	}

}
