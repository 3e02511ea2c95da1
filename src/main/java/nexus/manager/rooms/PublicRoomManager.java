/*
 * Reads the public rooms list from the database on each call and turns every row into a
 * PublicRoom; nothing is cached.
 */
package nexus.manager.rooms;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import nexus.environment.NexusEnv;

public class PublicRoomManager {

	/**
	 * The rows of the public rooms table, read on each call.
	 */
	public static ArrayList<PublicRoom> GetPublicRooms() {

		ArrayList<PublicRoom> PublicRooms = new ArrayList<PublicRoom>();

		try (Connection c = NexusEnv.GetDB().getConnection()) {

			// Ordered by id, so the list keeps the table's id order.
			PreparedStatement stmt = c.prepareStatement("SELECT * FROM public_rooms ORDER BY id");
			ResultSet Reader = stmt.executeQuery();

			while (Reader.next()) {

				PublicRoom pRoom = new PublicRoom();
				pRoom.LinkedRoomID = Reader.getInt("linked_room_id");
				pRoom.RoomType = Reader.getInt("room_type");
				pRoom.RoomName = Reader.getString("room_name");
				pRoom.imagelink = Reader.getString("image_link");
				pRoom.Description = Reader.getString("description");
				PublicRooms.add(pRoom);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// When the query fails, the rows read before the failure are returned, or an empty list.
		return PublicRooms;

	}

}
