package nexus.manager.pathfinder;

public class Rotation {

	/**
	 * The rotation 0 to 7 of a step: 0 north (y-1), 2 east (x+1), 4 south (y+1), 6 west (x-1),
	 * the odd numbers the diagonals between.
	 */
	public static int Calculate(int x, int y, int toX, int toY) {

		// Only the signs count: (0,0) to (10,1) gives 3, the same as to (1,1). The same tile gives
		// 0.
		int dx = Integer.signum(toX - x), dy = Integer.signum(toY - y);

		if (dx > 0) return dy < 0 ? 1 : dy > 0 ? 3 : 2;
		if (dx < 0) return dy < 0 ? 7 : dy > 0 ? 5 : 6;
		return dy > 0 ? 4 : 0;

	}

}
