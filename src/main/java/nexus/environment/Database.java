package nexus.environment;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import nexus.configuration.Configuration;

/**
 * Opens connections to the MariaDB database that the settings name.
 */
public class Database {

	public String Url;

	/**
	 * The settings are read once, here, so Configuration.Load must run before construction. A
	 * missing key shows up in the URL as the text null.
	 */
	public Database() {
		this.Url = "jdbc:mariadb://" + Configuration.GetKey("Database_host") + ":"
				+ Configuration.GetKey("Database_port") + "/" + Configuration.GetKey("Database_name");
	}

	/**
	 * A new connection each call; the caller closes it.
	 */
	public Connection getConnection() {
		try {
			return DriverManager.getConnection(this.Url, Configuration.GetKey("Database_user"),
					Configuration.GetKey("Database_password"));
		} catch (SQLException e) {
			// This exception is unchecked, so the callers' catch (Exception) blocks also catch a
			// failed connect.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Builds SELECT columns FROM table WHERE where. Every caller passes false for the flag, and it
	 * changes nothing here.
	 */
	public String prepQuerySelect(String table, String where, boolean flag, String... columns) {
		return "SELECT `" + String.join("`, `", columns) + "` FROM " + table + " WHERE " + where;
	}

}
