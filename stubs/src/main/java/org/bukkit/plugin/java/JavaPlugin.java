// Stand-in for the Bukkit API's JavaPlugin: a plug-in's main class, with its data folder, logger and resources.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

	private File dataFolder;
	private Logger logger;

	/** Stand-in server: PluginManager.loadPlugin gives the plug-in its name and data folder. */
	public final void init(String name, File dataFolder) {
		this.dataFolder = dataFolder;
		this.logger = Logger.getLogger(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	/** Copies the resource from the class path into the data folder; an existing copy is replaced only when replace is true. */
	public void saveResource(String resourcePath, boolean replace) {
		File file = new File(dataFolder, resourcePath);
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("The resource " + resourcePath + " is not in the plug-in");
			}
			if (replace || !file.exists()) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException ex) {
			logger.severe("Could not save " + file + ": " + ex);
		}
	}
}
