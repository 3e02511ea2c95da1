/*
 * Caches each user's favourite room ids in a map keyed by user id. Adds and deletes write to the
 * database first and then change the cached list, and both share one statement helper.
 */
package nexus.manager.rooms;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nexus.environment.NexusEnv;
import nexus.manager.users.User;

/**
 * Favourite rooms of the users online, loaded at login and dropped at disconnect; every change is
 * stored at once.
 */
public class FavouriteRoomManager {

	/**
	 * One list per user id; a user who has no entry gets an empty list the first time
	 * GetUserFavouriteRooms is called.
	 */
	public static HashMap<Integer, ArrayList<Favourites>> FavouriteRoomsCached = new HashMap<>();

	public static void FavouriteRoomToCache(User user) {

		ArrayList<Favourites> Favourite = new ArrayList<Favourites>();

		try (Connection c = NexusEnv.GetDB().getConnection()) {

			PreparedStatement stmt = c.prepareStatement("SELECT room_id FROM user_favourites WHERE user_id = ?");
			stmt.setInt(1, user.Id);
			ResultSet Reader = stmt.executeQuery();

			while (Reader.next()) {
				Favourite.add(new Favourites(Reader.getInt("room_id")));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Replaces any earlier list for this id; when the query fails, an empty or partial list is
		// cached all the same.
		FavouriteRoomsCached.put(user.Id, Favourite);

	}

	public static ArrayList<Favourites> GetUserFavouriteRooms(int UserId) {

		// computeIfAbsent stores the new empty list, so an add made after this call lands in the
		// map.
		return FavouriteRoomsCached.computeIfAbsent(UserId, Id -> new ArrayList<Favourites>());

	}

	public static void AddFavouriteRoom(int RoomId, int UserId) {

		UpdateFavouriteRoom("INSERT INTO user_favourites (user_id, room_id) VALUES (?, ?)", RoomId, UserId);
		// The cache changes even if the statement failed, because UpdateFavouriteRoom only prints
		// the exception.
		GetUserFavouriteRooms(UserId).add(new Favourites(RoomId));

	}

	public static void DeleteFavouriteRoom(int RoomId, int UserId) {

		UpdateFavouriteRoom("DELETE FROM user_favourites WHERE user_id = ? AND room_id = ?", RoomId, UserId);
		// Removes every entry with this room id, so duplicates go too.
		GetUserFavouriteRooms(UserId).removeIf(f -> f.FavouriteRoomID == RoomId);

	}

	public static void DeleteFavouriteRoomOnCache(int UserId) {

		FavouriteRoomsCached.remove(UserId);

	}

	/**
	 * Both queries put user_id in the first placeholder and room_id in the second, which is the
	 * order bound below.
	 */
	private static void UpdateFavouriteRoom(String Query, int RoomId, int UserId) {

		try (Connection c = NexusEnv.GetDB().getConnection()) {

			PreparedStatement stmt = c.prepareStatement(Query);
			stmt.setInt(1, UserId);
			stmt.setInt(2, RoomId);
			stmt.execute();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
