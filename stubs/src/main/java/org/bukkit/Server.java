// Stand-in for a Minecraft server: loads plug-ins, passes them chat and commands, shows what players receive.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final Player console = new Player("CONSOLE");
	final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final File pluginsFolder;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		console.setOp(true);
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	// a plug-in jar, or a folder with its classes and plugin.yml
	public void load(File file) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader());
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("plugin.yml")));
		for (String key : yml.getKeys(true)) {
			if (key.matches("commands\\.[^.]+\\.usage")) {
				String label = key.split("\\.")[1];
				commands.put(label, new Command(label, yml.getString(key)));
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getString("main")).getConstructor().newInstance();
		String name = yml.getString("name");
		plugin.init(this, name, new File(pluginsFolder, name));
		plugins.put(name, plugin);
		plugin.onEnable();
	}

	public Player join(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	// returns whether the line shows in chat
	public boolean chat(Player player, String message) throws ReflectiveOperationException {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		// Handlers run on the calling thread, whereas Bukkit fires this event asynchronously for
		// player chat.
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			System.out.println("<" + player.getName() + "> " + message);
		}
		return !event.isCancelled();
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		// Unlike Bukkit's dispatchCommand, an unknown label is silently ignored and nothing is
		// returned.
		if (command != null) {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void shutdown() {
		// Only calls onDisable; listeners, commands and players stay, unlike Bukkit, which stops
		// the whole server.
		for (JavaPlugin plugin : plugins.values()) {
			plugin.onDisable();
		}
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Server server = new Server(new File("plugins"));
		for (String jar : args) {
			server.load(new File(jar));
		}
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String line = input.nextLine();
			String[] said = line.split(": ", 2);
			if (line.startsWith("op ")) {
				server.join(line.substring(3)).setOp(true);
			} else if (line.startsWith("/")) {
				server.dispatchCommand(server.console, line.substring(1));
			} else if (said.length == 2 && said[1].startsWith("/")) {
				server.dispatchCommand(server.join(said[0]), said[1].substring(1));
			} else if (said.length == 2) {
				server.chat(server.join(said[0]), said[1]);
			}
		}
		server.shutdown();
	}
}
