// Stand-in for Bukkit's ChatColor: the colours the plug-in uses.
package org.bukkit;

public enum ChatColor {
	WHITE, AQUA, BLUE, GREEN;

	@Override
	public String toString() {
		return "\u00a7" + "fb9a".charAt(ordinal());
	}
}
