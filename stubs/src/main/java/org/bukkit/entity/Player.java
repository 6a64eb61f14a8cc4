// A stand-in for the Bukkit server API, not the real one: only what the plug-ins and their server call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final World world;
	private final Location location = new Location(0, 64, 0);
	private final PlayerInventory inventory;
	private final List<PotionEffect> potionEffects = new ArrayList<PotionEffect>();
	public final List<String> messages = new ArrayList<String>();
	public boolean workbenchOpen;
	private double health = 20;
	private int level;
	private int fireTicks;
	private boolean sneaking;

	public Player(Server server, String name, World world) {
		this.server = server;
		this.name = name;
		this.world = world;
		inventory = new PlayerInventory(name);
	}

	// What a client's typed line does: a command, or a chat line to everyone.
	public void chat(String text) {
		if(text.startsWith("/")) {
			server.dispatch(this, text.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, text);
		server.getPluginManager().callEvent(event);
		server.broadcastMessage("<" + name + "> " + event.getMessage());
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// The permission name is ignored in this stub: operators pass every check and others none,
		// whereas Bukkit checks the named permission and its declared default.
		return server.isOp(name);
	}

	public String getDisplayName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
		show("health " + health);
	}

	public double getHealth() {
		return health;
	}

	public void giveExpLevels(int amount) {
		level += amount;
		show("level " + level);
	}

	public int getLevel() {
		return level;
	}

	public void openWorkbench(Location location, boolean force) {
		// Location and force are ignored in this stub, which always opens the bench; Bukkit opens
		// nothing when force is false and no workbench stands there.
		workbenchOpen = true;
		show("opens a crafting table");
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
		show("sneaking " + sneaking);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		potionEffects.add(effect);
		show("potion effect " + effect);
		return true;
	}

	public List<PotionEffect> getActivePotionEffects() {
		return potionEffects;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
		show("on fire for " + ticks + " ticks");
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void kickPlayer(String reason) {
		server.quit(this);
		show("is kicked: " + reason);
	}

	public boolean isOnline() {
		return server.getPlayer(name) == this;
	}

	private void show(String effect) {
		System.out.println("* " + name + " " + effect);
	}
}
