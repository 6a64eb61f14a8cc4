// A stand-in for the Bukkit server API, not the real one: only what the plug-ins and their server call.
package org.bukkit.event;

public interface Listener {
}
