package nexus.manager.users;

/**
 * One item in a user's inventory, made from a catalogue furni.
 */
public class UserFurni {

	public int Id, UserId, FurniID, SpriteId;
	public String Type, ExtraData;
	/**
	 * Boxed values taken from the Furni; a null there stays null here.
	 */
	public Boolean CanRecycle, CanTrade, CanStack, CanSell;

}
