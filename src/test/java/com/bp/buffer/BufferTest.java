/*
 * Drives the Buffer plug-in through StandInServer, which prints everything that players and the
 * console receive, and checks that output and the config file on disk. Each test gets a fresh
 * plugins folder and a new server. The server's constructor has already enabled the plug-in, so
 * config.yml exists when the test body starts. type() sends command lines and returns only what
 * those lines printed. Players who joined in one call stay online for the next.
 */
package com.bp.buffer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.yaml.snakeyaml.Yaml;

/** Runs Buffer in the stand-in server, typing commands as players and the console would. */
class BufferTest {
	/**
	 * A new folder for each test, so every server starts without a config.yml of its own.
	 */
	@TempDir
	File plugins;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private StandInServer server;

	@BeforeEach
	void start() throws Exception {
		System.setOut(new PrintStream(out, true, UTF_8));
		server = new StandInServer(plugins);
	}

	@AfterEach
	void restore() {
		System.setOut(stdout);
	}

	/** Types the lines and returns what they printed. */
	private String type(String... lines) {
		out.reset();
		for (String line : lines) {
			server.dispatch(line);
		}
		// Read as UTF-8, the capturing stream's encoding, so that the § signs compare equal.
		return out.toString(UTF_8);
	}

	private File config() {
		// StandInServer puts the data folder at plugins/NAME, taking NAME from plugin.yml.
		return new File(plugins, "Buffer/config.yml");
	}

	private Map<String, Object> bundledDefaults() throws IOException {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			return new Yaml().load(in);
		}
	}

	@Test
	void enableWritesTheBundledDefaults() throws IOException {
		assertEquals(bundledDefaults(), new Yaml().load(Files.readString(config().toPath())));
	}

	@ParameterizedTest
	@CsvSource({
		"buff, buffer.buff, 5, §eAlex §7used the §fBuff§7!",
		"buffvip, buffer.buffvip, 10, §eAlex §7used the §aVIP §7buff!",
		"buffgod, buffer.buffgod, 15, §eAlex §7used the §cGod §7buff!",
		"buffpremium, buffer.buffpremium, 20, §eAlex §7used the §6Premium §7buff!",
		"buffplatinum, buffer.platinum, 25, §eAlex §7used the §bPlatinum §7buff!" })
	void eachTierBuffsThePlayerAndBroadcasts(String label, String node, int amplifier, String message) {
		String printed = type("join Alex " + node, "join Sam", "as Alex " + label);
		assertTrue(printed.contains("Alex gets INCREASE_DAMAGE amplifier " + amplifier + " for 1000000 ticks"), printed);
		assertTrue(printed.contains("Alex hears AMBIENCE_THUNDER"), printed);
		// Broadcasts reach players in join order and then the console, whose lines carry no name
		// prefix.
		assertTrue(printed.contains("[Alex] " + message + "\n[Sam] " + message + "\n" + message + "\n"), printed);
	}

	@Test
	void reloadReadsEditsMadeOnDisk() throws IOException {
		// Written after enable, so only buffreload can pick up the edit; the expected §d comes
		// from &d.
		Files.writeString(config().toPath(), "messages:\n  used-buff: '&dEdited {USERNAME}'\n");
		String printed = type("join Alex buffer.reload buffer.buff", "as Alex buffreload", "as Alex buff");
		assertTrue(printed.contains("[Alex] §7[§cBuffer§7] §r§aPlugin successfully reloaded!"), printed);
		assertTrue(printed.contains("[Alex] §dEdited Alex"), printed);
	}

	@Test
	void disableSavesTheConfigKeepingEditsMadeOnDisk() throws IOException {
		Files.writeString(config().toPath(), "options: {sound: false}\n");
		assertFalse(server.dispatch("stop"));
		// Saving rewrites the edit in block style.
		assertEquals("options:\n  sound: false\n", Files.readString(config().toPath()));
	}

	@Test
	void permissionNodesDecideWhoIsServed() {
		assertTrue(type("join Op buffer.*", "as Op buffgod").contains("Op gets INCREASE_DAMAGE amplifier 15"));
		// buff needs buffer.buff and buffplatinum needs buffer.platinum, so Sam's two nodes earn
		// nothing, not even a refusal.
		assertEquals("", type("join Sam buffer.buffvip buffer.buffplatinum", "as Sam buff", "as Sam buffplatinum"));
		assertEquals("", type("as Sam buffreload"));
	}

	@Test
	void consoleIsRefusedATier() {
		// The console is refused before anything is broadcast, so Sam receives nothing even though
		// he is online.
		assertEquals("§cIt wouldn't make much sense if the console buffed it self.\n", type("join Sam", "buffvip"));
	}

	@Test
	void soundOffStillBuffsAndBroadcasts() throws IOException {
		Files.writeString(config().toPath(), "options:\n  sound: false\n");
		// Reloaded from the console so that sound: false is in force before Alex buffs.
		String printed = type("buffreload", "join Alex buffer.buff", "as Alex buff");
		assertFalse(printed.contains("hears"), printed);
		assertTrue(printed.contains("Alex gets INCREASE_DAMAGE amplifier 5"), printed);
		assertTrue(printed.contains("[Alex] §eAlex §7used the §fBuff§7!"), printed);
	}
}
