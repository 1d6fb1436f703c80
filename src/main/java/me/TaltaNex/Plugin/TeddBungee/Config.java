/*
 * Loads the slot and MOTD templates from plugins/TeddBungee/config.ini into static fields that
 * Events reads on each ping. On first run loadConfig creates the folder and file and writes
 * default Slot and Motd entries; otherwise it reads the existing file. Either way, each value
 * passes through unicode and then colorize.
 */
package me.TaltaNex.Plugin.TeddBungee;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Properties;

public class Config {
	public BufferedReader reader;
	public String read;
 
	/**
	 * These defaults stay in effect until loadConfig assigns new values, and also when loadConfig
	 * throws, since its catch block ignores the exception.
	 */
	public  static String slot = "{onlineplayers}/{maxplayers}";
	 public static String motd = "First Line {newline} Second Line";
	 public static void loadConfig(){
		    String folder = "plugins/TeddBungee/";
		    String filename = "config.ini";

		    Properties config = new Properties();
		    try {
		      File dir = new File(folder);
		      if (!dir.exists()) {
		        dir.mkdirs();
		      }
		      File file = new File(folder + filename);
		      if (!file.exists()) {
		        file.createNewFile();

		        FileReader reader = new FileReader(file);
		        // The file was just created, so it is empty and only the two defaults set below
		        // get stored.
		        config.load(reader);
		        reader.close();
		        config.setProperty("Slot", "{onlineplayers}/{maxplayers}");
		        config.setProperty("Motd", "First Line {newline} Second Line");
		        FileWriter writer = new FileWriter(file);
		        config.store(writer, "TeddBungee by ExampleAuthor");
		        writer.close();
		        } else {
		        FileReader reader = new FileReader(file);
		        config.load(reader);
		        reader.close();
		      }

		      slot = colorize(unicode(config.getProperty("Slot", "{onlineplayers}/{maxplayers}")));
		      motd = colorize(unicode(config.getProperty("Motd", "First Line {newline} Second Line")));
		      } catch (Exception localException) {
		      }
		  }
		  public static String colorize(String message) {
		    // Replaces '&' followed by a code character (0-9, a-f, k-o or r) with '§' and that
		    // character, so "&aHi" becomes "§aHi".
		    return message.replaceAll("&([0-9a-fk-or])", "§$1");
		  }
  public static String unicode(String string)
 {
	  return 
	    string
	    .replace("<3", "❤")
	    .replace("[**]", "✹")
		.replace("[p]", "●")
		.replace("[v]", "✔")
		.replace("[+]", "◆")
		.replace("[++]", "✦")
	    .replace("[cross]", "✠")
	    .replace("[arrow_right]", "➡")
	    .replace("[arrow_down]", "⬇")
	    .replace("[arrow_left]", "⬅")
	    .replace("[arrow_up]", "⬆");
}
}
