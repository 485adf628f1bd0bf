// Stand-in for the Bukkit API, which no registry serves here: only what Buffer calls.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	private static final CommandSender CONSOLE = new CommandSender("CONSOLE", Set.of());
	/** The online players by name, kept by StandInServer. */
	static final Map<String, Player> ONLINE = new LinkedHashMap<>();

	private Bukkit() {
	}

	public static CommandSender getConsoleSender() {
		return CONSOLE;
	}

	/** Sends the message to every online player and to the console. */
	public static void broadcastMessage(String message) {
		// Reaches every online player whatever their permissions; Bukkit's version checks
		// bukkit.broadcast.user and returns a count.
		ONLINE.values().forEach(player -> player.sendMessage(message));
		CONSOLE.sendMessage(message);
	}
}
