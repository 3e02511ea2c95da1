/*
 * Loads rooms from the rooms table into the shared AllRoomsCached map, starts a thread running
 * Room.run for each room it loads, and answers lookups by id, owner and search key, plus two
 * sorted views of the cache. Each loader checks the cache by roomid first and builds a Room from a
 * row only when the id is absent, so a room found by several queries stays one instance with one
 * thread. Every method that touches the database is synchronized on the class, so the check, the
 * thread start and the put happen as one step. A database error is printed and turns into null or
 * a list of whatever was gathered before it.
 */
package nexus.manager.rooms;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import nexus.environment.NexusEnv;
import nexus.manager.users.User;

public class RoomManager {
	
	  /**
	   * The rooms loaded, one instance each; the loaders below add to it while holding the class
	   * lock, and the handlers remove a room when it empties.
	   */
	  public static ConcurrentHashMap<Integer, Room> AllRoomsCached = new ConcurrentHashMap<>();
	
      /**
       * Returns the cached Room for RoomID, or else reads its row, starts its thread and caches
       * it. Null means either that no row matched or that the query failed, and callers cannot
       * tell these apart.
       */
      public static synchronized Room CacheAndGetRoom(int RoomID) {
          
            	if (AllRoomsCached.containsKey(RoomID)) return AllRoomsCached.get(RoomID);
          try (Connection c = NexusEnv.GetDB().getConnection()) {
            	
                PreparedStatement stmt = c.prepareStatement("SELECT * from rooms where roomid = ?");
                stmt.setInt(1, RoomID);
                ResultSet Reader = stmt.executeQuery();
                
                // Closing the connection, also on this early return, closes the statement and
                // result set with it.
                if (Reader.next()) {
                	
                	// A new Room starts with an empty UsersIn and with RoomActive already true.
                	Room room = new Room();
                	
                    room.Name = Reader.getString("name");
                    room.Description = Reader.getString("description");
                    room.Owner = Reader.getString("owner");
                    room.Promotedname =  Reader.getString("promotedname");
                    room.Promoteddesc = Reader.getString("promoteddesc");
                    room.Roomid = Reader.getInt("roomid");
                    room.State = Reader.getInt("state");
                    room.Usersmax = Reader.getInt("usersmax");
                    room.Score = Reader.getInt("score");
                    room.Category = Reader.getInt("category");
                    // Any nonzero column value counts as true, so 1 and 2 both allow pets.
                    room.Allowpets = Reader.getInt("allowpets") != 0;
                    room.Alloweatpets = Reader.getInt("alloweatpets") != 0;
                    // Splits on commas: "sofa,tv" gives two tags, while an empty column gives one
                    // empty tag, not none.
                    room.Tags = Reader.getString("tags").split(",");
                    room.Wallpaper = Reader.getString("wallpaper");
                    room.Floor = Reader.getString("floor");
                    room.Landscape = Reader.getString("landscape");
                    room.Model = Reader.getString("roommodel");
                    // The map is resolved by the model name read just above, so Model has to be
                    // set first.
                    room.RoomMap = RoomModelManager.GetModelByID(room.Model);
                    room.RoomActive = true;
                    
                    // The thread starts before the put, but the class lock is still held, so no
                    // other loader can see the id as missing in between.
                    Thread RoomThread = new Thread(room);
                    RoomThread.start();
                    
                    // Keyed by the roomid read from the row, which equals RoomID because the query
                    // filtered on it.
                    AllRoomsCached.put(room.Roomid,room);
                    
                    return room;
                }
                
            } catch (Exception e) {
                e.printStackTrace();
            }
          
            // Reached when the id has no row, or after an exception has been printed.
            return null;
        }
	
      
      /**
       * Like CacheAndGetRoom, a room loaded here is cached, so its thread is started once.
       */
      public static synchronized Room GetRoomByID(int RoomID) {
    	  
    	  // Uses the same cache check as CacheAndGetRoom, so mixing the two methods for one id
    	  // never loads it twice.
    	  if (AllRoomsCached.containsKey(RoomID)) return AllRoomsCached.get(RoomID);
            try (Connection c = NexusEnv.GetDB().getConnection()) {
            	
                PreparedStatement stmt = c.prepareStatement("SELECT * from rooms where roomid = ?");
                stmt.setInt(1, RoomID);
                
                ResultSet Reader = stmt.executeQuery();
                
                // Only the first matching row is used.
                if (Reader.next()) {
                	
                	Room room = new Room();
                	
                    room.Name = Reader.getString("name");
                    room.Description = Reader.getString("description");
                    room.Owner = Reader.getString("owner");
                    room.Promotedname =  Reader.getString("promotedname");
                    room.Promoteddesc = Reader.getString("promoteddesc");
                    room.Roomid = Reader.getInt("roomid");
                    room.State = Reader.getInt("state");
                    room.Usersmax = Reader.getInt("usersmax");
                    room.Score = Reader.getInt("score");
                    room.Category = Reader.getInt("category");
                    room.Allowpets = Reader.getInt("allowpets") != 0;
                    room.Alloweatpets = Reader.getInt("alloweatpets") != 0;
                    room.Tags = Reader.getString("tags").split(",");
                    room.Wallpaper = Reader.getString("wallpaper");
                    room.Floor = Reader.getString("floor");
                    room.Landscape = Reader.getString("landscape");
                    room.Model = Reader.getString("roommodel");
                    room.RoomMap = RoomModelManager.GetModelByID(room.Model);
                    room.RoomActive = true;
                    
                    Thread RoomThread = new Thread(room);
                    RoomThread.start();
                    
                    AllRoomsCached.put(room.Roomid,room);
                    
                    return room;
                    
                }
                
            } catch (Exception e) {
                // Errors, including a missing column, are only printed; the method then falls
                // through to return null.
                e.printStackTrace();
                
            }

            return null;
        }
      
      /**
       * Uses cached rooms when they exist. Any other matching row is loaded, started and cached.
       */
      public static synchronized List<Room> GetRoomsByOwner(String Owner) {
    	  
    	 // Created before the try, so rooms added before a failure are still returned.
    	 List<Room> RoomOwner = new ArrayList<>();
          
          try {
              
              Connection c = NexusEnv.GetDB().getConnection();
              // Matches every row whose owner column equals Owner, in the order the database
              // returns them.
              PreparedStatement stmt = c.prepareStatement("SELECT * from rooms where owner= ?");
              stmt.setString(1, Owner);
              
              ResultSet Reader = stmt.executeQuery();
              
              while (Reader.next()) {
	            	  
            	  	// The id is read first because it decides whether the rest of the row is
            	  	// needed.
            	  	int RoomID = Reader.getInt("roomid");
            	  	
	            	// A cached room is used as it is in memory, so its fields can differ from the
	            	// row just read.
	            	if (AllRoomsCached.containsKey(RoomID)){
	            		
	            		RoomOwner.add(AllRoomsCached.get(RoomID));     	
	            		
	            	}else{
	            		
		                // Same field mapping as CacheAndGetRoom, so a change to the rooms columns
		                // has to be made in all four loaders.
		                Room room = new Room();
		                	
		                room.Name = Reader.getString("name");
		                room.Description = Reader.getString("description");
		                room.Owner = Reader.getString("owner");
		                room.Promotedname =  Reader.getString("promotedname");
		                room.Promoteddesc = Reader.getString("promoteddesc");
		                room.Roomid = RoomID;
		                room.State = Reader.getInt("state");
		                room.Usersmax = Reader.getInt("usersmax");
		                room.Score = Reader.getInt("score");
		                room.Category = Reader.getInt("category");
		                room.Allowpets = Reader.getInt("allowpets") != 0;
		                room.Alloweatpets = Reader.getInt("alloweatpets") != 0;
		                room.Tags = Reader.getString("tags").split(",");
		                room.Wallpaper = Reader.getString("wallpaper");
		                room.Floor = Reader.getString("floor");
		                room.Landscape = Reader.getString("landscape");
		                room.Model = Reader.getString("roommodel");
		                room.RoomMap = RoomModelManager.GetModelByID(room.Model);
		                room.RoomActive = true;
		                
		                Thread RoomThread = new Thread(room);
		                RoomThread.start();
		                AllRoomsCached.put(RoomID,room);
		                RoomOwner.add(room);
		                
	            	}

              }
              c.close();
              stmt.close();
              Reader.close();
              
              return RoomOwner;
          } catch (Exception e) {
              e.printStackTrace();
          }

          // Reached only after an exception, with the rooms gathered up to that point.
          return RoomOwner;
      }
      
      /**
       * Returns cached rooms only, busiest first: in descending order of how many users are in each.
       */
      public static List<Room> GetChargedRooms() {
  		
    	
		// Not synchronized. It reads the concurrent map while loaders may still add to it, so a
		// room added during the walk may or may not appear.
		List<Room> ChargedRooms = new LinkedList<>();
	    Iterator<Integer> RoomIds = AllRoomsCached.keySet().iterator();
	    
	    while(RoomIds.hasNext()){
	    	
	      int RoomID = RoomIds.next();
	      ChargedRooms.add(AllRoomsCached.get(RoomID));
		  
	    }
	    // Collections.sort is stable, so rooms with equal user counts keep the map's iteration
	    // order. Example: sizes 2, 5, 2 sort to 5, 2, 2.
	    Collections.sort(ChargedRooms, new Comparator<Room>() { 
		  
			  @Override
			  public int compare(Room o1, Room o2) { 
		            
		             // Negative when o1 has more users, which puts it earlier: the reverse of the
		             // natural order.
		             if(o1.UsersIn.size() > o2.UsersIn.size()){
		            	 
		                 return -1;
		                 
		             }else if(o1.UsersIn.size() < o2.UsersIn.size()){
		            	 
		                 return 1;
		                 
		             }else{
		            	 
		                 return 0;
		                 
		              }
		          }	  
		  });

		    return ChargedRooms;
	    	  
      }
      
      /**
       * Returns cached rooms only, sorted in descending order by Score, highest first.
       */
      public static List<Room> GetMostScoredRooms() {
    	  
		// Same walk and stable sort as GetChargedRooms, keyed on Score instead. Example: scores
		// 10, 40, 10 give 40, 10, 10.
		List<Room> MostScoredRooms = new LinkedList<>();
	    Iterator<Integer> RoomIds = AllRoomsCached.keySet().iterator();
	    
	    while(RoomIds.hasNext()){
	    	
	      int RoomID = RoomIds.next();
	      MostScoredRooms.add(AllRoomsCached.get(RoomID));
		  
	    }
	    Collections.sort(MostScoredRooms, new Comparator<Room>() { 
		  
			  @Override
			  public int compare(Room o1, Room o2) { 
		            
		             if(o1.Score > o2.Score){
		            	 
		                 return -1;
		                 
		             }else if(o1.Score < o2.Score){
		            	 
		                 return 1;
		                 
		             }else{
		            	 
		                 return 0;
		                 
		              }
		          }	  
		  });

		    return MostScoredRooms;
	    	  
      }
      
      /**
       * Finds rooms whose name or description contains KEY. Like GetRoomsByOwner, it returns
       * cached instances where they exist and loads, starts and caches the rest. The result
       * follows the database's row order.
       */
      public static synchronized List<Room> SearchRoomByKey(String KEY) {
   		
    	  
    	List<Room> SearchRoomByKey = new ArrayList<>();
        try {
        	
            Connection c = NexusEnv.GetDB().getConnection();
            PreparedStatement Statement = c.prepareStatement("SELECT * FROM rooms WHERE name like ? OR description like ?");
            // Wrapping KEY in % matches it anywhere in the text: art becomes %art%, which finds
            // both the art room and smart home.
            Statement.setString(1, "%"+KEY+"%");
            Statement.setString(2, "%"+KEY+"%");
            ResultSet Reader = Statement.executeQuery();
            
            while (Reader.next()) {

          	 int RoomID = Reader.getInt("roomid");
          	  	
          	 // A room that matches on both name and description still comes back as one row, so it
          	 // is added once.
          	 if (AllRoomsCached.containsKey(RoomID)){
          		 
          		 SearchRoomByKey.add(AllRoomsCached.get(RoomID));     	
          		 
          	 }else{
          		 
               Room room = new Room();
	              
               room.Name = Reader.getString("name");
               room.Description = Reader.getString("description");
               room.Owner = Reader.getString("owner");
               room.Promotedname =  Reader.getString("promotedname");
               room.Promoteddesc = Reader.getString("promoteddesc");
               room.Roomid = RoomID;
               room.State = Reader.getInt("state");
               room.Usersmax = Reader.getInt("usersmax");
               room.Score = Reader.getInt("score");
               room.Category = Reader.getInt("category");
               room.Allowpets = Reader.getInt("allowpets") != 0;
               room.Alloweatpets = Reader.getInt("alloweatpets") != 0;
               room.Tags = Reader.getString("tags").split(",");
               room.Wallpaper = Reader.getString("wallpaper");
               room.Floor = Reader.getString("floor");
               room.Landscape = Reader.getString("landscape");
               room.Model = Reader.getString("roommodel");
               room.RoomMap = RoomModelManager.GetModelByID(room.Model);
               room.RoomActive = true;
	                
               Thread RoomThread = new Thread(room);
               RoomThread.start();
               AllRoomsCached.put(RoomID,room);
               SearchRoomByKey.add(room);
		                
          	 }

            }
            
            c.close();
            Statement.close();
            Reader.close();
              
            return SearchRoomByKey;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception, with the rooms gathered up to that point.
        return SearchRoomByKey;
      }
      
      /**
       * The new id is one more than the highest existing roomid, or 1 when the table is empty, since
       * 0 means no room. Calls take the class lock, so two of them never pick the same id.
       */
      public static synchronized Room ConstructNewRoom(String roomName,String roomModel,User owner) {
    	  
	        try (Connection c = NexusEnv.GetDB().getConnection()) {
	        	
	            // Reads only the row with the highest roomid. Example: a highest id of 41 gives
	            // the new room 42.
	            PreparedStatement Statement = c.prepareStatement("SELECT * from rooms order BY roomid DESC LIMIT 1;");
	            ResultSet rs = Statement.executeQuery();
	            int RoomID = 1;
	            
	            if(rs.next()){
	            	
	               RoomID = rs.getInt("roomid") + 1;
	            	
	            }
	            
	            Room room = new Room();
	              
	             room.Name = roomName;
	             room.Description = "Room Description";
	             // The owner's name goes into Owner, while the INSERT also stores owner.Id in
	             // ownerid, which the Room object does not keep.
	             room.Owner = owner.userName;
	             room.Promotedname =  "";
	             room.Promoteddesc = "";
	             room.Roomid = RoomID;
	             room.State = 0;
	             room.Usersmax = 25;
	             room.Score = 0;
	             room.Category = 0;
	             room.Allowpets = false;
	             room.Alloweatpets = false;
	             // Yields one empty tag, the same as a room loaded with an empty tags column.
	             room.Tags = "".split(",");
	             room.Wallpaper = "160";
	             room.Floor = "140";
	             room.Landscape = "0.0";
	             room.Model = roomModel;
	             room.RoomMap = RoomModelManager.GetModelByID(room.Model);
	             room.RoomActive = true;
	                
	             // The room thread starts after the INSERT, so a failed insert leaves none running.
	             // The defaults in this statement have to stay in step with the field values set
	             // above, or the stored room will differ from the one in memory.
	             PreparedStatement stmt = c.prepareStatement("INSERT INTO `rooms` (`roomid`, `roommodel`, `ownerid`, `name`, `description`, `owner`, `state`, `usersmax`, `score`, `category`, `tags`, `allowpets`, `alloweatpets`, `promotedname`, `promoteddesc`, `usersnow`, `wallpaper`, `floor`, `landscape`) VALUES"+ 
	            		 																							"  (?, ?, ?, ?, 'Room Description', ?, '0', '25', '0', '0', '', '0', '0', '', '', '0', '160', '140', '0.0');");
	             // Bound in placeholder order: roomid, roommodel, ownerid, name, owner. The other
	             // columns are literals in the SQL.
	             stmt.setInt(1, RoomID);
	             stmt.setString(2, roomModel);
	             stmt.setInt(3, owner.Id);
	             stmt.setString(4, roomName);
	             stmt.setString(5,  owner.userName);
	             stmt.execute();
	             
	             Thread RoomThread = new Thread(room);
	             RoomThread.start();
	             AllRoomsCached.put(RoomID,room);
	             
            return room;
          } catch (Exception e) {
            e.printStackTrace();
            // Null for any failure, whether in reading the highest id or in the INSERT.
            return null;
          }
      }
}
