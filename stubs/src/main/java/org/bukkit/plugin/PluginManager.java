// Stand-in for the Bukkit API's PluginManager: loads a plug-in from plugin.yml and hands it events and commands.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<Listener, JavaPlugin>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	/** Each @EventHandler method whose parameter type takes the event is called, listener by listener in the order registered. */
	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<Listener>(listeners.keySet())) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException ex) {
						throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener, ex);
					}
				}
			}
		}
	}

	/**
	 * Stand-in server: reads plugin.yml from the class path, creates its main class with the data
	 * folder pluginsFolder/name, takes its commands, and enables it.
	 */
	public JavaPlugin loadPlugin(File pluginsFolder) throws IOException, ReflectiveOperationException {
		Map<String, String> keys = new HashMap<String, String>();
		List<String> names = new ArrayList<String>();
		String section = "";
		try (BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				int colon = line.indexOf(':');
				String key = colon < 0 ? "" : line.substring(0, colon);
				if (!key.isEmpty() && !key.startsWith(" ")) {
					section = key;
					keys.put(key, line.substring(colon + 1).trim());
				} else if (section.equals("commands") && key.matches("  \\S+")) {
					names.add(key.trim());
				}
			}
		}
		JavaPlugin plugin = (JavaPlugin)Class.forName(keys.get("main")).newInstance();
		pluginsFolder.mkdirs();
		plugin.init(keys.get("name"), new File(pluginsFolder, keys.get("name")));
		for (String name : names) {
			commands.put(name, plugin);
		}
		plugin.onEnable();
		return plugin;
	}

	/** Stand-in server: disables the plug-in and drops its listeners and commands. */
	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		listeners.values().removeIf(owner -> owner == plugin);
		commands.values().removeIf(owner -> owner == plugin);
	}

	/** Stand-in server: a command of a plug-in goes to its onCommand. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
