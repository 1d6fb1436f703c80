/*
 * onEnable saves the instance and loads the config before registering Events, so the listener
 * reads loaded values. It then fetches an update page and prints whether the page's text contains
 * "1.1". arrayToString joins its arguments with single spaces, and getInstance returns whatever
 * onEnable saved, which is null before enabling.
 */
package me.TaltaNex.Plugin.TeddBungee;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;

public class main
  extends Plugin
{
  private static main INSTANCE;

   public void onEnable()
  {
    INSTANCE = this;
    Config.loadConfig();
    ProxyServer.getInstance().getPluginManager().registerListener(this, new Events());
    // Update check: the page is expected to contain the current version string
    try{
		  URL url = new URL("http://updates.example/teddbungee/1.1.html");
		  InputStream is = (InputStream) url.getContent();
		  BufferedReader br = new BufferedReader(new InputStreamReader(is));
		  String line = null;
		  StringBuffer sb = new StringBuffer();
		  while ((line = br.readLine()) != null) {
		    sb.append(line);
		  }
		  br.close();
		  // The page's lines are joined without separators, so "1.1" can match anywhere in the
		  // text; when it is absent, a newer version is reported.
		  if (!sb.toString().contains("1.1")) {
		    System.out.println("*----------------------------------------------------------------------------------*");
		    System.out.println("[TeddBungee] New version is avaliable! ");
		    System.out.println("[TeddBungee] Your version outdated! Please download new version! ");
		    System.out.println("*----------------------------------------------------------------------------------*");
		    return;
		  }
		  System.out.println("*----------------------------------------------------------------------------------*");
		  System.out.println("[TeddBungee] Not found new version! ");
		  System.out.println("*----------------------------------------------------------------------------------*");
		  return;
		  }catch(Exception e){
			  // Any failure while fetching or reading the page is reported as no new version.
			  System.out.println("[TeddBungee] Not found new version! ");
		  }
		}

   public static String arrayToString(String[] args) {
    String returner = "";
    int length = args.length;
    for (int i = 0; i < length; i++) {
      String s = args[i];
      returner = returner + " " + s;
    }
    // Each element is prefixed with a space, so the first character is dropped: {"a","b"} builds "
    // a b" and returns "a b", while an empty array returns "".
    return returner.isEmpty() ? returner : returner.substring(1);
  }

  public static main getInstance() {
    return INSTANCE;
  }
}
