// Stand-in for the Bukkit API, which no registry serves here: only what Buffer calls.
package org.bukkit.command;

/** A command that plugin.yml registers; Buffer dispatches on the label alone. */
public class Command {
	/**
	 * Bukkit's Command exposes its name; this one does not.
	 */
	private final String name;

	public Command(String name) {
		this.name = name;
	}
}
