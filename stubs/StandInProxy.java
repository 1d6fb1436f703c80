// A plain stand-in for the BungeeCord proxy, which no registry serves: it enables the plug-ins
// in plugins/ through the API's PluginManager and answers one server-list ping. Args: ONLINE MAX
import java.io.File;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.Favicon;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class StandInProxy extends ProxyServer {
	private final Logger logger = Logger.getLogger("StandInProxy");
	private final PluginManager pluginManager = new PluginManager(this);

	public static void main(String[] args) {
		StandInProxy proxy = new StandInProxy();
		ProxyServer.setInstance(proxy);
		proxy.pluginManager.detectPlugins(new File("plugins"));
		proxy.pluginManager.loadPlugins();
		proxy.pluginManager.enablePlugins();

		ServerPing ping = new ServerPing(
				new ServerPing.Protocol("StandInProxy " + proxy.getGameVersion(), proxy.getProtocolVersion()),
				new ServerPing.Players(Integer.parseInt(args[1]), Integer.parseInt(args[0]), null),
				"A stand-in proxy", (Favicon) null);
		ServerPing answer = proxy.pluginManager.callEvent(new ProxyPingEvent(null, ping, (event, error) -> {}))
				.getResponse();
		System.out.println("Version: " + answer.getVersion().getName());
		System.out.println("Protocol: " + answer.getVersion().getProtocol());
		System.out.println("MOTD: " + answer.getDescription());
	}

	public Logger getLogger() { return logger; }
	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Fixed values here, whereas BungeeCord derives its game and protocol version from the
	 * protocol versions it supports.
	 */
	public String getGameVersion() { return "1.21"; }
	public int getProtocolVersion() { return 767; }

	/**
	 * From here on every method returns null, 0 or does nothing, where BungeeCord returns its real
	 * name, players, servers, console, plugins folder, scheduler and config, so a plug-in calling
	 * any of them gets nothing usable from this stub.
	 */
	public String getName() { return null; }
	public String getVersion() { return null; }
	public String getTranslation(String name, Object... args) { return null; }
	public Collection<ProxiedPlayer> getPlayers() { return null; }
	public ProxiedPlayer getPlayer(String name) { return null; }
	public ProxiedPlayer getPlayer(UUID uuid) { return null; }
	public Map<String, ServerInfo> getServers() { return null; }
	public ServerInfo getServerInfo(String name) { return null; }
	public ConfigurationAdapter getConfigurationAdapter() { return null; }
	public void setConfigurationAdapter(ConfigurationAdapter adapter) {}
	public ReconnectHandler getReconnectHandler() { return null; }
	public void setReconnectHandler(ReconnectHandler handler) {}
	public void stop() {}
	public void stop(String reason) {}
	public void registerChannel(String channel) {}
	public void unregisterChannel(String channel) {}
	public Collection<String> getChannels() { return null; }
	public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { return null; }
	public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { return null; }
	public CommandSender getConsole() { return null; }
	public File getPluginsFolder() { return null; }
	public TaskScheduler getScheduler() { return null; }
	public int getOnlineCount() { return 0; }
	public void broadcast(String message) {}
	public void broadcast(BaseComponent... message) {}
	public void broadcast(BaseComponent message) {}
	public Collection<String> getDisabledCommands() { return null; }
	public ProxyConfig getConfig() { return null; }
	public Collection<ProxiedPlayer> matchPlayer(String match) { return null; }
	public Title createTitle() { return null; }
	public Unsafe unsafe() { return null; }
}
