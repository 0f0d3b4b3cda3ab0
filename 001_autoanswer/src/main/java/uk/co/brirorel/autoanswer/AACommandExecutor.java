/*
 * Handles the /aa command: an operator typing "aa reload" rereads the config file from disk and
 * gets a confirmation message.
 */
package uk.co.brirorel.autoanswer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AACommandExecutor implements CommandExecutor{

	private AutoAnswer plugin;
	public AACommandExecutor(AutoAnswer plugin){
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getLabel().equalsIgnoreCase("aa")){
			if(args.length > 0 && args[0].equalsIgnoreCase("reload") && cs.isOp()){
				plugin.reloadConfig();
				cs.sendMessage("AutoAnswer Config Reloaded!");
				return true;
			}
		}
		// Non-operators, missing arguments or other subcommands reach here, and Bukkit then shows
		// the command's usage text.
		return false;
	}
}
