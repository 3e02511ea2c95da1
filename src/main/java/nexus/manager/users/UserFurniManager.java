/*
 * Builds a user's inventory items. Each item takes its type, sprite and flags from the catalogue
 * furni held by FurniManager, and only its id and extradata come from the users_furni row.
 * InsertFurniDB stores a new item and returns the id that the database generated.
 */
package nexus.manager.users;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import nexus.environment.NexusEnv;
import nexus.manager.shop.Furni;
import nexus.manager.shop.FurniManager;

public class UserFurniManager {

	/**
	 * The user's stored items, each rebuilt from its catalogue furni.
	 */
	public static ArrayList<UserFurni> Load(int UserId) {

		ArrayList<UserFurni> Furniture = new ArrayList<UserFurni>();

		try (Connection c = NexusEnv.GetDB().getConnection()) {

			PreparedStatement stmt = c.prepareStatement("SELECT id, furni_id, extradata FROM users_furni WHERE user_id = ?");
			stmt.setInt(1, UserId);
			ResultSet Reader = stmt.executeQuery();

			while (Reader.next()) {
				// The item id comes from the stored row, and the remaining fields are copied from
				// the catalogue furni.
				UserFurni mFurni = AddFurni(FurniManager.GetFurniByID(Reader.getInt("furni_id")), Reader.getInt("id"), UserId);
				// The stored extradata overrides the catalogue default that AddFurni copied.
				mFurni.ExtraData = Reader.getString("extradata");
				Furniture.add(mFurni);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return Furniture;

	}

	/**
	 * A new item for a catalogue furni; Id is 0 until the item is stored.
	 */
	public static UserFurni AddFurni(Furni furni, int Id, int UserId) {

		UserFurni mFurni = new UserFurni();
		mFurni.Id = Id;
		mFurni.UserId = UserId;
		mFurni.FurniID = furni.FurniID;
		mFurni.Type = furni.Type;
		mFurni.SpriteId = furni.FurniSpriteID;
		// The catalogue default until it is overwritten, for example by a stored row in Load.
		mFurni.ExtraData = furni.ExtraData;
		mFurni.CanRecycle = furni.CanRecycle;
		mFurni.CanTrade = furni.CanTrade;
		mFurni.CanStack = furni.CanStack;
		mFurni.CanSell = furni.CanSell;

		return mFurni;

	}

	/**
	 * Stores the item and returns its new id, or 0 when it could not be stored.
	 */
	public static int InsertFurniDB(UserFurni mFurni, int UserId) {

		try (Connection c = NexusEnv.GetDB().getConnection()) {

			PreparedStatement stmt = c.prepareStatement("INSERT INTO users_furni (user_id, furni_id, extradata) VALUES (?, ?, ?)", Statement.RETURN_GENERATED_KEYS);
			stmt.setInt(1, UserId);
			stmt.setInt(2, mFurni.FurniID);
			stmt.setString(3, mFurni.ExtraData);
			stmt.executeUpdate();

			ResultSet Keys = stmt.getGeneratedKeys();
			// The first column of the generated keys is the new row id.
			if (Keys.next()) return Keys.getInt(1);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached when the insert fails or returns no key; callers can tell a stored item by a
		// non-zero id.
		return 0;

	}

}
