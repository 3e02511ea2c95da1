/*
 * Builds a static dispatch table from incoming header numbers to handler objects, and answers
 * whether a given header has a handler. Register must run before existsHeader or any read of
 * mRequests, because the map stays null until then. Each call to Register replaces the map with a
 * fresh one holding 36 entries. The handler objects are created once per Register call and
 * returned on every lookup, so any state a handler keeps is shared by all messages with that
 * header.
 */
package nexus.messages.requests;

import com.prinolor.incoming.shop.BuyShopItemMessageEvent;
import com.prinolor.incoming.shop.CatalogCategoriesMessageEvent;
import com.prinolor.incoming.shop.PageStyleMessageEvent;
import com.prinolor.inconming.friends.SearchPrinolorEvent;
import com.prinolor.inconming.friends.SendConsoleMessageEvent;
import com.prinolor.inconming.friends.UserPanelEvent;
import com.prinolor.inconming.handshacke.ClientStyleEvent;
import com.prinolor.inconming.handshacke.DecRC4KeyEvent;
import com.prinolor.inconming.handshacke.ReadRelease;
import com.prinolor.inconming.handshacke.SSOEvent;
import com.prinolor.inconming.handshacke.TookenEvent;
import com.prinolor.inconming.handshacke.UserLoginEvent;
import com.prinolor.inconming.item.PutItemInFloorEvent;
import com.prinolor.inconming.item.SerializeInventoryEvent;
import com.prinolor.inconming.navigator.BuildNewRoomMessageEvent;
import com.prinolor.inconming.navigator.DoFavouriteRoomMessageEvent;
import com.prinolor.inconming.navigator.DoUnFavouriteRoomMessageEvent;
import com.prinolor.inconming.navigator.MeRoomsMessageEvent;
import com.prinolor.inconming.navigator.MostScoredRoomsMessageEvent;
import com.prinolor.inconming.navigator.NewRoomScreenMessageEvent;
import com.prinolor.inconming.navigator.PublicRoomsMessageEvent;
import com.prinolor.inconming.navigator.SearchMessageEvent;
import com.prinolor.inconming.navigator.SearchRoomsMessageEvent;
import com.prinolor.inconming.navigator.SendChargedRoomsMessageEvent;
import com.prinolor.inconming.navigator.SendFavouriteRoomsMessageEvent;
import com.prinolor.inconming.rooms.DoNewMainRoomMessageEvent;
import com.prinolor.inconming.rooms.EndEnterRoomMessageEvent;
import com.prinolor.inconming.rooms.EnterRoomMessageEvent;
import com.prinolor.inconming.rooms.ExitRoomMessageEvent;
import com.prinolor.inconming.rooms.GiveRespectsMessageEvent;
import com.prinolor.inconming.rooms.RoomWalkMessageEvent;
import com.prinolor.inconming.rooms.ShoutInRoomMessageEvent;
import com.prinolor.inconming.rooms.StartDanceMessageEvent;
import com.prinolor.inconming.rooms.TalkInRoomMessageEvent;
import com.prinolor.inconming.rooms.WaveMessageEvent;

import java.util.HashMap;

import nexus.messages.OpCodes;

public class Requests {

	/**
	 * Keys are boxed Short values and are matched by value through Short.equals, so a primitive
	 * short read from a packet autoboxes to a matching key. The field is public and mutable, so
	 * other code can replace entries after Register.
	 */
	public static HashMap<Short, IMessageEvent> mRequests;

	/**
	 * Every put here uses a distinct Incoming value, so no entry overwrites another. If two
	 * constants ever shared a value, the later put would silently replace the earlier handler.
	 */
	public static void Register() {

		// A new map is built rather than the old one being cleared, so a caller still holding the
		// previous reference keeps seeing the old entries.
		mRequests = new HashMap<Short, IMessageEvent>();

		mRequests.put(OpCodes.Incoming.Release, new ReadRelease());
		mRequests.put(OpCodes.Incoming.TookenEvent, new TookenEvent());
		mRequests.put(OpCodes.Incoming.RC4KeyEvent, new DecRC4KeyEvent());
		mRequests.put(OpCodes.Incoming.SSOTicket, new SSOEvent());
		mRequests.put(OpCodes.Incoming.UserLogin, new UserLoginEvent());
		mRequests.put(OpCodes.Incoming.ClientStyleEvent, new ClientStyleEvent());
		mRequests.put(OpCodes.Incoming.UserPanel, new UserPanelEvent());
		mRequests.put(OpCodes.Incoming.MeRooms, new MeRoomsMessageEvent());
		mRequests.put(OpCodes.Incoming.NewRoomButton, new NewRoomScreenMessageEvent());
		mRequests.put(OpCodes.Incoming.SearchRoom, new SearchRoomsMessageEvent());
		mRequests.put(OpCodes.Incoming.SendSearchedRooms, new SearchMessageEvent());
		mRequests.put(OpCodes.Incoming.DoFavouriteRoom, new DoFavouriteRoomMessageEvent());
		mRequests.put(OpCodes.Incoming.DoUnFavouriteRoom, new DoUnFavouriteRoomMessageEvent());
		mRequests.put(OpCodes.Incoming.FavouriteRooms, new SendFavouriteRoomsMessageEvent());
		mRequests.put(OpCodes.Incoming.SendChargedRooms, new SendChargedRoomsMessageEvent());
		mRequests.put(OpCodes.Incoming.SendMostScoredRooms, new MostScoredRoomsMessageEvent());
		mRequests.put(OpCodes.Incoming.PublicRooms, new PublicRoomsMessageEvent());
		// OpenNavigator (2266) and PublicRooms (3381) are distinct headers, but each gets its own
		// instance of the same handler type, so both requests are handled alike.
		mRequests.put(OpCodes.Incoming.OpenNavigator, new PublicRoomsMessageEvent());
		mRequests.put(OpCodes.Incoming.SendConsoleMessageEvent, new SendConsoleMessageEvent());
		mRequests.put(OpCodes.Incoming.SearchPrinolorEvent, new SearchPrinolorEvent());
		mRequests.put(OpCodes.Incoming.EnterRoom, new EnterRoomMessageEvent());
		mRequests.put(OpCodes.Incoming.EndEnterRoom, new EndEnterRoomMessageEvent());
		mRequests.put(OpCodes.Incoming.WalkInRoom, new RoomWalkMessageEvent());
		// Whisper (761) is not mapped, so existsHeader returns false for it.
		mRequests.put(OpCodes.Incoming.NormalTalk, new TalkInRoomMessageEvent());
		mRequests.put(OpCodes.Incoming.ShoutTalk, new ShoutInRoomMessageEvent());
		mRequests.put(OpCodes.Incoming.GiveRespects, new GiveRespectsMessageEvent());
		// StartDancing is 2697, the same value as Incoming.Dance, so this single entry also covers
		// Dance.
		mRequests.put(OpCodes.Incoming.StartDancing, new StartDanceMessageEvent());
		mRequests.put(OpCodes.Incoming.CatalogCategories, new CatalogCategoriesMessageEvent());
		mRequests.put(OpCodes.Incoming.SendCatalogPage, new PageStyleMessageEvent());
		mRequests.put(OpCodes.Incoming.BuyShopItems, new BuyShopItemMessageEvent());
		mRequests.put(OpCodes.Incoming.Wave, new WaveMessageEvent());
		mRequests.put(OpCodes.Incoming.BuildNewRoom, new BuildNewRoomMessageEvent());
		mRequests.put(OpCodes.Incoming.SerializeInventoryEvent, new SerializeInventoryEvent());
		mRequests.put(OpCodes.Incoming.DoNewMainRoom, new DoNewMainRoomMessageEvent());
		mRequests.put(OpCodes.Incoming.ExitRoom, new ExitRoomMessageEvent());
		mRequests.put(OpCodes.Incoming.PutItemInFloorEvent, new PutItemInFloorEvent());

	}

	/**
	 * Lets a caller check for a handler before fetching one. For example, existsHeader((short)
	 * 2127) is true through NormalTalk. A null header returns false, because HashMap accepts null
	 * in containsKey and no null key is ever stored. If Register has not run, the call throws
	 * NullPointerException.
	 */
	public static boolean existsHeader(Short header) {
		return mRequests.containsKey(header);
	}

}
