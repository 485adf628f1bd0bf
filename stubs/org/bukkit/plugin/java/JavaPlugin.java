// Stand-in for the Bukkit API, which no registry serves here: only what Buffer calls. The
// config is real YAML, read and written with snakeyaml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	/**
	 * Set by the server before it creates a plug-in, so that the config can be read while the
	 * plug-in's own fields are initialised.
	 */
	public static File nextDataFolder;

	private final File configFile = new File(nextDataFolder, "config.yml");
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads the data folder's config.yml again, with the jar's config.yml as defaults. */
	public void reloadConfig() {
		// Malformed YAML throws here; Bukkit's loader logs it and goes on.
		try (InputStream file = configFile.exists() ? new FileInputStream(configFile) : null;
				InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			config = new FileConfiguration(read(file), read(bundled));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		configFile.getParentFile().mkdirs();
		try (Writer out = new FileWriter(configFile)) {
			new Yaml(options).dump(getConfig().toSave(), out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}
}
