// A stand-in for the Bukkit server API, not the real one: only what the plug-ins and their server call.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	// The hand holds the first slot: an empty one is air.
	private final int heldItemSlot = 0;

	public PlayerInventory(String holder) {
		super(holder);
	}

	/**
	 * The held slot never changes here, unlike Bukkit.
	 */
	public ItemStack getItemInHand() {
		ItemStack item = slots[heldItemSlot];
		return item == null ? new ItemStack(0) : item;
	}
}
