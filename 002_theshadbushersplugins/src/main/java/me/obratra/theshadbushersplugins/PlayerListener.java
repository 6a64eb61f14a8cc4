/*
 * Handles two player events for the plugin: it greets each player who joins, and in chat it turns
 * &-prefixed colour codes into real colours for holders of tsbplugin.chatcolor. It then privately
 * answers any chat message containing the word staff or op; Main.onEnable registers both handlers.
 */
package me.obratra.theshadbushersplugins;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener {
	
	public Main plugin;
	public PlayerListener(Main instance) {
		plugin = instance;
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent join) {
            Player p = join.getPlayer();
            p.sendMessage(ChatColor.GREEN + "Welcome to our server! TSBPlugin is enabled and working!");
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerChat(AsyncPlayerChatEvent chat) {
		if(chat.getPlayer().hasPermission("tsbplugin.chatcolor")) {
			if(chat.getPlayer().hasPermission("tsbplugin.chatcolor")) {
				String message = ChatColor.translateAlternateColorCodes('&', chat.getMessage());
				chat.setMessage(message);
			}
		}
		
		if(chat.getMessage().toString().matches("(?i).*\\b(staff|op)\\b.*")) {
			chat.getPlayer().sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " Want staff/op? Give /shadop a try!");
		}
	}
}
