// A stand-in for a Bukkit server, not the real one: it loads one plug-in jar as a server does and takes
// lines typed by players and by the console. Run: java -jar server.jar PLUGIN.jar
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, JavaPlugin> commands = new LinkedHashMap<String, JavaPlugin>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Set<String> ops = new HashSet<String>();
	// What reaches the console.
	public final List<String> console = new ArrayList<String>();
	private final CommandSender consoleSender = message -> {
		console.add(message);
		System.out.println(message);
	};

	public Server(File folder) {
		this.folder = folder;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.type(line.trim());
		}
		server.stop();
	}

	// Reads plugin.yml through the plug-in's class loader, creates its main class and enables it.
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")) {
			if(in == null) {
				throw new IllegalArgumentException("No plugin.yml in the plug-in");
			}
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		// Only each command's name is registered in this stub; aliases and other entries under a
		// command in plugin.yml are ignored, unlike Bukkit, which also maps the aliases.
		for(String name : ((Map<String, Object>)description.get("commands")).keySet()) {
			commands.put(name.toLowerCase(), plugin);
		}
		plugins.add(plugin);
		// onLoad is never called in this stub, whereas Bukkit calls it on each plug-in before
		// enabling it.
		plugin.onEnable();
		return plugin;
	}

	// "NAME: text" is what player NAME types, joining first; "op NAME" makes an operator; else a console command.
	public void type(String line) {
		int colon = line.indexOf(": ");
		if(line.startsWith("op ")) {
			String name = line.substring(3).trim();
			ops.add(name);
			consoleSender.sendMessage("Made " + name + " an operator");
		} else if(colon > 0 && !line.substring(0, colon).contains(" ")) {
			String name = line.substring(0, colon);
			Player player = players.containsKey(name) ? players.get(name) : join(name);
			player.chat(line.substring(colon + 2));
		} else if(!line.isEmpty()) {
			dispatch(consoleSender, line.startsWith("/") ? line.substring(1) : line);
		}
	}

	public Player join(String name) {
		Player player = new Player(this, name, world);
		players.put(name, player);
		world.players.add(player);
		System.out.println("* " + name + " joins");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		// No event reaches the plug-ins in this stub, while Bukkit calls PlayerKickEvent and
		// PlayerQuitEvent when a player is kicked and leaves.
		players.remove(player.getDisplayName());
		player.getWorld().players.remove(player);
	}

	// Runs a command line through the plug-in whose plugin.yml declares the command.
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		String name = words[0].toLowerCase();
		JavaPlugin plugin = commands.get(name);
		if(plugin == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		try {
			plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch(RuntimeException e) {
			e.printStackTrace(System.out);
			sender.sendMessage("An internal error occurred while running /" + name);
		}
	}

	public void broadcastMessage(String message) {
		for(Player player : new ArrayList<Player>(players.values())) {
			player.sendMessage(message);
		}
		consoleSender.sendMessage(message);
	}

	public void stop() {
		for(JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public boolean isOp(String name) {
		return ops.contains(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
