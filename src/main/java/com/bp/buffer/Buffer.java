/*
 * Gives a player a long Strength effect at one of five fixed amplifiers, chosen by the command
 * alias typed, and announces it to the whole server with a config-driven message. A sixth command
 * reloads the config and writes it back. Bukkit calls onEnable first, which merges the bundled
 * default config into the file on disk, so the message and option keys that onCommand reads later
 * exist. onCommand tests the label against each command name in turn. Each buff branch checks that
 * the sender is a player holding the tier's own permission or buffer.*, then optionally plays a
 * thunder sound before applying the effect and broadcasting.
 */
package com.bp.buffer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Buffer extends JavaPlugin{
	/**
	 * Evaluated once in the constructor, before onEnable has run registerConfig, so it holds the
	 * message as the config stood at construction; reloads through buffreload do not update it. It
	 * turns & colour codes into Bukkit's section-sign codes.
	 */
	public String Blockmsg = (ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.buffblockmsg")));
	/**
	 * Has no trailing reset, so chat messages append ChatColor.RESET themselves before their own
	 * colour, as buffreload does.
	 */
	public static String chatPrefix = ChatColor.GRAY + "[" + ChatColor.RED + "Buffer" + ChatColor.GRAY + "] " ;
	/**
	 * The RESET at the end stops the gray bracket colour from carrying into text appended after
	 * it.
	 */
	public static final String consolePrefix = ChatColor.GRAY + "[" + ChatColor.RED + "Buffer" + ChatColor.GRAY + "]" + ChatColor.RESET + " ";
	
	
	public void onEnable(){
			
		// Must run before anything reads message or option keys, so the defaults are both on disk
		// and in memory.
		this.registerConfig();
			
			Bukkit.getConsoleSender().sendMessage(consolePrefix + ChatColor.AQUA + "---------------------------------");
			Bukkit.getConsoleSender().sendMessage(consolePrefix + ChatColor.GREEN + "Enableing Modules...");
			Bukkit.getConsoleSender().sendMessage(consolePrefix + ChatColor.GREEN + "Modules and plugin enabled!");
			Bukkit.getConsoleSender().sendMessage(consolePrefix + ChatColor.AQUA + "---------------------------------");
	}

	public void onDisable(){
		// Reads the file first, as buffreload does, so edits made on disk while running are kept.
		this.reloadConfig();
		this.saveConfig();
		Bukkit.getConsoleSender().sendMessage(consolePrefix + ChatColor.AQUA + "---------------------------------");
		Bukkit.getConsoleSender().sendMessage(consolePrefix + ChatColor.GREEN + "Disableing Modules...");
		Bukkit.getConsoleSender().sendMessage(consolePrefix + ChatColor.GREEN + "Modules and plugin disabled!");
		Bukkit.getConsoleSender().sendMessage(consolePrefix + ChatColor.AQUA + "---------------------------------");

	}
	
	
	/**
	 * Always returns true, even when no label matches or a permission is missing, so Bukkit never
	 * prints the command's usage text. Labels are compared case-insensitively against the alias
	 * actually typed, and since the names are distinct at most one branch runs per call.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if (commandLabel.equalsIgnoreCase("buff")){
			String playername = sender.getName();
			
			if (sender instanceof Player) {
			
				// A player lacking both permissions falls through silently and gets no effect and
				// no message.
				if (sender.hasPermission("buffer.buff") || (sender.hasPermission("buffer.*"))) {
	        
			 
			// The two branches differ only in the sound; both apply the same effect and send the
			// same broadcast.
			if (this.getConfig().getBoolean("options.sound")){
					 Sound ambience = Sound.AMBIENCE_THUNDER;
					 int strength = 5;
					 // Bukkit amplifiers start at zero, so 5 gives Strength level 6. The duration
					 // is in ticks: 1000000 ticks at 20 per second is 50000 seconds, about 13.9
					 // hours.
					 PotionEffect strength5 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, strength);
					 float volume = 40;
					 float pitch = 0;
					 // playSound on a Player plays the sound for that player only, at their own
					 // position.
					 Location playerLocation = ((Player) sender).getLocation();
					 ((Player) sender).playSound(playerLocation, ambience, volume, pitch);
					((Player) sender).addPotionEffect(strength5);
					 
					 
					 // The key must exist in the config or its bundled defaults; a null here would
					 // make the replace below throw.
					 String playerVar = this.getConfig().getString("messages.used-buff");
					 
					 // Replaces every occurrence, so "&e{USERNAME} is buffed" with sender name
					 // Alex becomes "&eAlex is buffed" before colour translation.
					 playerVar = playerVar.replace("{USERNAME}", playername);
					 
					 // broadcastMessage delivers the text to every online player, not only the one
					 // who was buffed.
					 Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							 playerVar));
					 
					
				}
			    else{
			    	int strength = 5;
					 PotionEffect strength5 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, strength);
					((Player) sender).addPotionEffect(strength5);
					
					String playerVar = this.getConfig().getString("messages.used-buff");
					 
					 playerVar = playerVar.replace("{USERNAME}", playername);
					 
					 Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							 playerVar));
			    }
			 
	        
		}
		 
	}
			else 
			{
			    // Reached by every non-player sender, such as the console or a command block.
			    sender.sendMessage(ChatColor.RED + "It wouldn't make much sense if the console buffed it self.");
			}
	
}
		if (commandLabel.equalsIgnoreCase("buffvip")){
			String playername = sender.getName();
			
			if (sender instanceof Player) {
			
				if (sender.hasPermission("buffer.buffvip") || (sender.hasPermission("buffer.*"))) {
	        
				 if (this.getConfig().getBoolean("options.sound")){
					 Sound ambience = Sound.AMBIENCE_THUNDER;
					 // Amplifier 10 yields Strength level 11. Each tier steps 5 higher, up to 25
					 // (level 26) for buffplatinum.
					 int strength = 10;
					 PotionEffect strength10 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, strength);
					 float volume = 40;
					 float pitch = 0;
					 Location playerLocation = ((Player) sender).getLocation();
					 ((Player) sender).playSound(playerLocation, ambience, volume, pitch);
					((Player) sender).addPotionEffect(strength10);
					 
					 
					 // Each tier reads its own message key, so each tier can be announced with
					 // different text.
					 String playerVar = this.getConfig().getString("messages.used-buff-vip");
					 
					 playerVar = playerVar.replace("{USERNAME}", playername);
					 
					 Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							 playerVar));
					 
					
				}
			    else{
			    	int strength = 10;
					 PotionEffect strength10 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, strength);
					((Player) sender).addPotionEffect(strength10);
					
					String playerVar = this.getConfig().getString("messages.used-buff-vip");
					 
					 playerVar = playerVar.replace("{USERNAME}", playername);
					 
					 Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
							 playerVar));
			    }
			 
	        
		}
		 
	}
			else 
			{
			    sender.sendMessage(ChatColor.RED + "It wouldn't make much sense if the console buffed it self.");
			}
	
}
if (commandLabel.equalsIgnoreCase("buffgod")){
	String playername = sender.getName();
	
	if (sender instanceof Player) {
	
		if (sender.hasPermission("buffer.buffgod") || (sender.hasPermission("buffer.*"))) {

   
		 if (this.getConfig().getBoolean("options.sound")){
			 Sound ambience = Sound.AMBIENCE_THUNDER;
			 int strength = 15;
			 PotionEffect strength15 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, strength);
			 float volume = 40;
			 float pitch = 0;
			 Location playerLocation = ((Player) sender).getLocation();
			 ((Player) sender).playSound(playerLocation, ambience, volume, pitch);
			 ((Player) sender).addPotionEffect(strength15);
			 
			 
			 String playerVar = this.getConfig().getString("messages.used-buff-god");
			 
			 playerVar = playerVar.replace("{USERNAME}", playername);
			 
			 Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
					 playerVar));
			 
			
		}
	    else{
	    	int strength = 15;
			 PotionEffect strength15 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, strength);
			((Player) sender).addPotionEffect(strength15);
			
			String playerVar = this.getConfig().getString("messages.used-buff-god");
			 
			 playerVar = playerVar.replace("{USERNAME}", playername);
			 
			 Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
					 playerVar));
			 
			 
			
	    }
		}
	}else{
	    sender.sendMessage(ChatColor.RED + "It wouldn't make much sense if the console buffed it self.");
	}
}
if (commandLabel.equalsIgnoreCase("buffpremium")){
	String playername = sender.getName();
	
	if (sender instanceof Player) {
	
		// Here the permission node follows the command name, as it does for buff, buffvip and
		// buffgod.
		if (sender.hasPermission("buffer.buffpremium") || (sender.hasPermission("buffer.*"))) {

		 if (this.getConfig().getBoolean("options.sound")){
			 Sound ambience = Sound.AMBIENCE_THUNDER;
			 int strength = 20;
			 PotionEffect strength20 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, strength);
			 float volume = 40;
			 float pitch = 0;
			 Location playerLocation = ((Player) sender).getLocation();
			 ((Player) sender).playSound(playerLocation, ambience, volume, pitch);
			((Player) sender).addPotionEffect(strength20);
			 
			 
			 String playerVar = this.getConfig().getString("messages.used-buff-premium");
			 
			 playerVar = playerVar.replace("{USERNAME}", playername);
			 
			 Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
					 playerVar));
			 
			
		}
	    else{
	    	int strength = 20;
			 PotionEffect strength20 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, strength);
			((Player) sender).addPotionEffect(strength20);
			
			String playerVar = this.getConfig().getString("messages.used-buff-premium");
			 
			 playerVar = playerVar.replace("{USERNAME}", playername);
			 
			 Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
					 playerVar));
			 
			
			 
			
	    }
		}
	}else{
	    sender.sendMessage(ChatColor.RED + "It wouldn't make much sense if the console buffed it self.");
	}
}
if (commandLabel.equalsIgnoreCase("buffplatinum")){
	String playername = sender.getName();
	
	if (sender instanceof Player) {
	
		// The node checked is buffer.platinum, without the buff prefix that the command name
		// carries.
		if (sender.hasPermission("buffer.platinum") || (sender.hasPermission("buffer.*"))) {
   
		 if (this.getConfig().getBoolean("options.sound")){
			 Sound ambience = Sound.AMBIENCE_THUNDER;
			 int strength = 25;
			 PotionEffect strength25 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, strength);
			 float volume = 40;
			 float pitch = 0;
			 Location playerLocation = ((Player) sender).getLocation();
			 ((Player) sender).playSound(playerLocation, ambience, volume, pitch);
			 ((Player) sender).addPotionEffect(strength25);
			 
			 
			 String playerVar = this.getConfig().getString("messages.used-buff-platinum");
			 
			 playerVar = playerVar.replace("{USERNAME}", playername);
			 
			 Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
					 playerVar));
			 
			 
			
		}
	    else{
	    	 int strength = 25;
			 PotionEffect strength25 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, strength);
			 ((Player) sender).addPotionEffect(strength25);
				
				String playerVar = this.getConfig().getString("messages.used-buff-platinum");
				 
				 playerVar = playerVar.replace("{USERNAME}", playername);
				 
				 Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
						 playerVar));
				 


			 
			 
			
	    }
	        
		}
		 
	}
	else 
	{
	    sender.sendMessage(ChatColor.RED + "It wouldn't make much sense if the console buffed it self.");
	}
	
}
// Unlike the buff commands, this branch also serves non-player senders.
if (commandLabel.equalsIgnoreCase("buffreload")){
	
	if (sender instanceof Player) {
	
		if (sender.hasPermission("buffer.reload") || (sender.hasPermission("buffer.*"))) {
   
			 sender.sendMessage(chatPrefix + ChatColor.RESET + ChatColor.GREEN + "Attempting to reload the plugin..");
			 // reloadConfig discards the in-memory values and rereads the file, then saveConfig
			 // writes that freshly read state back. Edits made on disk survive, and nothing held
			 // only in memory is kept.
			 this.reloadConfig();
			 this.saveConfig();
			 sender.sendMessage(chatPrefix + ChatColor.RESET + ChatColor.GREEN + "Plugin successfully reloaded!");
		 		 
		}
		 
	}
	else 
	{
		// Non-player senders reach this branch without a permission check and get the console
		// prefix instead of the chat one.
		sender.sendMessage(consolePrefix + ChatColor.GREEN + "Attempting to reload the plugin..");
	 this.reloadConfig();
	 this.saveConfig();
	 sender.sendMessage(consolePrefix + ChatColor.GREEN + "Plugin successfully reloaded!");
	}
	
}
			return true;
	}
	
	
	private void registerConfig() {
		// copyDefaults(true) makes bundled default keys that are missing from the file count as
		// real values, so the save that follows writes them out while values already in the file
		// stay as they are. Saving before this option is set would write only what the file
		// already held.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
}
