// A stand-in for the Bukkit server API, not the real one: only what the plug-ins and their server call.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
