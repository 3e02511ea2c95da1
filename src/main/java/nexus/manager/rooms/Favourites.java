package nexus.manager.rooms;

/**
 * One of a user's favourite rooms.
 */
public class Favourites {

	/**
	 * DeleteFavouriteRoom matches cached entries by this id.
	 */
	public int FavouriteRoomID;

	public Favourites(int FavouriteRoomID) {
		this.FavouriteRoomID = FavouriteRoomID;
	}

}
