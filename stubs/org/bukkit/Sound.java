// Stand-in for the Bukkit API, which no registry serves here: only what Buffer calls.
package org.bukkit;

public enum Sound {
	AMBIENCE_THUNDER
}
