package nexus.manager.users;

/**
 * What a user object does when its connection opens and closes.
 */
public interface UserListener {

	public void onConnect();

	public void onDisconnect();

}
