/*
 * Starts the server: reads the settings, creates the shared Database, fills the managers' caches
 * from it and then binds the Netty listener. Later database calls go through GetDB, so the order
 * in main matters: settings before the Database, the Database before any loader, and the loaders
 * before bind.
 */
package nexus.environment;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

import nexus.configuration.Configuration;
import nexus.manager.chat.BobbaFilter;
import nexus.manager.rooms.RoomModelManager;
import nexus.manager.shop.CatalogPageManager;
import nexus.manager.shop.FurniManager;
import nexus.manager.users.UserManager;
import nexus.messages.requests.Requests;
import nexus.sockets.ConnectionHandler;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NexusEnv {

	private static final Logger log = LoggerFactory.getLogger(NexusEnv.class);

	/**
	 * Set once in main; GetDB returns null until then.
	 */
	private static Database DB;

	public static Database GetDB() {
		return DB;
	}

	/**
	 * Starts the server; the first argument names the settings file, settings.properties by
	 * default.
	 */
	public static void main(String[] args) throws Exception {

		Configuration.Load(args.length > 0 ? args[0] : "settings.properties");
		// The constructor reads the host, port and name keys, so it has to come after Load.
		DB = new Database();

		UserManager.Init();
		Requests.Register();
		RoomModelManager.Load();
		FurniManager.Load();
		CatalogPageManager.Load();
		BobbaFilter.Load();

		ServerBootstrap bootstrap = new ServerBootstrap(new NioServerSocketChannelFactory(
				Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
		// Each connection gets its own handler, which keeps that connection's user.
		bootstrap.setPipelineFactory(() -> Channels.pipeline(new ConnectionHandler()));

		int port = Integer.parseInt(Configuration.GetKey("Server_port"));
		// Bound last, so no client is accepted while the caches above are still empty; a missing
		// or non-numeric Server_port fails in parseInt before this.
		bootstrap.bind(new InetSocketAddress(port));

		log.info("Nexus is listening on port " + port);
	}

}
