// Stand-in for the Bukkit API's BukkitScheduler: runs tasks on the server's ticks, which the server advances one at a time.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Long, List<Runnable>> tasks = new HashMap<Long, List<Runnable>>();
	private long currentTick;

	/** The task runs after delay ticks, at least one; the plugin isn't used here. */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(currentTick + Math.max(1, delay), tick -> new ArrayList<Runnable>()).add(task);
	}

	/** Stand-in server: one tick passes, and its tasks run in the order they were scheduled. */
	public void tick() {
		List<Runnable> due = tasks.remove(++currentTick);
		if (due != null) {
			for (Runnable task : due) {
				task.run();
			}
		}
	}
}
