/*
 * Reads friendships from the database on every call, with nothing cached. isFriend builds the
 * whole list for one user and then scans it for the other id.
 */
package nexus.manager.users.friends;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import nexus.environment.NexusEnv;

public class FriendManager {

	/**
	 * The user's friends, read from the friendships rows whose user_id is UserId.
	 */
	public static List<Friend> getFriendFromUserId(int UserId) {

		List<Friend> Friends = new ArrayList<Friend>();

		try (Connection c = NexusEnv.GetDB().getConnection()) {

			// Only rows with this user in user_id are read, so a friendship stored just the other
			// way round is not found.
			PreparedStatement stmt = c.prepareStatement("SELECT friend_id, rank_id FROM friendships WHERE user_id = ?");
			stmt.setInt(1, UserId);
			ResultSet Reader = stmt.executeQuery();

			while (Reader.next()) {
				Friend mFriend = new Friend();
				mFriend.FriendId = Reader.getInt("friend_id");
				mFriend.RankId = Reader.getInt("rank_id");
				Friends.add(mFriend);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return Friends;

	}

	/**
	 * Whether FriendId is a friend of UserId.
	 */
	public static boolean isFriend(int UserId, int FriendId) {

		// One query per check; a failed query gives an empty list, and the answer is then false.
		for (Friend mFriend : getFriendFromUserId(UserId))
			if (mFriend.FriendId == FriendId)
				return true;

		return false;

	}

}
