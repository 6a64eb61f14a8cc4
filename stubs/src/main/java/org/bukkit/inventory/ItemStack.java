// A stand-in for the Bukkit server API, not the real one: only what the plug-ins and their server call.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();
	private ItemMeta meta = new ItemMeta();

	public ItemStack(int type) {
		this(type, 1);
	}

	public ItemStack(int type, int amount) {
		// An id with no Material throws here, where Bukkit's getMaterial(int) gives null.
		this.type = Material.getMaterial(type);
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return enchantments;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public String toString() {
		return "ItemStack{" + type + " x " + amount + ", name " + meta.getDisplayName() + ", lore " + meta.getLore() + ", enchantments " + enchantments + "}";
	}
}
