/*
 * Builds the permissions message from two ints, HC first and Admin second, written as given with
 * no checks.
 */
package com.prinolor.outgoing.handshacke;

import nexus.messages.OpCodes;
import nexus.messages.ServerMessage;

public class PermissionsPacket 
{
	public static ServerMessage compose(final int HC, final int Admin)
	{
		ServerMessage Permissions = new ServerMessage(OpCodes.Outgoing.PermissionsPacket);
			Permissions.writeInt(HC);
			Permissions.writeInt(Admin);
		return Permissions;
	}
}
