/*
 * Rewrites each proxy ping response. The version name becomes the configured slot text with the
 * player counts filled in, and the description becomes the MOTD with {newline} turned into a line
 * break.
 */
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
	 ServerPing ping = e.getResponse();
	   // Both counts come from the same response, so 3 online out of 100 gives "3/100" with the
	   // default template.
	   ping.setVersion(new ServerPing.Protocol(
	     Config.slot.replace("{onlineplayers}",""+ping.getPlayers().getOnline())
	     .replace("{maxplayers}",""+ping.getPlayers().getMax()),
	     ping.getVersion().getProtocol() + 18));
	   String motd = Config.motd.replace("{newline}","\n");
	   ping.setDescription(motd);
	   e.setResponse(ping);
	   }


}
