/*
 * Plain data holder for one furniture row, filled in by FurniManager.
 */
package nexus.manager.shop;

public class Furni{

	public String SwfName, Type, ExtraData;
	public int FurniID, CatID, Coins, Duckets, Diamonds, FurniSpriteID, Count, LimitedCount, LimitedNow;
	public Boolean CanTrade, CanRecycle, CanStack, CanSell, isLimited;

}
