// A stand-in for the Bukkit server API, not the real one: only what the plug-ins and their server call.
package org.bukkit.inventory;

public class Inventory {
	private final String holder;
	protected final ItemStack[] slots = new ItemStack[36];

	public Inventory(String holder) {
		this.holder = holder;
	}

	// Each item goes to the first empty slot; with none left it is not taken.
	public void addItem(ItemStack... items) {
		// Items never stack onto equal ones, unlike Bukkit.
		for(ItemStack item : items) {
			for(int i = 0; i < slots.length; i++) {
				if(slots[i] == null) {
					slots[i] = item;
					System.out.println("* " + holder + " gets " + item);
					break;
				}
			}
		}
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}
}
