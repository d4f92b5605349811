// Stand-in for the Bukkit API's Bukkit: the one server here, with its players, plug-ins, scheduler and console.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static final List<Player> players = new ArrayList<Player>();
	private static final PluginManager pluginManager = new PluginManager();
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	// The console holds every permission.
	private static final CommandSender console = new CommandSender() {
		public boolean hasPermission(String name) {
			return true;
		}

		public void sendMessage(String message) {
			System.out.println("CONSOLE reads " + message);
		}
	};

	public static Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	public static Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return pluginManager.dispatchCommand(sender, commandLine);
	}

	/** Stand-in server: the player comes online, then the join event is fired. */
	public static void join(Player player) {
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** Stand-in server: the quit event is fired, then the player goes offline. */
	public static void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player);
	}
}
