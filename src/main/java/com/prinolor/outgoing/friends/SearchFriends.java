/*
 * Searches users by name and returns the matches in two groups: users who are already friends of
 * the searcher, then everyone else. Rows from a database query are sorted into the two lists, and
 * each list is written as a count followed by its serialized entries. The database resources are
 * closed only after the message is built.
 */
package com.prinolor.outgoing.friends;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import nexus.environment.NexusEnv;
import nexus.manager.users.User;
import nexus.manager.users.friends.FriendManager;
import nexus.manager.users.friends.SearchFriend;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchFriends
{
	private static final Logger log = LoggerFactory.getLogger(SearchFriends.class);

	public static ServerMessage compose(String Name, User user)
	{

		List<SearchFriend> Friends = new ArrayList<SearchFriend>();
		List<SearchFriend> Others = new ArrayList<SearchFriend>();
		Connection c = NexusEnv.GetDB().getConnection();
		PreparedStatement statement = null;
		ResultSet Query = null;
		try
		{
			statement = c.prepareStatement("SELECT * FROM users WHERE username LIKE ?");
			// Wrapping the name in % makes this a substring match, so searching abc also finds
			// xabcx.
			statement.setString(1, "%" + Name + "%");
			Query = statement.executeQuery();
			while (Query.next())
			{
				int UserId = Query.getInt("id");				
				  if(FriendManager.isFriend(user.Id, UserId))
		           {
	            	      Friends.add(new SearchFriend(UserId, Query.getString("username"), Query.getString("mission"), Query.getString("look"),""));
	            	      // The continue keeps a friend out of the Others list, so each row lands
	            	      // in exactly one list.
	            	      continue;
		           }
	            	   Others.add(new SearchFriend(UserId, Query.getString("username"), Query.getString("mission"), Query.getString("look"),""));	          
			}
		}
		catch (Exception e2)
		{
			// A query failure is only printed. The message is still built from whatever rows were
			// collected before the failure, possibly none.
			e2.printStackTrace();
		}

	
		ServerMessage Search = new ServerMessage(OpCodes.Outgoing.SearchFriendsPacket);
		Search.writeInt(Friends.size());
		for(SearchFriend friend : Friends)
		{
			try
			{
				friend.serialize(Search);
			} catch (Exception e)
			{
				e.printStackTrace();
				log.info(	e.getMessage());
			}
		
		}
		Search.writeInt(Others.size());
		for(SearchFriend other : Others)
		{
			try
			{
				other.serialize(Search);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		
		}
	   
		try
		{
			// If the prepare or query threw, Query or statement is still null here.
			if (Query != null) Query.close();
			if (statement != null) statement.close();
			c.close();
		} catch (SQLException e1)
		{
			e1.printStackTrace();
		}
		log.info("Se envia");

		return Search;
	}
}
