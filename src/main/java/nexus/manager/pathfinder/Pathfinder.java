package nexus.manager.pathfinder;

import java.util.ArrayDeque;
import java.util.LinkedList;
import java.util.Queue;

import nexus.manager.rooms.Room;
import nexus.manager.rooms.RoomModel;

/**
 * Finds the shortest walk over a room's valid tiles, in the eight directions.
 */
public class Pathfinder {

	private RoomModel Map;

	public Pathfinder(Room room) {
		this.Map = room.RoomMap;
	}

	/**
	 * The steps from the tile after the start to the goal; empty when the goal can't be reached.
	 */
	public Queue<Node> findPath(int x, int y, int goalX, int goalY) {

		LinkedList<Node> Path = new LinkedList<Node>();
		// The path is also empty when start equals goal, since the start tile is never added.
		if (!isWalkable(x, y) || !isWalkable(goalX, goalY)) return Path;

		// Breadth first from the start; each tile keeps the tile it was reached from.
		Node[][] From = new Node[Map.MapSizeX][Map.MapSizeY];
		Queue<Node> Open = new ArrayDeque<Node>();
		Node Start = new Node(x, y);
		// The start points to itself, which marks it visited. The walk back below stops at it by
		// identity.
		From[x][y] = Start;
		Open.add(Start);

		while (!Open.isEmpty()) {

			Node Current = Open.poll();

			if (Current.getxPosition() == goalX && Current.getyPosition() == goalY) {
				// Walking back from the goal and prepending each step makes the queue run
				// start-side first, without the start tile.
				for (Node Step = Current; Step != Start; Step = From[Step.getxPosition()][Step.getyPosition()])
					Path.addFirst(Step);
				return Path;
			}

			// Neighbours go x-1 before x+1 and y-1 before y+1. Among equal-length paths, this
			// order picks the one returned. Diagonals are taken whatever the side tiles are.
			// dx=dy=0 is the current tile, which is already marked.
			for (int dx = -1; dx <= 1; dx++) {
				for (int dy = -1; dy <= 1; dy++) {
					int nx = Current.getxPosition() + dx, ny = Current.getyPosition() + dy;
					if (isWalkable(nx, ny) && From[nx][ny] == null) {
						From[nx][ny] = Current;
						Open.add(new Node(nx, ny));
					}
				}
			}

		}

		return Path;

	}

	private boolean isWalkable(int x, int y) {
		// Bounds are checked first so the arrays are never indexed outside. A null state counts as
		// blocked.
		return x >= 0 && y >= 0 && x < Map.MapSizeX && y < Map.MapSizeY
				&& Map.SquareState[x][y] == RoomTileState.VALID;
	}

}
