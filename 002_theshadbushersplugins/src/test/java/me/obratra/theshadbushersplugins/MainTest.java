/*
 * Runs the plug-in end to end in a small in-process server: before each test a fresh server in a
 * temporary folder loads it through the test class loader and one player joins. Each test then
 * types lines as a player ("NAME: text", a leading slash making a command) or as the console. It
 * then checks what each player and the console received, the player's state and inventory, the
 * world's recorded events or the saved config.
 */
package me.obratra.theshadbushersplugins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	/**
	 * Prefix of the plug-in's tagged replies: purple bracketed name, then green and a space, each
	 * colour rendering as the section sign plus its code.
	 */
	static final String TAG = ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " ";
	@TempDir
	File folder;
	Server server;
	JavaPlugin plugin;
	Player alex;

	/**
	 * Enabling comes before the join, so the plug-in sees the join and its welcome is the player's
	 * first message.
	 */
	@BeforeEach
	void start() throws Exception {
		server = new Server(folder);
		plugin = server.load(getClass().getClassLoader());
		alex = server.join("Alex");
	}

	/**
	 * Returns the newest entry; an empty list makes get(-1) throw, so callers use it only where a
	 * message is expected.
	 */
	static String last(List<String> messages) {
		return messages.get(messages.size() - 1);
	}

	@Test
	void enablesAndDisablesWithBannersAndSavesConfig() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			// A second server is needed because the per-test one enabled the plug-in before
			// capture started; stop() then calls onDisable.
			Server other = new Server(new File(folder, "other"));
			other.load(getClass().getClassLoader());
			other.stop();
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Plugin v3.4.2 enabled!"));
		assertTrue(printed.toString().contains("Plugin v3.4.2 disabled!"));
		// The saved file must hold a joinmessage key, read back as plain text rather than through
		// the config.
		assertTrue(Files.readString(new File(folder, "other/plugins/TSBPlugin/config.yml").toPath()).contains("joinmessage"));
	}

	@Test
	void welcomesAJoiningPlayer() {
		assertEquals(ChatColor.GREEN + "Welcome to our server! TSBPlugin is enabled and working!", alex.messages.get(0));
	}

	@Test
	void chatColoursOnlyForOperatorsAndAnswersTips() {
		Player bob = server.join("Bob");
		server.type("op Alex");
		server.type("Alex: &cgood staff");
		assertEquals("<Alex> \u00A7cgood staff", last(bob.messages));
		assertTrue(alex.messages.contains(TAG + "Want staff/op? Give /shadop a try!"));
		server.type("Bob: &cno tip");
		// Bob's whole list is the welcome and the two chat lines, so a non-operator's line brings
		// no tip and keeps its ampersand.
		assertEquals(List.of(ChatColor.GREEN + "Welcome to our server! TSBPlugin is enabled and working!", "<Alex> \u00A7cgood staff", "<Bob> &cno tip"), bob.messages);
	}

	@Test
	void chucknorrisKills() {
		server.type("Alex: /chucknorris");
		assertEquals(0, alex.getHealth());
	}

	@Test
	void experienceGives500Levels() {
		server.type("Alex: /experience");
		assertEquals(500, alex.getLevel());
	}

	@Test
	void craftingOpensAWorkbench() {
		server.type("Alex: /crafting");
		assertTrue(alex.workbenchOpen);
	}

	@Test
	void giftCommandsGiveTheirItems() {
		// Columns are: command, material, name, lore, enchantment count, one enchantment and its
		// level, and the reply text.
		Object[][] gifts = {
			{"shadsword", Material.DIAMOND_SWORD, "ShadSword", "Don't mess with the guy who has this sword.", 8, Enchantment.DAMAGE_ALL, 9001, "You just got a ShadSword!"},
			{"shadweapon", Material.DIAMOND_PICKAXE, "ShadSword", "This weapon is capable of complete destruction on a massive scale.", 6, Enchantment.KNOCKBACK, 9001, "You just got a ShadSword!"},
			{"shadpick", Material.DIAMOND_PICKAXE, "ShadPick", "Be careful how you mine...", 9, Enchantment.LOOT_BONUS_BLOCKS, 127, "You just got a ShadPick!"},
			{"shadsilk", Material.DIAMOND_PICKAXE, "ShadSilk", "Be careful how you mine...", 9, Enchantment.SILK_TOUCH, 9001, "You just got a ShadPick with Silk Touch!"},
			{"shadbow", Material.BOW, "ShadBow", "This bow is SO powerful that it ca--*snipe*", 13, Enchantment.ARROW_INFINITE, 9001, "You just got a ShadBow!"},
			{"pshadpants", Material.DIAMOND_LEGGINGS, "Pointy ShadPants", "Whoever wears these prickly duds is near invincible, and pointy.", 12, Enchantment.THORNS, 9001, "You just got some pointy snazzy pants!!"},
			{"shadpants", Material.DIAMOND_LEGGINGS, "ShadPants", "It is said that whoever wears these pants is virtually unstoppable.", 11, Enchantment.PROTECTION_FIRE, 9001, "You just got some snazzy pants!!"},
			{"present", Material.DIAMOND_PICKAXE, "Present :D", "Your present, sir.", 4, Enchantment.DAMAGE_ALL, 4, "Merry Christmas!"}};
		// addItem takes the first empty slot and the inventory starts empty, so gift i ends up in
		// slot i.
		for(int i = 0; i < gifts.length; i++) {
			server.type("Alex: /" + gifts[i][0]);
			ItemStack item = alex.getInventory().getItem(i);
			assertEquals(gifts[i][1], item.getType());
			// Names are expected in green, and lore as one purple line.
			assertEquals(ChatColor.GREEN + (String)gifts[i][2], item.getItemMeta().getDisplayName());
			assertEquals(List.of(ChatColor.DARK_PURPLE + (String)gifts[i][3]), item.getItemMeta().getLore());
			assertEquals(gifts[i][4], item.getEnchantments().size());
			assertEquals(gifts[i][6], item.getEnchantments().get(gifts[i][5]));
			assertEquals(TAG + gifts[i][7], last(alex.messages));
		}
		// Eight gifts fill slots 0 to 7; an empty slot 8 shows that no command gave an extra item.
		assertNull(alex.getInventory().getItem(gifts.length));
	}

	@Test
	void sneakToggles() {
		server.type("Alex: /sneak");
		assertTrue(alex.isSneaking());
		assertEquals(TAG + "You are now sneaking.", last(alex.messages));
		server.type("Alex: /sneak");
		assertFalse(alex.isSneaking());
		assertEquals(TAG + "You are no longer sneaking.", last(alex.messages));
	}

	@Test
	void shadchantEnchantsTheHeldItemButNotAnEmptyHand() {
		server.type("Alex: /shadchant");
		assertEquals(TAG + "You can't enchant nothing!", last(alex.messages));
		assertEquals(Material.AIR, alex.getItemInHand().getType());
		server.type("Alex: /shadsword");
		// The sword from /shadsword is in slot 0, the held slot, with 8 enchantments before this.
		server.type("Alex: /shadchant");
		// Enchantments are keyed by type, so 14 is the number of distinct ones once /shadchant has
		// added to the sword's 8.
		assertEquals(14, alex.getItemInHand().getEnchantments().size());
		assertEquals(9001, alex.getItemInHand().getEnchantments().get(Enchantment.THORNS));
		// The reply embeds the item's toString, so only its start and end are pinned.
		assertTrue(last(alex.messages).startsWith(TAG + "Your {DIAMOND_SWORD x 1"));
		assertTrue(last(alex.messages).endsWith(" just got ShadChanted!"));
	}

	@Test
	void hackKicksAndTellsEveryone() {
		Player bob = server.join("Bob");
		server.type("Alex: /hack");
		assertFalse(alex.isOnline());
		String broadcast = ChatColor.DARK_PURPLE + "[TSBPlugin] Alex" + ChatColor.GREEN + " just tried to hack the server with " + ChatColor.RED + "/hack" + ChatColor.GREEN + "!";
		assertEquals(broadcast, last(bob.messages));
		assertEquals(broadcast, last(server.console));
	}

	@Test
	void getentCountsThePlayersInTheWorld() {
		server.join("Bob");
		server.type("Alex: /getent");
		// Two players are the world's only entities, and the count prints as a double.
		assertEquals(TAG + "There are 2.0 entities in world world!", last(alex.messages));
	}

	@Test
	void tsbpreloadReadsTheConfigAgainForPlayersAndConsole() throws Exception {
		// Overwriting the file first means the value can only come from reading it again.
		Files.writeString(new File(folder, "plugins/TSBPlugin/config.yml").toPath(), "motd: hello\n");
		server.type("Alex: /tsbpreload");
		assertEquals("hello", plugin.getConfig().get("motd"));
		assertEquals(TAG + "Config reloaded!", last(alex.messages));
		// With no NAME: prefix, the console runs the command and gets the reply.
		server.type("tsbpreload");
		assertEquals(TAG + "Config reloaded!", last(server.console));
	}

	@Test
	void shadopConfusesBurnsAndExplodes() {
		server.type("Alex: /shadop");
		assertEquals("CONFUSION for 400 ticks at amplifier 9001", alex.getActivePotionEffects().get(0).toString());
		assertEquals(400, alex.getFireTicks());
		assertEquals(List.of("effect GHAST_SHRIEK at (0.0, 64.0, 0.0)", "explosion of power 0.0 at (0.0, 64.0, 0.0)"), alex.getWorld().events);
	}

	@Test
	void consoleIsNotAPlayer() {
		server.type("experience");
		assertEquals("You must be a player to use this command!", last(server.console));
	}
}
