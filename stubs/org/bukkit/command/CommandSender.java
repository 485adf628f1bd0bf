// Stand-in for the Bukkit API, which no registry serves here: only what Buffer calls.
package org.bukkit.command;

import java.util.Set;

/** Whoever types a command; this plain one is the console, whose messages go to standard output. */
public class CommandSender {
	private final String name;
	private final Set<String> permissions;

	public CommandSender(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	/** True only for the nodes this sender was given. */
	public boolean hasPermission(String node) {
		// Counts exact nodes only; in Bukkit an unset node falls back to its default.
		return permissions.contains(node);
	}
}
