// A stand-in for the Bukkit server API, not the real one: only what the plug-ins and their server call.
package org.bukkit;

public enum Material {
	AIR(0), BOW(261), DIAMOND_SWORD(276), DIAMOND_PICKAXE(278), DIAMOND_LEGGINGS(312);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/**
	 * Unknown ids throw here; Bukkit returns null.
	 */
	public static Material getMaterial(int id) {
		for(Material material : values()) {
			if(material.id == id) {
				return material;
			}
		}
		throw new IllegalArgumentException("No material with id " + id);
	}
}
