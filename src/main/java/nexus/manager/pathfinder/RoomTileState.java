package nexus.manager.pathfinder;

/**
 * Whether a tile of a room model can be walked on.
 */
public enum RoomTileState {
	/**
	 * Only VALID is walkable; isWalkable treats INVALID and null alike.
	 */
	VALID,
	INVALID
}
