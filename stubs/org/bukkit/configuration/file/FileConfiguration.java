// Stand-in for the Bukkit API, which no registry serves here: only what Buffer calls.
package org.bukkit.configuration.file;

import java.util.Map;

/** A plug-in's config: the values read from its file, with the bundled defaults behind them. */
public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private boolean copyDefaults;

	/**
	 * Bukkit's FileConfiguration is abstract and has no such constructor.
	 */
	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	/** The stand-in keeps its one option on the config itself. */
	public FileConfiguration options() {
		// Bukkit returns a separate FileConfigurationOptions object; here it is the config itself.
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	/** Reads a dotted path such as messages.used-buff; null when neither the file nor the defaults hold it. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/** What saving writes: the values, with the defaults copied in first when copyDefaults is set. */
	public Map<String, Object> toSave() {
		if (copyDefaults) {
			copyInto(values, defaults);
		}
		return values;
	}

	private Object get(String path) {
		Object value = lookup(values, path);
		return value != null ? value : lookup(defaults, path);
	}

	private static Object lookup(Object section, String path) {
		for (String key : path.split("\\.")) {
			section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
		}
		return section;
	}

	@SuppressWarnings("unchecked")
	private static void copyInto(Map<String, Object> into, Map<String, Object> from) {
		from.forEach((key, value) -> {
			Object have = into.putIfAbsent(key, value);
			if (have instanceof Map && value instanceof Map) {
				copyInto((Map<String, Object>) have, (Map<String, Object>) value);
			}
		});
	}
}
