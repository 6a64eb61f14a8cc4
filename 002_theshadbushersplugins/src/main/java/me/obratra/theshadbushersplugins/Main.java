/*
 * Handles the plugin's startup and shutdown, and every command it answers. On enable it registers
 * the PlayerListener built from this instance, writes the default join message into the config and
 * saves it. onCommand then picks a branch by command name through one if/else chain. Most branches
 * need the sender to be a player; each of those gives that player an item loaded with
 * enchantments, changes the player's state, or acts on their world. tsbpreload works for any
 * sender, and every path returns true, so the server never prints the command's usage text by
 * itself.
 */
package me.obratra.theshadbushersplugins;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin {
	public Main plugin;

	/**
	 * Built while the fields are set up, with this instance, before onEnable runs; it only
	 * receives events once onEnable registers it.
	 */
	private PlayerListener PlayerListener= new PlayerListener(this);
	   
	 //Names of frozen players
		public ArrayList<String> freeze = new ArrayList<String>();
			
	@Override
	public void onEnable() {
			System.out.println("**********************************************");
			System.out.println("****Bramblewick's Plugin v3.4.2 enabled!****");
			System.out.println("**********************************************");
			
			PluginManager pm = getServer().getPluginManager();
			
			//Register events
			pm.registerEvents(PlayerListener, this);
			
			// addDefault together with copyDefaults(true) puts the join message into the loaded
			// config only where that key is missing, so an edited value in the file is kept;
			// saveConfig then writes the merged result back to the plugin's config file.
			FileConfiguration conf = this.getConfig();
			conf.addDefault("Config.joinmessage", ChatColor.GREEN + "Welcome to the server!");
			conf.options().copyDefaults(true);
			
			saveConfig();
	}
	@Override
	public void onDisable() {
		System.out.println("**********************************************");
		System.out.println("***Bramblewick's Plugin v3.4.2 disabled!****");
		System.out.println("**********************************************");
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// player is null for any sender that is not a Player, so each later test sender == player
		// holds only for a player sender; a non-player sending a guarded command matches no branch
		// and falls through to the final else.
		final Player player = sender instanceof Player ? (Player)sender : null;
		if(cmd.getName().equalsIgnoreCase("chucknorris") && sender == player) {
			player.damage(500);
		}
		
		else if(cmd.getName().equalsIgnoreCase("experience") && sender == player) {
			player.giveExpLevels(500);
		}
		
		else if(cmd.getName().equalsIgnoreCase("crafting") && sender == player) {
			// With a null location and force set to true, the crafting view opens without checking
			// for a workbench block.
			player.openWorkbench(null, true);
		}
		
		else if(cmd.getName().equalsIgnoreCase("shadsword") && sender == player) {
			// addUnsafeEnchantment skips Bukkit's level and item-type checks, which is what allows
			// levels such as 9001 and enchantments that do not normally fit the item.
			ItemStack sword = new ItemStack(276);
			Inventory inv = player.getInventory();
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 9001);
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 9001);
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 9001);
			sword.addUnsafeEnchantment(Enchantment.DIG_SPEED, 9001);
			sword.addUnsafeEnchantment(Enchantment.DURABILITY, 9001);
			sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 9001);
			sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 9001);
			sword.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 127);
			player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You just got a ShadSword!");
			// The meta is read from the stack, edited, and written back with setItemMeta; edits to
			// im reach the stack only through that call.
			ItemMeta im = sword.getItemMeta();
			ArrayList<String> lore = new ArrayList<String>();
			im.setDisplayName(ChatColor.GREEN + "ShadSword");
			lore.add(ChatColor.DARK_PURPLE + "Don't mess with the guy who has this sword.");
			im.setLore(lore);
			sword.setItemMeta(im);
			// addItem returns whatever did not fit, and that result is ignored here, so with a
			// full inventory the item is not received.
			inv.addItem(sword);
		}
		
		else if(cmd.getName().equalsIgnoreCase("shadweapon") && sender == player) {
			// Built like shadsword but from a different item id and without the dig-speed and
			// mob-looting enchantments; the message and display name still say ShadSword.
			ItemStack sword = new ItemStack(278);
			Inventory inv = player.getInventory();
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 9001);
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 9001);
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 9001);
			sword.addUnsafeEnchantment(Enchantment.DURABILITY, 9001);
			sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 9001);
			sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 9001);
			player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You just got a ShadSword!");
			ItemMeta im = sword.getItemMeta();
			ArrayList<String> lore = new ArrayList<String>();
			im.setDisplayName(ChatColor.GREEN + "ShadSword");
			lore.add(ChatColor.DARK_PURPLE + "This weapon is capable of complete destruction on a massive scale.");
			im.setLore(lore);
			sword.setItemMeta(im);
			inv.addItem(sword);
		}
		
		else if(cmd.getName().equalsIgnoreCase("shadpick") && sender == player) {
			Inventory inv = player.getInventory();
			ItemStack pickaxe = new ItemStack(278);
			pickaxe.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 9001);
			pickaxe.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 9001);
			pickaxe.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 9001);
			pickaxe.addUnsafeEnchantment(Enchantment.DIG_SPEED, 9001);
			pickaxe.addUnsafeEnchantment(Enchantment.DURABILITY, 9001);
			pickaxe.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 9001);
			pickaxe.addUnsafeEnchantment(Enchantment.KNOCKBACK, 9001);
			pickaxe.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 127);
			pickaxe.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 127);
			player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You just got a ShadPick!");
			ItemMeta im = pickaxe.getItemMeta();
			im.setDisplayName(ChatColor.GREEN + "ShadPick");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.DARK_PURPLE + "Be careful how you mine...");
			im.setLore(lore);
			pickaxe.setItemMeta(im);
			inv.addItem(pickaxe);
		}
		
		else if(cmd.getName().equalsIgnoreCase("shadsilk") && sender == player) {
			// Matches shadpick except that Silk Touch takes the place of block looting.
			ItemStack pickaxe2 = new ItemStack(278);
			Inventory inv = player.getInventory();
			pickaxe2.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 9001);
			pickaxe2.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 9001);
			pickaxe2.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 9001);
			pickaxe2.addUnsafeEnchantment(Enchantment.DIG_SPEED, 9001);
			pickaxe2.addUnsafeEnchantment(Enchantment.DURABILITY, 9001);
			pickaxe2.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 9001);
			pickaxe2.addUnsafeEnchantment(Enchantment.KNOCKBACK, 9001);
			pickaxe2.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 127);
			pickaxe2.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 9001);
			player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You just got a ShadPick with Silk Touch!");
			ItemMeta im = pickaxe2.getItemMeta();
			im.setDisplayName(ChatColor.GREEN + "ShadSilk");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.DARK_PURPLE + "Be careful how you mine...");
			im.setLore(lore);
			pickaxe2.setItemMeta(im);
			
			inv.addItem(pickaxe2);
		}
		
		else if(cmd.getName().equalsIgnoreCase("shadbow") && sender == player) {
			// Starts from the same melee and tool enchantments as the picks and adds the four
			// arrow enchantments on top.
			ItemStack bow = new ItemStack(261);
			Inventory inv = player.getInventory();
			bow.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 9001);
			bow.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 9001);
			bow.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 9001);
			bow.addUnsafeEnchantment(Enchantment.DIG_SPEED, 9001);
			bow.addUnsafeEnchantment(Enchantment.DURABILITY, 9001);
			bow.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 9001);
			bow.addUnsafeEnchantment(Enchantment.KNOCKBACK, 9001);
			bow.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 127);
			bow.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 9001);
			bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 9001);
			bow.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 9001);
			bow.addUnsafeEnchantment(Enchantment.ARROW_FIRE, 9001);
			bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 9001);
			player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You just got a ShadBow!");
			ItemMeta im = bow.getItemMeta();
			im.setDisplayName(ChatColor.GREEN + "ShadBow");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.DARK_PURPLE + "This bow is SO powerful that it ca--*snipe*");
			im.setLore(lore);
			bow.setItemMeta(im);
			
			inv.addItem(bow);
		}
		
		else if(cmd.getName().equalsIgnoreCase("pshadpants") && sender == player) {
			ItemStack pants = new ItemStack(312, 1);
			PlayerInventory inv = player.getInventory();
			pants.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 9001);
			pants.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, 9001);
			pants.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 9001);
			pants.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 9001);
			pants.addUnsafeEnchantment(Enchantment.THORNS, 9001);
			pants.addUnsafeEnchantment(Enchantment.DIG_SPEED, 9001);
			pants.addUnsafeEnchantment(Enchantment.DURABILITY, 9001);
			pants.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 9001);
			pants.addUnsafeEnchantment(Enchantment.KNOCKBACK, 9001);
			pants.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 127);
			pants.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 127);
			pants.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 9001);
			player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You just got some pointy snazzy pants!!");
			ItemMeta im = pants.getItemMeta();
			im.setDisplayName(ChatColor.GREEN + "Pointy ShadPants");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.DARK_PURPLE + "Whoever wears these prickly duds is near invincible, and pointy.");
			im.setLore(lore);
			pants.setItemMeta(im);
			inv.addItem(pants);
		}
		
		else if(cmd.getName().equalsIgnoreCase("shadpants") && sender == player) {
			// Same as pshadpants except that THORNS is left out, which is the only enchantment
			// difference between the two.
			ItemStack pants = new ItemStack(312, 1);
			PlayerInventory inv = player.getInventory();
			pants.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 9001);
			pants.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, 9001);
			pants.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 9001);
			pants.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 9001);
			pants.addUnsafeEnchantment(Enchantment.DIG_SPEED, 9001);
			pants.addUnsafeEnchantment(Enchantment.DURABILITY, 9001);
			pants.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 9001);
			pants.addUnsafeEnchantment(Enchantment.KNOCKBACK, 9001);
			pants.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 127);
			pants.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 127);
			pants.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 9001);
			player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You just got some snazzy pants!!");
			ItemMeta im = pants.getItemMeta();
			im.setDisplayName(ChatColor.GREEN + "ShadPants");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.DARK_PURPLE + "It is said that whoever wears these pants is virtually unstoppable.");
			im.setLore(lore);
			pants.setItemMeta(im);
			inv.addItem(pants);
		}
		
		else if(cmd.getName().equalsIgnoreCase("present") && sender == player) {
			// Unlike the other gifts, this one uses modest levels: 8 for digging, durability and
			// block looting, and 4 for damage.
			ItemStack present = new ItemStack(278);
			Inventory inv = player.getInventory();
			present.addUnsafeEnchantment(Enchantment.DIG_SPEED, 8);
			present.addUnsafeEnchantment(Enchantment.DURABILITY, 8);
			present.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 8);
			present.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
			player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " Merry Christmas!");
			ItemMeta im = present.getItemMeta();
			ArrayList<String> lore = new ArrayList<String>();
			im.setDisplayName(ChatColor.GREEN + "ShadSword");
			lore.add(ChatColor.DARK_PURPLE + "Your present, sir.");
			im.setLore(lore);
			// This overwrites the display name set above, so the item ends up named "Present :D".
			im.setDisplayName(ChatColor.GREEN + "Present :D");
			present.setItemMeta(im);
			inv.addItem(present);
		}
		
		else if(cmd.getName().equalsIgnoreCase("sneak") && sender == player) {
			// Toggles the server-side sneak state: a player who is not sneaking starts, and one
			// who is sneaking stops, each with a matching message.
			if(!(player.isSneaking())) {
				player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You are now sneaking.");
				player.setSneaking(true);
			}
			else if(player.isSneaking()) {
				player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You are no longer sneaking.");
				player.setSneaking(false);
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("shadchant") && sender == player) {
			ItemStack air = new ItemStack(0);
			// The held item's type is compared with the type of a stack created from id 0; a match
			// leads to the refusal message in the else branch.
			if(player.getItemInHand().getType() != air.getType()) {
				ItemStack item = player.getItemInHand();
				String iname = player.getItemInHand().toString();
				// Drops the first nine characters of the stack's toString text and keeps the rest
				// for the message; for a 20-character string that leaves characters 9 to 19,
				// eleven in all.
				String itemname = iname.substring(9, iname.length());
				
				// The enchantments go onto the stack returned by getItemInHand, and nothing is
				// added to the inventory afterwards.
				item.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 9001);
				item.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, 9001);
				item.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 9001);
				item.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 9001);
				item.addUnsafeEnchantment(Enchantment.THORNS, 9001);
				item.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 9001);
				item.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 9001);
				item.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 9001);
				item.addUnsafeEnchantment(Enchantment.DIG_SPEED, 9001);
				item.addUnsafeEnchantment(Enchantment.DURABILITY, 9001);
				item.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 9001);
				item.addUnsafeEnchantment(Enchantment.KNOCKBACK, 9001);
				item.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 127);
				item.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 127);
				player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " Your " + itemname + " just got ShadChanted!");
			}
			else {
				player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You can't enchant nothing!");
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("hack") && sender == player) {
			// The display name is read before kickPlayer so the broadcast can still name the
			// player after they are removed.
			String name = player.getDisplayName();
			player.kickPlayer("Kicked: You're not allowed to hack the server!");
			getServer().broadcastMessage(ChatColor.DARK_PURPLE + "[TSBPlugin] " + name + ChatColor.GREEN + " just tried to hack the server with " + ChatColor.RED + "/hack" + ChatColor.GREEN + "!");
		}
		
		else if(cmd.getName().equalsIgnoreCase("getent") && sender == player) {
			// The count is taken before the loop and is the number reported; because it is a
			// double it prints with a decimal part, so 12 entities show as 12.0.
			double entnum = player.getWorld().getEntities().size();
			double i;
			// Counts down from entnum to 0 inclusive, so it runs entnum + 1 times, and each pass
			// calls remove(0) on the list that getEntities returns.
			for(i = entnum; i >= 0; i = i - 1) {
				player.getWorld().getEntities().remove(0);
			}
			String worldprimary = player.getWorld().toString();
			int length = worldprimary.length();
			// Keeps the world's toString text from index 16 up to, but not including, its last
			// character; a 30-character string gives characters 16 to 28.
			String world = worldprimary.substring(16, length - 1);
			player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " There are " + entnum + " entities in world " + world + "!");
			return true;
		}
		
		else if(cmd.getName().equalsIgnoreCase("tsbpreload")) {
			// Rereads the config from disk, replacing the values held in memory; there is no
			// player check, so the console can use it too.
			reloadConfig();
			sender.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " Config reloaded!");
		}
		
		else if(cmd.getName().equalsIgnoreCase("shadop")) {
			// Gives the player nausea for 400 ticks at amplifier 9001 and sets them burning for
			// 400 ticks, then plays a sound effect and creates a power-0 explosion at their
			// location.
			player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 400, 9001));
			player.setFireTicks(400);
			Location l = player.getLocation();
			World world = player.getWorld();
			world.playEffect(l, Effect.GHAST_SHRIEK, 1);
			world.createExplosion(l, 0F);
			
		}
		
		else {
			// Reached for command names that no branch matches, and for non-player senders of
			// commands that need a player.
			sender.sendMessage("You must be a player to use this command!");
		}
		
		return true;
	}
}
