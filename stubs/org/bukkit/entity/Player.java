// Stand-in for the Bukkit API, which no registry serves here: only what Buffer calls. What
// reaches the player is printed, so that it can be seen.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player extends CommandSender {
	private final Location location = new Location();

	public Player(String name, Set<String> permissions) {
		super(name, permissions);
	}

	/**
	 * Gives the same empty Location on every call; Bukkit returns a fresh copy of the current
	 * position.
	 */
	public Location getLocation() {
		return location;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(getName() + " hears " + sound + " at volume " + volume + ", pitch " + pitch);
	}

	public void addPotionEffect(PotionEffect effect) {
		System.out.println(getName() + " gets " + effect);
	}
}
