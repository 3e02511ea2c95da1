/*
 * Loads every row of the room_models table into an in-memory list of RoomModel objects and parses
 * each heightmap into per-tile arrays. Load builds AllRoomModels, which GetModelByID then
 * searches, and isNumeric decides which heightmap characters become walkable heights. Load must
 * run before any lookup, since the list is null until then.
 */
package nexus.manager.rooms;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import nexus.environment.NexusEnv;
import nexus.manager.pathfinder.RoomTileState;

public class RoomModelManager{

	public static ArrayList<RoomModel> AllRoomModels;

	public static void Load(){

		// A fresh list is assigned on each call, so reloading replaces the models instead of
		// appending to them.
		AllRoomModels = new ArrayList<RoomModel>();

		try (Connection c = NexusEnv.GetDB().getConnection()) {
	
			PreparedStatement stmt = c.prepareStatement("SELECT * from room_models");
			ResultSet Reader = stmt.executeQuery();

			while (Reader.next()){

				RoomModel Model = new RoomModel();
				Model.Id = Reader.getString("id");
				Model.Heightmap = Reader.getString("heightmap");
				Model.PublicItems = Reader.getString("public_items");
				Model.Door_x = Reader.getInt("door_x");
				Model.Door_y = Reader.getInt("door_y");
				Model.Door_z = Reader.getInt("door_z");
				Model.Door_dir = Reader.getInt("door_dir");
				Model.ClubOnly = Reader.getInt("club_only") == 1;
				Model.Divisor = Reader.getInt("divisor");

				// Rows are split on the carriage return alone, so every row after the first keeps
				// its leading newline; the first row's length sets the map width for all rows. A
				// line break at the end makes no row.
				String[] tmpHeightmap = Model.Heightmap.replaceAll("[\r\n]+$", "").split("\r");
				Model.MapSizeX = tmpHeightmap[0].length();
				Model.MapSizeY = tmpHeightmap.length;
				// Tile arrays are indexed [x][y], column first. Because the grid is sized from the
				// first row, every later row must be at least that long or substring throws.
				Model.Squares = new int[Model.MapSizeX][Model.MapSizeY];
				Model.SquareHeight = new double[Model.MapSizeX][Model.MapSizeY];
				Model.SquareState = new RoomTileState[Model.MapSizeX][Model.MapSizeY];

				for (int y = 0; y < Model.MapSizeY; y++){

					// rows after the first still start with the '\n' of the line break
					if (y > 0) tmpHeightmap[y] = tmpHeightmap[y].substring(1);

					for (int x = 0; x < Model.MapSizeX; x++){

						// Each character is trimmed and lower-cased, so an upper-case X is closed
						// too and a whitespace character becomes the empty string.
						String Square = tmpHeightmap[y].substring(x, x+1).trim().toLowerCase();

						if (Square.equals("x")){
							Model.SquareState[x][y] = RoomTileState.INVALID;
							Model.Squares[x][y] = Model.CLOSED;
						}
						else if (isNumeric(Square)){
							Model.SquareState[x][y] = RoomTileState.VALID;
							Model.Squares[x][y] = Model.OPEN;
							Model.SquareHeight[x][y] = Double.parseDouble(Square);
							// MapSize counts only the walkable tiles found this way.
							Model.MapSize++;
						}

						// The door tile is made walkable whatever its character, and RelativeMap
						// gets the door height in its place; for example, Door_z 0 appends "0".
						if (Model.Door_x == x && Model.Door_y == y){
							Model.SquareState[x][y] = RoomTileState.VALID;
							Model.RelativeMap += Model.Door_z;
						}
						else if (!Square.isEmpty() && Square != null){
							Model.RelativeMap += Square;
						}

					} Model.RelativeMap += '\r';

				}
	
				// Map is built from the raw heightmap split on CRLF, with each non-empty line
				// followed by ';'; for example, "0x\r\n00" appends "0x;00;".
				for (String MapLine : Model.Heightmap.split("\r\n")){

					if (!MapLine.isEmpty() && MapLine != null){
						Model.Map += MapLine + ";" ;				
					}
	
				} AllRoomModels.add(Model);
	
			}

		}catch (Exception e){
			// A failure stops loading, and models added before it stay in the list.
			e.printStackTrace();
		}

	}

	public static RoomModel GetModelByID(String modelID) {

		// Linear search on the exact id. It returns the first match, or null when none matches.
		for (RoomModel m : AllRoomModels)
			if (modelID.equals(m.Id))
				return m;

		return null;

	}

	/**
	 * Only strings that Integer.parseInt accepts count as numeric, so the empty string left by a
	 * trimmed blank is not numeric.
	 */
	public static boolean isNumeric(String str){

		try

		{

			Integer.parseInt(str);
			return true;

		}

		catch(NumberFormatException nfe){

			return false;

		}

	}

}
