// Stand-in for the Bukkit API, which no registry serves here: only what Buffer calls.
package org.bukkit;

/** A place in a world; the stand-in keeps no coordinates, since nothing reads them. */
public class Location {
}
