package nexus.manager.chat;

public class SmilesParserManager {

	/**
	 * The head expression for the first kind of smiley found: 1 happy, 2 angry, 3 surprised, 4 sad,
	 * 0 for none.
	 */
	public static int ParseSmile(String text) {

		// The kinds are checked in this order, so "sad :( :)" gives 1. Matching is case-sensitive,
		// so ":O" gives 0.
		if (text.contains(":)") || text.contains(":D")) return 1;
		if (text.contains(":@")) return 2;
		if (text.contains(":o")) return 3;
		if (text.contains(":(")) return 4;
		return 0;

	}

}
