/*
 * Bukkit plugin entry point that serves a set of player commands from one if/else chain in
 * onCommand. On enable it prints a banner, registers the chat and join listener built in the
 * constructor, and writes the default config to disk. onCommand matches the command name
 * case-insensitively and acts on the sender: handing out heavily enchanted items, toggling
 * sneaking, kicking, or applying effects. Only the config reload branch works for non-player
 * senders; every other branch also requires the sender to be a Player.
 */
package me.obratra.theshadbushersplugins;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin{
	public Main plugin;
	private PlayerListener PlayerListener;
	/**
	 * The listener is built here, before onEnable runs, so it already exists when onEnable
	 * registers it; its constructor only stores this reference.
	 */
	public Main(){
		PlayerListener = new PlayerListener(this);
	}
	public ArrayList<String> freeze = new ArrayList<String>();
	@Override
	public void onEnable(){
		System.out.println("**********************************************");
		System.out.println("*****TheOakwalker's Plugin v3.1 enabled!*****");
		System.out.println("**********************************************");
		PluginManager pm = this.getServer().getPluginManager();
		// Registering with this plugin as owner ties the listener's handlers to this plugin.
		pm.registerEvents(PlayerListener, this);
		
		// Config stuff
		this.getConfig().options().copyDefaults(true); // We can now use the default config
		saveConfig(); // And now we save it.
	}
	public void onDisable(){
		System.out.println("**********************************************");
		System.out.println("****TheOakwalker's Plugin v3.1 disabled!*****");
		System.out.println("**********************************************");
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player player = sender instanceof Player ? (Player) sender : null;
		if (cmd.getName().equalsIgnoreCase("chucknorris") && sender instanceof Player){
			// 500 damage is far above the default 20 health points, so the sender normally dies.
			player.damage(500);
		} else if (cmd.getName().equalsIgnoreCase("experience") && sender instanceof Player){
			// Adds 500 levels on top of the sender's current level.
			player.giveExpLevels(500);
		} else if (cmd.getName().equalsIgnoreCase("crafting") && sender instanceof Player){ 
			// A null location with force set to true opens a crafting screen without needing a
			// real crafting table block.
			player.openWorkbench(null, true);
		} else if (cmd.getName().equalsIgnoreCase("shadsword") && sender instanceof Player ){
		    // The item is built from a legacy numeric type id, as in the other item branches
		    // below.
		    ItemStack sword = new ItemStack(276);
		    Inventory inv = player.getInventory();
		 
		    // addUnsafeEnchantment skips Bukkit's level cap and item-type checks, which is what
		    // allows level 127 and enchantments such as DIG_SPEED or SILK_TOUCH on a sword.
		    sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 127);
		    sword.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 127);
		    sword.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 127);
		    sword.addUnsafeEnchantment(Enchantment.DIG_SPEED, 127);
		    sword.addUnsafeEnchantment(Enchantment.DURABILITY, 127);
		    sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 127);
		    sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 127);
		    sword.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 127);
		    sword.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 127);
		    player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You just got a ShadSword!");
		    // The meta is read after the enchantments are added and written back, so the renamed
		    // stack keeps them.
		    ItemMeta im = sword.getItemMeta();
		    im.setDisplayName("ShadSword");
		    sword.setItemMeta(im);
		    // addItem returns any part of the stack that did not fit; that result is not used, so
		    // with a full inventory the sender gets nothing.
		    inv.addItem(sword);
		    
		    // 127 o' Enchants
		} else if (cmd.getName().equalsIgnoreCase("shadpick") && sender instanceof Player ){
		 
			Inventory inv = player.getInventory();
			ItemStack pickaxe = new ItemStack(278);
			
			 pickaxe.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 127);
			 pickaxe.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 127);
			 pickaxe.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 127);
			 pickaxe.addUnsafeEnchantment(Enchantment.DIG_SPEED, 127);
			 pickaxe.addUnsafeEnchantment(Enchantment.DURABILITY, 127);
			 pickaxe.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 127);
			 pickaxe.addUnsafeEnchantment(Enchantment.KNOCKBACK, 127);
			 pickaxe.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 127);
			 // Same set as the sword except LOOT_BONUS_BLOCKS in place of SILK_TOUCH; /shadsilk
			 // builds the SILK_TOUCH variant on the same item id.
			 pickaxe.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 127);
			 
			 player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You just got a ShadPick!");
		     ItemMeta im = pickaxe.getItemMeta();
		     im.setDisplayName("ShadPick");
		     pickaxe.setItemMeta(im);
		     inv.addItem(pickaxe);
		     
		     // 127 o' Enchants
		} else if (cmd.getName().equalsIgnoreCase("shadsilk") && sender instanceof Player ){
			ItemStack pickaxe2 = new ItemStack(278);
			Inventory inv = player.getInventory();
			 
			 pickaxe2.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 127);
			 pickaxe2.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 127);
			 pickaxe2.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 127);
			 pickaxe2.addUnsafeEnchantment(Enchantment.DIG_SPEED, 127);
			 pickaxe2.addUnsafeEnchantment(Enchantment.DURABILITY, 127);
			 pickaxe2.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 127);
			 pickaxe2.addUnsafeEnchantment(Enchantment.KNOCKBACK, 127);
			 pickaxe2.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 127);
			 pickaxe2.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 127);
			 player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You just got a ShadPick with Silk Touch!");
		     ItemMeta im = pickaxe2.getItemMeta();
		     im.setDisplayName("ShadSilk");
		     pickaxe2.setItemMeta(im);
		     inv.addItem(pickaxe2);
		     
		     // ANOTHER 127 o' Enchants
		} else if ( cmd.getName().equalsIgnoreCase("shadbow") && sender instanceof Player ){
			ItemStack bow = new ItemStack(261);
			Inventory inv = player.getInventory();
			 
			// The bow gets the sword's nine enchantments plus the four ARROW_ ones, thirteen in
			// all.
			bow.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 127);
			bow.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 127);
			bow.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 127);
			bow.addUnsafeEnchantment(Enchantment.DIG_SPEED, 127);
			bow.addUnsafeEnchantment(Enchantment.DURABILITY, 127);
			bow.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 127);
			bow.addUnsafeEnchantment(Enchantment.KNOCKBACK, 127);
			bow.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 127);
			bow.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 127);
			bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 127);
			bow.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 127);
			bow.addUnsafeEnchantment(Enchantment.ARROW_FIRE, 127);
			bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 127);
			player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You just got a ShadBow!");
			ItemMeta im = bow.getItemMeta();
		    im.setDisplayName("ShadBow");
		    bow.setItemMeta(im);
		    inv.addItem(bow);
		} else if ( cmd.getName().equalsIgnoreCase("present") && sender instanceof Player ){
			
			ItemStack present = new ItemStack(278);
			Inventory inv = player.getInventory();
			 
			// Fixed, lower levels than the other item commands: 8 for DIG_SPEED, DURABILITY and
			// LOOT_BONUS_BLOCKS, 4 for DAMAGE_ALL.
			present.addUnsafeEnchantment(Enchantment.DIG_SPEED, 8);
			present.addUnsafeEnchantment(Enchantment.DURABILITY, 8);
			present.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 8);
			present.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
			player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " Merry Christmas!");
			ItemMeta im = present.getItemMeta();
		    im.setDisplayName("Present :D");
		    present.setItemMeta(im);
		    inv.addItem(present);
		} else if ( cmd.getName().equalsIgnoreCase("sneak") && sender instanceof Player ){
			// Toggle: the current state picks the message and the opposite state is set, so
			// running the command twice returns to the starting state.
			if (!player.isSneaking()){
				player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You are now sneaking.");
				player.setSneaking(true);
				} else if (player.isSneaking()) {
					player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You are no longer sneaking.");
					player.setSneaking(false);
				}
		} else if ( cmd.getName().equalsIgnoreCase("shadchant") && sender instanceof Player ){
			ItemStack air = new ItemStack(0);
			// An ItemStack built from id 0 supplies the type compared against; a held item of that
			// type takes the else branch and is left unchanged.
			if ( player.getItemInHand().getType() != air.getType() ){
				ItemStack item = player.getItemInHand();
				String iname = player.getItemInHand().toString();
				// The name shown in the reply is the stack's toString with its first nine
				// characters cut off.
				String itemname = iname.substring(9, iname.length());
				// The enchantments go onto the stack returned by getItemInHand; nothing is set
				// back into the hand afterwards.
				item.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 127);
			    item.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 127);
			    item.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 127);
			    item.addUnsafeEnchantment(Enchantment.DIG_SPEED, 127);
			    item.addUnsafeEnchantment(Enchantment.DURABILITY, 127);
			    item.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 127);
			    item.addUnsafeEnchantment(Enchantment.KNOCKBACK, 127);
			    item.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 127);
			    item.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 127);
			    player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " Your " + itemname + " just got ShadChanted!");
			} else  {
				player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " You can't enchant nothing!");
			}
		} else if ( cmd.getName().equalsIgnoreCase("hack") && sender instanceof Player ){
			// The display name is read before the kick and then used in the broadcast to all
			// players; only the sender is kicked.
			String name = player.getDisplayName();
			player.kickPlayer("Kicked: You're not allowed to hack the server!");
			getServer().broadcastMessage(ChatColor.DARK_PURPLE + "[TSBPlugin] " + name + ChatColor.GREEN + " just tried to hack the server with " + ChatColor.RED + "/hack" + ChatColor.GREEN + "!");
			// pranks
		} else if ( cmd.getName().equalsIgnoreCase("getent") && sender instanceof Player){
			// entnum is a double, so the count in the reply prints with a decimal part: 12
			// entities gives "12.0". It is read once, before the loop, so the reply shows the
			// starting count.
			double entnum = player.getWorld().getEntities().size(); // returns how many ents are in the world
			double i = entnum; // sets i to how many ents are in the world
			while (i >= 0){
				player.getWorld().getEntities().remove(0); // removes the first entry of the returned entity list
				i -= 1;
			}
			String worldprimary = player.getWorld().toString(); // gets current player world as text
			int length = worldprimary.length(); //counts length of string
			String world = worldprimary.substring(16, length-1); //removes junk
			player.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " There are " + entnum + " entities in world " + world + "!"); //returns message to sender
			// Returns early with the same value the shared return at the end would give.
			return true;
		} else if ( cmd.getName().equalsIgnoreCase("tsbpreload") ){
			// The only branch without an instanceof Player test, so the console can use it too;
			// reloadConfig rereads the file that saveConfig wrote in onEnable.
			reloadConfig(); // reloads config
			sender.sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " Config reloaded!");
		} else if ( cmd.getName().equalsIgnoreCase("shadop") && sender instanceof Player ){
			// CONFUSION for 400 ticks at amplifier 127 plus 400 fire ticks; at the usual 20 ticks
			// per second both last about 20 seconds.
			player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 400, 127));
			player.setFireTicks(400);
			Location l = player.getLocation();
			World world = player.getWorld();
			// Both the sound effect and the power-0 explosion are placed at the sender's current
			// location.
			world.playEffect(l, Effect.GHAST_SHRIEK, 1);
			world.createExplosion(l, 0);
		} else {
			// Reached both when no name matched and when a player-only command came from a
			// non-player sender; either way this same text is sent and true is returned.
			sender.sendMessage("You must be a player to use this command!");
		}
		return true;
	}
}
