/*
 * A fixed grid coordinate; it defines no equals, so Pathfinder compares nodes by identity.
 */
package nexus.manager.pathfinder;

/**
 * One tile of a path.
 */
public class Node {

	private int xPosition, yPosition;

	public Node(int xPosition, int yPosition) {
		this.xPosition = xPosition;
		this.yPosition = yPosition;
	}

	public int getxPosition() {
		return xPosition;
	}

	public int getyPosition() {
		return yPosition;
	}

}
