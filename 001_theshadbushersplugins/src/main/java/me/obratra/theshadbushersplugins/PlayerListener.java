/*
 * Chat and join listener registered in the plugin's onEnable: joining players get a welcome line,
 * and each chat message may have its &-codes turned into colors and may trigger one or two private
 * tips to its sender. Both handlers run at HIGHEST priority.
 */
package me.obratra.theshadbushersplugins;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener{ 
	public Main plugin;
	public PlayerListener(Main instance){
		plugin = instance;
	}
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent join){
		join.getPlayer().sendMessage(ChatColor.GREEN + "Welcome to our server! ~TheOakwalker, coder of TheOakwalker's Plugin");
	}
	@EventHandler (priority = EventPriority.HIGHEST)
	public void onPlayerChat(AsyncPlayerChatEvent chat){
		// Chat color
		if (chat.getPlayer().hasPermission("tsbplugin.chatcolor") && chat.getPlayer().hasPermission("tsbplugin.chatcolor")){
			// With the permission, "&ahi" becomes "hi" in green; without it the text is left as
			// typed.
			String message = ChatColor.translateAlternateColorCodes('&', chat.getMessage());
			chat.setMessage(message);
		}
		
		// Text examples
		if (chat.getMessage().toString().matches("(?i).*\\b(staff|op)\\b.*")){
			chat.getPlayer().sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " Want staff/op? Give /shadop a try!");
		} 
		if (chat.getMessage().toString().matches("(?i).*\\b(web|site|website)\\b.*")){
			chat.getPlayer().sendMessage(ChatColor.DARK_PURPLE + "[TSBPlugin]" + ChatColor.GREEN + " Our website is http://craftserver.example/");
		}
}
}
