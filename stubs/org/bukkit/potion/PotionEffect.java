// Stand-in for the Bukkit API, which no registry serves here: only what Buffer calls.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	/** The duration is in ticks; the amplifier is zero-based. */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	@Override
	public String toString() {
		// Bukkit formats an effect differently; BufferTest matches this wording.
		return type + " amplifier " + amplifier + " for " + duration + " ticks";
	}
}
