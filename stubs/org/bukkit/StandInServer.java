// Stand-in for the Minecraft server, which can't be had here: it does the host's part and no
// more. It loads the plug-in named by plugin.yml, enables it, hands it the commands typed on
// standard input, and disables it on stop or at the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;

	/** Loads and enables the plug-in, whose data folder is pluginsFolder/NAME. */
	@SuppressWarnings("unchecked")
	public StandInServer(File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		commands = (Map<String, Object>) description.get("commands");
		Bukkit.ONLINE.clear();
		JavaPlugin.nextDataFolder = new File(pluginsFolder, (String) description.get("name"));
		// Bukkit loads a plug-in from its jar with a class loader of its own; here the main class
		// comes from the class path.
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/**
	 * Handles one line: join NAME [NODE ...], as NAME LABEL [ARGS ...], stop, or a console
	 * command. Returns false once the server has stopped.
	 */
	public boolean dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = Bukkit.getConsoleSender();
		if (words[0].equals("stop")) {
			plugin.onDisable();
			return false;
		} else if (words[0].equals("join") && words.length > 1) {
			Bukkit.ONLINE.put(words[1], new Player(words[1], Set.copyOf(Arrays.asList(words).subList(2, words.length))));
			return true;
		} else if (words[0].equals("as") && words.length > 2) {
			sender = Bukkit.ONLINE.get(words[1]);
			if (sender == null) {
				System.out.println(words[1] + " is not online");
				return true;
			}
			words = Arrays.copyOfRange(words, 2, words.length);
		}
		if (words[0].isEmpty()) {
			return true;
		}
		if (commands.containsKey(words[0].toLowerCase())) {
			// The result of onCommand is dropped; Bukkit sends the command's usage from plugin.yml
			// when it is false.
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			sender.sendMessage("Unknown command");
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!server.dispatch(line)) {
				return;
			}
		}
		server.dispatch("stop");
	}
}
