package me.TaltaNex.Plugin.TeddBungee;

import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class Events
 implements Listener
{
 @SuppressWarnings("deprecation")
@EventHandler(priority=10)
 public void onPing(ProxyPingEvent e)
 {
	 ServerPing Conn = e.getResponse();
	   // The raised protocol number no longer matches the client's, so the client shows this text
	   // where the player count would be.
	   Conn.setVersion(new ServerPing.Protocol(
	     Config.slot.replace("{onlineplayers}",""+Conn.getPlayers().getOnline())
	     .replace("{maxplayers}",""+Conn.getPlayers().getMax()),
	     Conn.getVersion().getProtocol() + 18));
	   // This turns the placeholder into a real line break for a two-line MOTD.
	   String motd = Config.motd.replace("{newline}","\n");
	   Conn.setDescription(motd);
	   e.setResponse(Conn);
	   }


}
