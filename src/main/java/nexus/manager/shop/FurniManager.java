/*
 * Loads every row of the furniture table into a static list and answers lookups by category and by
 * furniture id with linear scans. Load must run first, since the list is null until then, and each
 * call replaces the whole list.
 */
package nexus.manager.shop;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import nexus.environment.NexusEnv;

public class FurniManager{

	public static ArrayList<Furni> AllFurniture;

	public static void Load(){

		AllFurniture = new ArrayList<Furni>();

		try (Connection c = NexusEnv.GetDB().getConnection()) {
	
			PreparedStatement stmt = c.prepareStatement("SELECT * from furniture");
			ResultSet Reader = stmt.executeQuery();

			while (Reader.next()){

				Furni furni = new Furni();

				furni.SwfName = Reader.getString("swfname");
				furni.Type = Reader.getString("type");
				furni.FurniID = Reader.getInt("furnid");
				furni.FurniSpriteID = Reader.getInt("spriteid");
				furni.CatID = Reader.getInt("catid");
				furni.Coins = Reader.getInt("coins");
				furni.Duckets = Reader.getInt("duckets");
				furni.Diamonds = Reader.getInt("diamonds");
				furni.Count = Reader.getInt("count");
				// Integer flags count as true only when exactly 1; any other value, including 0 or
				// 2, reads as false.
				furni.isLimited = Reader.getInt("islimited") == 1;
				furni.LimitedCount = Reader.getInt("limitedcount");
				furni.ExtraData = Reader.getString("extradata");
				furni.CanTrade = Reader.getInt("cantrade") == 1;
				furni.CanRecycle = Reader.getInt("canrecycle") == 1;
				furni.CanStack = Reader.getInt("canstack") == 1;
				furni.CanSell = Reader.getInt("cansell") == 1;

				// LimitedNow starts equal to the stored limited count on every load.
				furni.LimitedNow = furni.LimitedCount;

				AllFurniture.add(furni);
		
			}
	
		}catch (Exception e){
			// On a failure, the rows read so far stay loaded.
			e.printStackTrace();
		}

	}

	public static ArrayList<Furni> GetCatalogFurnitureByCatID(int CATID) {

		// A new list is built on each call. It is empty when no furniture has that category.
		ArrayList<Furni> Furniture = new ArrayList<Furni>();

		for (Furni f : AllFurniture) {
			if (f.CatID == CATID) {
				Furniture.add(f);
			}

		}

		return Furniture;

	}

	public static Furni GetFurniByID(int ID) {

		// Returns the first item whose FurniID matches, or null.
		for (Furni f : AllFurniture) {
			if (f.FurniID == ID) {
				return f;
			}
		}

		return null;

	}

}
