/*
 * Checks each chat message against the configured questions. When enough of a question's key words
 * appear, it sends that question's answer, with the configured prefix, either to the sender or to
 * every online player, and can cancel the original message. Players with autoanswer.ignore get no
 * answer. Settings are read from the config on every message, so /aa reload takes effect at once.
 */
package uk.co.brirorel.autoanswer.listeners;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import uk.co.brirorel.autoanswer.AutoAnswer;

public class PlayerListener implements Listener{

	public AutoAnswer plugin;
	public PlayerListener(AutoAnswer plugin){
		this.plugin = plugin;
	}
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event){
		int wordCount = 0;
		if(plugin.getConfig().getBoolean("Enabled")){
			for(int i = 0; i <= plugin.getConfig().getInt("Number of Questions"); i++){
				wordCount = 0;
				for(String word : plugin.getConfig().getStringList("Question" + i + ".Key Words")){
					// The lowercased message is checked for each key word as a substring, and each
					// key word counts at most once. For "can i be staff", the default words staff,
					// can, i and be reach the minimum of 4.
					if(event.getMessage().toLowerCase().contains(word)){
						wordCount++;
						if(wordCount >= plugin.getConfig().getInt("Question" + i + ".Min Words")){
							if(!event.getPlayer().hasPermission("autoanswer.ignore")){
								if(plugin.getConfig().getBoolean("Cancel Chat")){
									event.setCancelled(true);
								}
								if(!plugin.getConfig().getBoolean("Global Answers")){
									event.getPlayer().sendMessage(ChatColor.WHITE + "[" + ChatColor.AQUA + plugin.getConfig().getString("Prefix") + ChatColor.WHITE + "] " + plugin.getConfig().getString("Question" + i + ".Answer"));
								}else{
									for(Player player : Bukkit.getOnlinePlayers()){
										player.sendMessage(ChatColor.WHITE + "[" + ChatColor.AQUA + plugin.getConfig().getString("Prefix") + ChatColor.WHITE + "] " + plugin.getConfig().getString("Question" + i + ".Answer"));
									}
								}
								// answer each question only once per message
								break;
							}
						}

					}
				}
			}
		}
	}
}
