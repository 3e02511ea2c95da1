package nexus.manager.rooms;

/**
 * One entry of the public rooms list, linked to the room that it opens.
 */
public class PublicRoom {

	/**
	 * Filled column by column by PublicRoomManager.GetPublicRooms.
	 */
	public int LinkedRoomID, RoomType;
	public String RoomName, imagelink, Description;

}
