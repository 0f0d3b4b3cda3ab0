/*
 * Sets up the plugin's config with a default prefix, keyword threshold, chat cancelling and one
 * sample question, writes it to disk, then registers the chat listener that answers questions
 * using that config.
 */
package uk.co.brirorel.autoanswer;

import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import uk.co.brirorel.autoanswer.listeners.PlayerListener;

public class AutoAnswer extends JavaPlugin {

	public ArrayList<String> defaultKeyWords = new ArrayList<String>();

	public void onEnable(){
		FileConfiguration config = getConfig();

		config.addDefault("Prefix", "AutoAnswer");
		config.addDefault("Key Words.Min Words", 4);
		config.addDefault("Cancel Chat", true);
		config.addDefault("Number of Questions", 1);

		defaultKeyWords.add("staff");
		defaultKeyWords.add("moderator");
		defaultKeyWords.add("op");
		defaultKeyWords.add("can");
		defaultKeyWords.add("i");
		defaultKeyWords.add("be");

		config.addDefault("Question1.Key Words", defaultKeyWords);
		config.addDefault("Question1.Answer", "No, you cannot be staff at this time, we may be looking for staff in the future!");

		saveConfig();

		// With copyDefaults on, the saves that follow write any missing default keys into the
		// config file, so every option shows up there for editing.
		getConfig().options().copyDefaults(true);

		saveDefaultConfig();

		saveConfig();

		getServer().getPluginManager().registerEvents(new PlayerListener(this), this);

		getLogger().info("AutoAnswer Enabled!");
	}

	public void onDisable(){
		getLogger().info("AutoAnswer Disabled!");
	}
}
