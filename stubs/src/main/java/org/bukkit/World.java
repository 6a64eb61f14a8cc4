// A stand-in for the Bukkit server API, not the real one: only what the plug-ins and their server call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class World {
	private final String name;
	// The players in this world, its only entities here.
	public final List<Player> players = new ArrayList<Player>();
	public final List<String> events = new ArrayList<String>();

	public World(String name) {
		this.name = name;
	}

	public List<Player> getEntities() {
		return new ArrayList<Player>(players);
	}

	public void playEffect(Location location, Effect effect, int data) {
		record("effect " + effect + " at " + location);
	}

	/**
	 * Only records the event and nothing is damaged, unlike Bukkit.
	 */
	public boolean createExplosion(Location location, float power) {
		record("explosion of power " + power + " at " + location);
		return true;
	}

	private void record(String event) {
		events.add(event);
		System.out.println("* world " + name + ": " + event);
	}

	@Override
	public String toString() {
		return "World{worldname=" + name + "}";
	}
}
