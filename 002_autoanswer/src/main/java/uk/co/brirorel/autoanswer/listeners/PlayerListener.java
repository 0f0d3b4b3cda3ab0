/*
 * Answers chat questions automatically by checking each message against every configured
 * question's keyword list. When enough keywords appear, only the sender gets that question's
 * answer, and the original message can also be cancelled.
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
        int wordCount = 0;
        int questionNumber = 0;
        boolean shouldSendMessage = false;
        // Runs from 0 to the question count inclusive; a missing Question0 section yields an empty
        // keyword list, so questions are in effect numbered from 1.
        for (int i = 0; i <= plugin.getConfig().getInt("Number of Questions"); i++) {
            wordCount = 0;
            for (String word : plugin.getConfig().getStringList("Question" + i + ".Key Words")) {
                // Substring match on the lowercased message, so keywords must be lowercase and
                // short ones like i also match inside other words; with the defaults, "can i be
                // staff" reaches 4 at "be".
                if (event.getMessage().toLowerCase().contains(word)) {
                    if (wordCount < plugin.getConfig().getInt("Key Words.Min Words")) {
                        wordCount++;
                    }
                    if (wordCount >= plugin.getConfig().getInt("Key Words.Min Words")) {
                        if (event.getPlayer().hasPermission("autoanswer.ignore")) {
                            continue;
                        } else {
                            if (plugin.getConfig().getBoolean("Cancel Chat")) {
                                event.setCancelled(true);
                            }
                            shouldSendMessage = true;
                            // A later matching question overwrites this, so the highest-numbered
                            // match's answer is the one sent.
                            questionNumber = i;
                        }
                    }
                }
            }
        }

        if (shouldSendMessage) {
            event.getPlayer().sendMessage(ChatColor.WHITE + "[" + ChatColor.AQUA +
                    plugin.getConfig().getString("Prefix") + ChatColor.WHITE + "] " +
                    plugin.getConfig().getString("Question" + questionNumber + ".Answer"));
        }
    }
}
