// Stand-in for the Bukkit API, which no registry serves here: only what Buffer calls.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GRAY('7'), GREEN('a'), RED('c'), RESET('r');

	private static final char SECTION = '\u00a7';
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + SECTION + code;
	}

	/** Turns altColorChar into the section sign wherever a colour or format code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			// Takes lower-case codes only; Bukkit also accepts upper case, which it lowers, and x.
			if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(chars[i + 1]) >= 0) {
				chars[i] = SECTION;
			}
		}
		return new String(chars);
	}
}
