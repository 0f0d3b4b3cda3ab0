/*
 * Sets up the plugin on enable by declaring default settings, including one sample question with
 * its key words, minimum match count and answer, and writing them to the config file. It then
 * registers the chat listener and the /aa command handler.
 */
package uk.co.brirorel.autoanswer;

import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import uk.co.brirorel.autoanswer.listeners.PlayerListener;

public class AutoAnswer extends JavaPlugin{
	public ArrayList<String> defaultKeyWords = new ArrayList<String>();
	public AACommandExecutor ce = new AACommandExecutor(this);
	public void onEnable(){
		FileConfiguration config = this.getConfig();
		config.addDefault("Enabled", true);
		config.addDefault("Prefix", "AutoAnswer");
		config.addDefault("Cancel Chat", true);
		config.addDefault("Global Answers", false);
		// This sets how many numbered QuestionN sections the chat listener scans.
		config.addDefault("Number of Questions", 1);
		
		defaultKeyWords.add("staff");
		defaultKeyWords.add("moderator");
		defaultKeyWords.add("op");
		defaultKeyWords.add("can");
		defaultKeyWords.add("i");
		defaultKeyWords.add("be");
		
		config.addDefault("Question1.Key Words", defaultKeyWords);
		config.addDefault("Question1.Min Words", 4);
		config.addDefault("Question1.Answer", "No, you cannot be staff at this time, we may be looking for staff in the future!");
		
		this.saveConfig();
		// With copyDefaults on, keys missing from an existing config are filled from the defaults
		// above, while values already set are kept.
		this.getConfig().options().copyDefaults(true);
		this.saveDefaultConfig();
		this.saveConfig();
		this.getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
		this.getLogger().info("AutoAnswer Enabled!");
		this.getCommand("aa").setExecutor(ce);
	}
	public void onDisable(){
		this.getLogger().info("AutoAnswer Disabled!");
	}
}
