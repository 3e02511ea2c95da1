/*
 * Holds one room layout as public fields and no methods. RoomManager sets each Room's RoomMap to
 * one from RoomModelManager.GetModelByID, keyed by the room's model name.
 */
package nexus.manager.rooms;

import nexus.manager.pathfinder.RoomTileState;

public class RoomModel {
	
	public String Id;
	public String Heightmap;
	public String PublicItems;
	public String Map = "";
	public String RelativeMap = "";
	public int Door_x;
	public int Door_y;
	public int Door_z;
	public int Door_dir;
	public int Divisor;
	public int MapSizeX;
	public int MapSizeY;
	public int MapSize;
	public int OPEN = 0;
	public int CLOSED = 1;
	public boolean ClubOnly;
	public int[][] Squares;
	public double[][] SquareHeight;
	public RoomTileState[][] SquareState;
}
