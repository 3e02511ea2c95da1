/*
 * Keeps a static map of loaded users keyed by Id and loads missing users from the users table.
 * Each of the three lookups (by id, by name or by SSO) checks the map first. On a miss it queries
 * the database, copies the row's columns onto a new User and inserts it into the map, so later
 * lookups for that user hit the cache. Init must run before any other method, since the map is
 * null until then.
 */
package nexus.manager.users;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import nexus.environment.NexusEnv;

public class UserManager{

	public static Map<Integer,User> UsersNow;

	public static void Init() {
		UsersNow = new HashMap<Integer,User>();
	}

	public static void InsertUser(User user) {
		// put replaces any entry already stored under the same Id, so the newest User object wins.
		UsersNow.put(user.Id, user);
	}

	public static void DeleteUser(User user) {
		UsersNow.remove(user.Id);
	}

	public static int CountUsers() {
		return UsersNow.size();
	}

	/**
	 * Returns the cached User when the id is present; otherwise it opens a connection, reads the
	 * row and caches the result.
	 */
	public static User GetUserById(int UserId) throws Exception{

		if (UsersNow.containsKey(UserId)) return UsersNow.get(UserId);

		Connection con = NexusEnv.GetDB().getConnection();
		PreparedStatement stat = con.prepareStatement(NexusEnv.GetDB().prepQuerySelect("users", "id = '" + UserId + "'", false, "username", "look", "realname", "homeroom", "email", "coins", "othercoins", "score", "mission", "Gender", "Prinolor_Club", "Respects", "Max_Users_Respects", "Max_Pets_Respects", "rank", "ban_time", "ban_count", "Prinolor_Club_Init", "Prinolor_Club_Expire", "ban", "kuick", "registred_time", "last_login", "diamonds"));
		ResultSet query = stat.executeQuery();
		// The User is created before the loop, so when no row matches, the caller still gets a
		// blank User with Id 0 and a null name, and nothing is cached.
		User newUser = new User();

		// Each matching row overwrites the same object and inserts it again.
		while (query.next()){

			newUser.Id = UserId;
			newUser.userName = query.getString("username");
			newUser.Look = query.getString("look");
			newUser.realName = query.getString("realname");
			newUser.homeRoom = query.getInt("homeroom");
			newUser.Email = query.getString("email");
			newUser.Coin = query.getInt("coins");
			newUser.OtherCoin = query.getInt("othercoins");
			newUser.Diamonds = query.getInt("diamonds");
			newUser.Score = query.getInt("score");
			newUser.Mission = query.getString("mission");
			newUser.Gender = query.getString("gender");
			// "1".equals(...) reads a null column as false instead of throwing.
			newUser.Prinolor_Club = "1".equals(query.getString("prinolor_club"));
			newUser.Respects = query.getInt("respects");
			newUser.maxUserRespects = query.getInt("max_users_respects");
			newUser.maxPetsRespects = query.getInt("Max_Pets_Respects");
			newUser.Rank = query.getInt("rank");
			newUser.bannTime = query.getInt("ban_time");
			newUser.banCount = query.getInt("ban_count");
			newUser.prinolorClubInit = query.getString("Prinolor_Club_Init");
			newUser.prinolorClubExpire = query.getString("Prinolor_Club_Expire");
			newUser.isBanned = "1".equals(query.getString("ban"));
			newUser.isKuick = "1".equals(query.getString("kuick"));
			newUser.registredTime = query.getString("registred_time");
			newUser.lastLogin = query.getString("last_login");

			InsertUser(newUser);

		}

		con.close();
		return newUser;

	}

	public static User GetUserByName(String UserName) throws Exception {

		// The cache scan compares names exactly and case-sensitively. Any exception during the
		// scan, such as one from a cached user with a null userName, is caught, and the lookup
		// falls through to the database.
		try {

			for (Map.Entry<Integer,User> nEntry : UsersNow.entrySet()) {

				User nUser = nEntry.getValue();
				if (nUser.userName.equals(UserName)) return nUser;

			}

		}catch (Exception e){ e.getStackTrace(); }

		Connection con = NexusEnv.GetDB().getConnection();
		PreparedStatement stat = con.prepareStatement(NexusEnv.GetDB().prepQuerySelect("users", "username = ?", false, "id", "look", "realname", "homeroom", "email", "coins", "othercoins", "score", "mission", "Gender", "Prinolor_Club", "Respects", "Max_Users_Respects", "Max_Pets_Respects", "rank", "ban_time", "ban_count", "Prinolor_Club_Init", "Prinolor_Club_Expire", "ban", "kuick", "registred_time", "last_login", "diamonds"));
		// The name is bound as a parameter, not written into the query text.
		stat.setString(1, UserName);
		ResultSet query = stat.executeQuery();
		// As in GetUserById, an unmatched name yields a blank User that is not cached.
		User newUser = new User();

		while (query.next()){

			newUser.Id = query.getInt("id");
			// userName is taken from the argument, not from the row.
			newUser.userName = UserName;
			newUser.Look = query.getString("look");
			newUser.realName = query.getString("realname");
			newUser.homeRoom = query.getInt("homeroom");
			newUser.Email = query.getString("email");
			newUser.Coin = query.getInt("coins");
			newUser.OtherCoin = query.getInt("othercoins");
			newUser.Diamonds = query.getInt("diamonds");
			newUser.Score = query.getInt("score");
			newUser.Mission = query.getString("mission");
			newUser.Gender = query.getString("gender");
			newUser.Prinolor_Club = "1".equals(query.getString("prinolor_club"));
			newUser.Respects = query.getInt("respects");
			newUser.maxUserRespects = query.getInt("max_users_respects");
			newUser.maxPetsRespects = query.getInt("Max_Pets_Respects");
			newUser.Rank = query.getInt("rank");
			newUser.bannTime = query.getInt("ban_time");
			newUser.banCount = query.getInt("ban_count");
			newUser.prinolorClubInit = query.getString("Prinolor_Club_Init");
			newUser.prinolorClubExpire = query.getString("Prinolor_Club_Expire");
			newUser.isBanned = "1".equals(query.getString("ban"));
			newUser.isKuick = "1".equals(query.getString("kuick"));
			newUser.registredTime = query.getString("registred_time");
			newUser.lastLogin = query.getString("last_login");

			InsertUser(newUser);

		}

		con.close();
		return newUser;

	}

	public static User GetUserBySSO(String SSO) throws Exception{

		try {

			for (Map.Entry<Integer,User> nEntry : UsersNow.entrySet()) {

				User nUser = nEntry.getValue();
				// Any exception in this scan, such as one from a cached user whose SSO is null,
				// ends the search and falls through to the query.
				if (nUser.SSO.equals(SSO)) return nUser;

			}

		}catch (Exception e){ e.getStackTrace(); }

		Connection con = NexusEnv.GetDB().getConnection();
		PreparedStatement stat = con.prepareStatement(NexusEnv.GetDB().prepQuerySelect("users", "ssoTicket = ?", false, "id", "username", "look", "realname", "homeroom", "email", "coins", "othercoins", "score", "mission", "Gender", "Prinolor_Club", "Respects", "Max_Users_Respects", "Max_Pets_Respects", "rank", "ban_time", "ban_count", "Prinolor_Club_Init", "Prinolor_Club_Expire", "ban", "kuick", "registred_time", "last_login", "diamonds"));
		stat.setString(1, SSO);
		ResultSet query = stat.executeQuery();
		// An unmatched ticket likewise returns a blank User that is not cached.
		User newUser = new User();

		while(query.next()){

			newUser.Id = query.getInt("id");
			newUser.userName = query.getString("username");
			newUser.Look = query.getString("look");
			newUser.realName = query.getString("realname");
			newUser.homeRoom = query.getInt("homeroom");
			newUser.Email = query.getString("email");
			newUser.Coin = query.getInt("coins");
			newUser.OtherCoin = query.getInt("othercoins");
			newUser.Diamonds = query.getInt("diamonds");
			newUser.Score = query.getInt("score");
			newUser.Mission = query.getString("mission");
			newUser.Gender = query.getString("gender");
			// Unlike the other loaders, a null prinolor_club column throws here instead of reading as
			// false.
			newUser.Prinolor_Club = query.getString("prinolor_club").equals("1");
			newUser.Respects = query.getInt("respects");
			newUser.maxUserRespects = query.getInt("max_users_respects");
			newUser.maxPetsRespects = query.getInt("Max_Pets_Respects");
			newUser.Rank = query.getInt("rank");
			newUser.bannTime = query.getInt("ban_time");
			newUser.banCount = query.getInt("ban_count");
			newUser.prinolorClubInit = query.getString("Prinolor_Club_Init");
			newUser.prinolorClubExpire = query.getString("Prinolor_Club_Expire");
			newUser.isBanned = "1".equals(query.getString("ban"));
			newUser.isKuick = "1".equals(query.getString("kuick"));
			newUser.registredTime = query.getString("registred_time");
			newUser.lastLogin = query.getString("last_login");

			InsertUser(newUser);

		}

		con.close();
		return newUser;

	}

}
