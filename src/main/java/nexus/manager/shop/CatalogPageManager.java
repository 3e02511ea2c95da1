/*
 * Loads every catalogue page into memory once at start. The lookups then scan that list: top
 * categories are the pages with parent -1, subpages are matched by parent id, and a page is found
 * by its own id.
 */
package nexus.manager.shop;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import nexus.environment.NexusEnv;

public class CatalogPageManager{

	/**
	 * In id order, because of the query's ORDER BY; each Load replaces the list with a new one.
	 */
	public static ArrayList<CatalogPage> AllCatalogPages;

	public static void Load(){

		AllCatalogPages = new ArrayList<CatalogPage>();

		try (Connection c = NexusEnv.GetDB().getConnection()) {

			PreparedStatement stmt = c.prepareStatement("SELECT * from catalog_pages ORDER BY id");
			ResultSet Reader = stmt.executeQuery();

			while (Reader.next()){

				CatalogPage page = new CatalogPage();

				page.PageID = Reader.getInt("id");
				page.ParentID = Reader.getInt("parent_id");
				page.MinRank = Reader.getInt("min_rank");
				page.IconID = Reader.getInt("icon_id");
				page.PageLayout = Reader.getString("page_layout");
				page.PageName = Reader.getString("page_name");
				page.PageHeadline = Reader.getString("page_headline");
				page.PageTeaser = Reader.getString("page_teaser");
				page.PageText1 = Reader.getString("page_text1");
				page.PageText2 = Reader.getString("page_text2");
				page.PageTextDetails = Reader.getString("page_text_details");

				AllCatalogPages.add(page);

			}

		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * The top pages, those with no parent.
	 */
	public static ArrayList<CatalogPage> GetAllCatalogCategories() {

		// Top pages are stored with parent_id -1.
		return GetSubpagesByCatID(-1);

	}

	/**
	 * A linear scan on each call, so the result keeps id order; an id that no page has as its
	 * parent gives an empty list.
	 */
	public static ArrayList<CatalogPage> GetSubpagesByCatID(int CATID) {

		ArrayList<CatalogPage> Pages = new ArrayList<CatalogPage>();

		for (CatalogPage page : AllCatalogPages) {
			if (page.ParentID == CATID) {
				Pages.add(page);
			}
		}

		return Pages;

	}

	/**
	 * The first page with this id, or null when there is none, so callers have to check for null.
	 */
	public static CatalogPage GetCatalogPageByID(int ID) {

		for (CatalogPage page : AllCatalogPages) {
			if (page.PageID == ID) {
				return page;
			}
		}

		return null;

	}

}
