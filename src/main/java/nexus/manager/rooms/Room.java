/*
 * Holds one room's settings, its current users and its layout, and runs as that room's own thread.
 * Every 500 ms the thread advances each walking user by one path node and sends the walk update to
 * that user and to the others in UsersIn. Movement is driven by user state that other code sets:
 * Path, isWalking and NeedsUpdate. The loop clears isWalking and NeedsUpdate once a path is used
 * up and the final position has been sent. Setting RoomActive to false ends the loop after its
 * current pass and sleep.
 */
package nexus.manager.rooms;

import java.util.ArrayList;
import java.util.HashMap;

import nexus.manager.pathfinder.Node;
import nexus.manager.pathfinder.Rotation;
import nexus.manager.users.User;
import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class Room implements Runnable{
	
	public String Name;
	public String Description;
	public String Owner;
	public String Promotedname;
	public String Promoteddesc;
	public String Wallpaper;
	public String Floor;
	public String Landscape;
	public String Model;
	
	public int Roomid;
	public int State;
	public int Usersmax;
	public int Score;
	public int Category;
	public int VirtualIDCount = 0;
	
	public Boolean Allowpets;
	public Boolean Alloweatpets;
	/**
	 * Volatile, so a false written by another thread is seen at the loop's next check.
	 */
	public volatile Boolean RoomActive = true;
	public Boolean isRoomMuted = false;
	
	public RoomModel RoomMap;
	/**
	 * run reads and changes this list while synchronized on it.
	 */
	public ArrayList<User> UsersIn = new ArrayList<>();
	public HashMap<Integer,Integer> VirtualIdList = new HashMap<>();

	public String[] Tags;

	// Moves walking users one step along their path every 500 ms and broadcasts their positions
	@Override
	public void run() {
		
		
		 while(RoomActive){
			 
			 synchronized (UsersIn){
                 
                 // The loop runs over a copy, so a null entry can be removed, and users can enter or
                 // leave, while it runs.
                 for (User mUser : new ArrayList<>(UsersIn)){
                	 
                     if (mUser == null){
                         UsersIn.remove(mUser);
                         continue;
                     }
                     
                     // Walking needs all three: a non-null path, the flag, and at least one node
                     // left.
                     if ((mUser.Path != null) && mUser.isWalking && (mUser.Path.size() > 0)){

                         // Takes the next node, so each pass of the loop moves the user one step.
                         Node Coord = mUser.Path.poll();
                         // The rotation runs from the current square to the next one, and is
                         // worked out before x and y change.
                         int Rot = Rotation.Calculate(mUser.x, mUser.y, Coord.getxPosition(), Coord.getyPosition());
                         ServerMessage Walk = new ServerMessage(OpCodes.Outgoing.Walk);
                         Walk.writeInt(1);
                         Walk.writeInt(mUser.VirtualId);
                         // The message carries the square being left, and the mv status names the
                         // one being entered. Example: at 3,4 with a next node of 4,4, it sends
                         // 3,4 and mv 4,4,0.0, and afterwards x becomes 4.
                         Walk.writeInt(mUser.x);
                         Walk.writeInt(mUser.y);
                         Walk.writeUTF("0.0");
                         Walk.writeInt(Rot);
                         Walk.writeInt(Rot);
                         Walk.writeUTF("/flatctrl 4/mv "+Coord.getxPosition()+","+Coord.getyPosition()+",0.0//");
                         mUser.userConnection.send(Walk);
                         // The walker was sent the message directly, and its own userName is
                         // passed here so the broadcast leaves it out.
                         SendToRoomUsers(Walk,mUser.userName);
                         // Position and facing are updated only after sending, so the next pass
                         // starts from this node.
                         mUser.x=Coord.getxPosition(); 
                         mUser.y=Coord.getyPosition();
                         mUser.rot=Rot;
                         mUser.rothead=Rot;
                         
                     }else{
                         
                         // Runs once, when the path is used up. Clearing isWalking and setting
                         // NeedsUpdate makes the block below send a position update in this same
                         // pass.
                         if (mUser.isWalking){
                             mUser.isWalking = false;
                             mUser.NeedsUpdate = true;
                         }
                         
                     }
                     
                     // Fires whenever NeedsUpdate is set, whether by the branch above or
                     // elsewhere.
                     if (mUser.NeedsUpdate){
                    	 
                         ServerMessage Walk = new ServerMessage(OpCodes.Outgoing.Walk);
                         Walk.writeInt(1);
                         Walk.writeInt(mUser.VirtualId);
                         Walk.writeInt(mUser.x);
                         Walk.writeInt(mUser.y);
                         Walk.writeUTF("0.0");
                         Walk.writeInt(mUser.rot);
                         Walk.writeInt(mUser.rothead);
                         // Unlike the step message, this status carries no mv target.
                         Walk.writeUTF("/flatctrl 4//");
                         mUser.userConnection.send(Walk);
                         SendToRoomUsers(Walk, mUser.userName);
                         mUser.NeedsUpdate = false;
                         
                     }
                     
                 }
             }
			 
			 // The sleep is outside the synchronized block, so other threads can change UsersIn
			 // between passes.
			 try { Thread.sleep(500); } catch (InterruptedException e) { e.printStackTrace();}
		 }
	}
    
    /**
     * Broadcasts Message over UsersIn. run calls it while holding the UsersIn lock and passes the
     * walker's own userName, so the walker, who already got the message, is skipped.
     */
    public void SendToRoomUsers(ServerMessage Message,String username){
      
        if(username == ""){
        	
            for (User u : UsersIn){
            	
                u.userConnection.send(Message);
                
            }
        }else{
        	
            for (User u : UsersIn){
            	
                if (username != u.userName){
                	
                     u.userConnection.send(Message);
                     
                }
            }
        }
    }
}
