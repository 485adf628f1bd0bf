// Stand-in for the Bukkit API, which no registry serves here: only what Buffer calls.
package org.bukkit.potion;

public enum PotionEffectType {
	/**
	 * Bukkit's PotionEffectType is a class, not an enum.
	 */
	INCREASE_DAMAGE
}
