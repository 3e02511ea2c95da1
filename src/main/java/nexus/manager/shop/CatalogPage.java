package nexus.manager.shop;

/**
 * Plain record filled from one catalogue page row; top pages have ParentID -1.
 */
public class CatalogPage{

	public String PageLayout, PageName, PageHeadline, PageTeaser, PageText1, PageText2, PageTextDetails;
	/**
	 * GetSubpagesByCatID compares ParentID against PageID values to form the tree.
	 */
	public int PageID, ParentID, MinRank, IconID;

}
