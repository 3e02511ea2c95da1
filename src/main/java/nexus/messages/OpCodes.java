/*
 * Holds the 16-bit message header numbers for the client protocol, split into Incoming codes that
 * identify requests read from the client and Outgoing codes that mark packets the server writes.
 * The values are compile-time constants, so code that references them inlines the numbers, and
 * Requests uses the Incoming set as keys of its dispatch map. Incoming and Outgoing are separate
 * number spaces, so the same name can carry different values in each: NormalTalk is 2127 inbound
 * and 39 outbound.
 */
package nexus.messages;

public class OpCodes {

	/**
	 * Although this is an inner, non-static class, its fields are reached as OpCodes.Incoming.X
	 * without any instance, because static final constants are allowed in inner classes.
	 */
	public class Incoming {
		public static final short Release = 4000;
		public static final short TookenEvent = 2709;
		public static final short RC4KeyEvent = 1717;
		public static final short SSOTicket = 554;
		public static final short UserLogin = 2757;
		public static final short ClientStyleEvent = 1957;
		public static final short UserPanel = 1663;
		public static final short SendConsoleMessageEvent = 139;
		public static final short SearchPrinolorEvent = 2492;
		public static final short CatalogCategories = 1832;
		public static final short SendCatalogPage = 1202;
		public static final short BuyShopItems = 209;
		public static final short MeRooms = 3410;
		public static final short NewRoomButton = 1794;
		public static final short SearchRoom = 302;
		public static final short SendSearchedRooms = 3776;
		public static final short DoFavouriteRoom = 498;
		public static final short DoUnFavouriteRoom = 3513;
		public static final short FavouriteRooms = 1386;
		public static final short SendChargedRooms = 3703;
		public static final short SendMostScoredRooms = 2860;
		public static final short PublicRooms = 3381;
		public static final short OpenNavigator = 2266;
		public static final short BuildNewRoom = 1627;
		public static final short SerializeInventoryEvent = 2366;
		public static final short PutItemInFloorEvent = 169;
		public static final short EnterRoom = 2983;
		public static final short EndEnterRoom = 3998;
		public static final short NormalTalk = 2127;
		public static final short ShoutTalk = 3753;
		public static final short WalkInRoom = 3042;
		/**
		 * Dance and StartDancing share 2697, so a map keyed by header cannot tell them apart;
		 * Requests registers only StartDancing, and that one entry also serves this value.
		 */
		public static final short Dance = 2697;
		public static final short ExitRoom = 47;
		/**
		 * Whisper has no entry in Requests.Register, so a lookup of 761 finds no handler.
		 */
		public static final short Whisper = 761;
		public static final short GiveRespects = 381;
		public static final short StartDancing = 2697;
		public static final short Wave = 1400;
		public static final short DoNewMainRoom = 3813;

	}

	/**
	 * Several names in this set share a value, so anything reading the outgoing stream sees each
	 * such pair as a single packet type.
	 */
	public class Outgoing {
		public static final short TookenPacket = 1859;
		public static final short RC4KeyPacket = 1462;
		public static final short InitClientPacket = 128;
		public static final short PersonalRoomPacket = 1052;
		public static final short FavoriteRoomsPacket = 2618;
		public static final short PermissionsPacket = 1314;
		public static final short UserInfoPacket = 2639;
		public static final short Parameters = 2575;
		public static final short ClientStylePacket = 1443;
		public static final short CreditsPacket = 2125;
		public static final short DucketsPacket = 1489;
		public static final short PingPacket = 446;
		public static final short StartEnterRoom = 3559;
		public static final short SendStartRoomInfo = 1492;
		public static final short SendRoomStyle = 3048;
		public static final short SendRoomInfo2 = 3605;
		public static final short SendRoomInfo3 = 2972;
		public static final short SendRoomHeigh = 1921;
		public static final short SendRoomScore = 1929;
		public static final short RoomRelativeMap = 464;
		public static final short RoomPanel = 3795;
		public static final short SendFurnis = 415;
		/**
		 * SendUsersInRoom and UserInfo are both 2621, so either one writes the same header.
		 */
		public static final short SendUsersInRoom = 2621;
		public static final short ObjectParser = 417;
		public static final short ItemsParser = 616;
		public static final short ExtraData = 2562;
		public static final short UserInfo = 2621;
		public static final short RoomEvent = 1352;
		public static final short Walk = 1725;
		public static final short NormalTalk = 39;
		public static final short ShoutTalk = 3960;
		public static final short DeleteUserOfRoom = 429;
		public static final short GiveRespects = 2554;
		public static final short Dance = 3867;
		public static final short DoAction = 3722;
		public static final short RoomInfo = 3717;
		public static final short BuildNewRoom = 719;
		public static final short DoNewHomeYourHouse = 705;
		public static final short CatalogCategories = 2043;
		public static final short CatalogPageAparience = 3691;
		public static final short StartBuyItem = 716;
		public static final short SendFurniInfo = 2913;
		public static final short FinishBuyItem = 3644;
		public static final short LoadFriends = 1536;
		public static final short UserPanel = 2814;
		public static final short SearchFriendsPacket = 3035;
		public static final short UsersUpdatePacket = 3355;
		public static final short SendConsoleMessagePacket = 385;
		/**
		 * SendRooms and SearchRoom are both 2410.
		 */
		public static final short SendRooms = 2410;
		public static final short RoomScreen = 1464;
		public static final short SearchRoom = 2410;
		public static final short DoFavouriteRoom = 859;
		public static final short PublicRooms = 178;
		public static final short SendTags = 3329;
		/**
		 * These two constants are typed int, not short. Both values fit under the short maximum of
		 * 32767, so a writer that takes a short needs an explicit cast but loses nothing.
		 */
		public static final int SerializeInventoryPacket = 1585;
		public static final int SerializeInventory2Packet = 3456;
		public static final short ModerationAlert = 1676;

	}

}
