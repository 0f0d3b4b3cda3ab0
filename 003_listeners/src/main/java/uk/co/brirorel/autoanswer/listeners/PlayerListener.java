/*
 * Answers chat questions automatically. Each message a player sends is checked against every key
 * under the "Questions & Answers" config section, ignoring case, and each key found in the message
 * sends that key's answer to the sender alone. When ShowMessage.Enabled is false, the original
 * message is also cancelled.
 */
package uk.co.brirorel.autoanswer.listeners;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import uk.co.brirorel.autoanswer.AutoAnswer;

public class PlayerListener implements Listener {

    public AutoAnswer plugin;

    public PlayerListener(AutoAnswer plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        // getKeys(true) includes nested keys as well, and the loop never breaks, so a message
        // containing two keys gets two answers.
        for(String key : plugin.getConfig().getConfigurationSection("Questions & Answers").getKeys(true)) {

            // This is a plain substring test, so a key "ip" also matches "ship".
            if(event.getMessage().toLowerCase().contains(key.toLowerCase()))
            {
                if(plugin.getConfig().getBoolean("ShowMessage.Enabled")) {
                    event.getPlayer().sendMessage("[" + ChatColor.BLUE + "AutoAnswer" + ChatColor.WHITE+"] " + ChatColor.GREEN + plugin.getConfig().getConfigurationSection("Questions & Answers").getString(key));
                } else {
                    // Answer privately and keep the question out of public chat
                    event.getPlayer().sendMessage("[" + ChatColor.BLUE + "AutoAnswer" + ChatColor.WHITE+"] " + ChatColor.GREEN + plugin.getConfig().getConfigurationSection("Questions & Answers").getString(key));
                    // After the first match cancels the message, later matches in the same message
                    // only add more answers.
                    event.setCancelled(true);
                }


            }

        }

    }



}
