package xyz.de.er.Core;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Utils {

	/**
	 * A new list of the online players, which the listeners loop over.
	 */
	public static ArrayList<Player> getonlinePlayers() {
		return new ArrayList<Player>(Bukkit.getOnlinePlayers());
	}
}
