// Stand-in for the Bukkit API's CommandSender: a player or the console.
package org.bukkit.command;

public interface CommandSender {

	boolean hasPermission(String name);

	void sendMessage(String message);
}
