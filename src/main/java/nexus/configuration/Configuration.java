package nexus.configuration;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * The server's settings, read once at start from one properties file.
 */
public class Configuration {

	/**
	 * Load adds to these keys, so a second file overrides any key it repeats.
	 */
	public static Properties Keys = new Properties();

	public static void Load(String path) throws Exception {
		try (InputStream in = new FileInputStream(path)) {
			Keys.load(in);
		}
	}

	/**
	 * Null for a key the file lacks, so Load must have run before any caller reads.
	 */
	public static String GetKey(String key) {
		return Keys.getProperty(key);
	}

}
