/*
 * Tests the breadth-first pathfinder on small rooms built from text rows, and checks the rotation
 * for each of the eight step directions.
 */
package nexus.manager.pathfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Queue;

import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomModel;

import org.junit.Test;

public class PathfinderTest {

	/** A room over rows of 0 (walkable) and x. */
	static Room room(String... rows) {
		// Row index is y and character index is x, matching SquareState[x][y]. Tiles that are not
		// '0' stay null, which is not VALID, so they are blocked.
		Room room = new Room();
		room.RoomMap = new RoomModel();
		room.RoomMap.MapSizeX = rows[0].length();
		room.RoomMap.MapSizeY = rows.length;
		// Sized from the first row, so every row has to be the same length.
		room.RoomMap.SquareState = new RoomTileState[rows[0].length()][rows.length];
		for (int y = 0; y < rows.length; y++)
			for (int x = 0; x < rows[y].length(); x++)
				if (rows[y].charAt(x) == '0') room.RoomMap.SquareState[x][y] = RoomTileState.VALID;
		return room;
	}

	static String steps(Queue<Node> path) {
		StringBuilder steps = new StringBuilder();
		// "x,y" for each step; the start tile is not part of the path.
		for (Node node : path) steps.append(node.getxPosition()).append(',').append(node.getyPosition()).append(' ');
		return steps.toString().trim();
	}

	@Test
	public void goesRoundABlockedTile() {
		Room room = room("000",
				"x00",
				"x0x");
		// From 0,0 the only open neighbours are 1,0 and 1,1; 1,2 is one step further from 1,1,
		// giving two steps.
		assertEquals("1,1 1,2", steps(new Pathfinder(room).findPath(0, 0, 1, 2)));
		// 1,0 is blocked, so the walk goes diagonally to 1,1 and then diagonally up to 2,0;
		// diagonals may pass beside blocked tiles.
		assertEquals("1,1 2,0", steps(new Pathfinder(room(
				"0x0",
				"000")).findPath(0, 0, 2, 0)));
	}

	@Test
	public void givesNothingForAGoalItCannotReach() {
		Room room = room("0x0",
				"xx0");
		// All three neighbours of 0,0 are blocked, so the search ends with nothing.
		assertTrue(new Pathfinder(room).findPath(0, 0, 2, 0).isEmpty());
		assertTrue("blocked goal", new Pathfinder(room).findPath(0, 0, 1, 0).isEmpty());
		// The goal fails isWalkable's bounds check before any search starts.
		assertTrue("outside the map", new Pathfinder(room).findPath(0, 0, 5, 5).isEmpty());
	}

	@Test
	public void rotationOfEachDirection() {
		// Each triple is dx, dy and the expected rotation for one step from 5,5.
		int[][] steps = { { 0, -1, 0 }, { 1, -1, 1 }, { 1, 0, 2 }, { 1, 1, 3 }, { 0, 1, 4 }, { -1, 1, 5 }, { -1, 0, 6 }, { -1, -1, 7 } };
		for (int[] step : steps) assertEquals(step[2], Rotation.Calculate(5, 5, 5 + step[0], 5 + step[1]));
	}

}
