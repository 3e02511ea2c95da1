package nexus.manager.users.friends;

/**
 * One friendship row as seen from one user: the friend's id and the rank of the friendship.
 */
public class Friend {

	/**
	 * Read from rows keyed by the viewing user; FriendManager never reads the reverse direction.
	 */
	public int FriendId, RankId;

}
