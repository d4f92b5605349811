/*
 * Plugin entry point. On enable it probes which sound names the server has, stores the instance,
 * unpacks a sample song into the data folder, and registers the screen-effect listener plus
 * whichever SoundEffect listener matches the probe. It also handles the ge command. Its help and
 * reload subcommands need GameEffecter.admin, and its playsong and stopsong subcommands need
 * GameEffecter.song and play NBS songs through NoteBlockAPI.
 */
package xyz.de.er.Core;

import com.xxmicloxx.NoteBlockAPI.NBSDecoder;
import com.xxmicloxx.NoteBlockAPI.NoteBlockPlayerMain;
import com.xxmicloxx.NoteBlockAPI.RadioSongPlayer;
import com.xxmicloxx.NoteBlockAPI.Song;
import com.xxmicloxx.NoteBlockAPI.SongPlayer;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.de.er.AllUse.ScreenEffect;
import xyz.de.er.NewVersion.SoundEffect;

public class GameEffecter extends JavaPlugin {

	/**
	 * Set in onEnable and read by listeners that need a plugin to schedule tasks, such as the
	 * delayed teleport sound.
	 */
	public static GameEffecter Plugin;
	public static boolean NewSound;
	
	public void onEnable() {
		// The probe must run before the listener choice below, and Plugin must be set before any
		// listener can fire.
		CheckSoundVersion();
		Plugin = this;
		LoadConfig();
		Bukkit.getPluginManager().registerEvents(new ScreenEffect(), this);
		if (NewSound) {
			Bukkit.getPluginManager().registerEvents(new SoundEffect(), this);
		} else {
			Bukkit.getPluginManager().registerEvents(new xyz.de.er.OldVersion.SoundEffect(), this);
		}
		this.getLogger().info("GameEffecter —— 游戏增强 已经开启");
		this.getLogger().info("作者 示例作者");
		this.getLogger().info("这将增强您的游戏特效体验！");
	}
	public void onDisable() {
		this.getLogger().info("GameEffecter —— 游戏增强 已经关闭");
		this.getLogger().info("作者 示例作者");
		this.getLogger().info("这将增强您的游戏特效体验！");
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (label.equalsIgnoreCase("ge")) {
			if (args.length == 0) {
				sender.sendMessage("§c输入/ge help查阅帮助信息。");
				return true;
			}
			// The admin and song checks are independent, so when arguments are given both run. A
			// sender lacking one permission sees its refusal message even while the other branch
			// acts.
			if (sender.hasPermission("GameEffecter.admin")) {
				if (args[0].equalsIgnoreCase("reload"))
					sender.sendMessage("§e抱歉！没有config可以reload...");
				if (args[0].equalsIgnoreCase("help")) {
					sender.sendMessage("§aGameEffecter —— 示例作者");
					sender.sendMessage("/ge help 查阅帮助");
					sender.sendMessage("/ge reload 重载插件");
					sender.sendMessage("/ge playsong <曲子名字> <玩家名字> 播放NBS乐曲给玩家");
					sender.sendMessage("/ge stopsong <玩家名字> 停止指定玩家的音乐");
				}
			} else {
				sender.sendMessage("§a抱歉，您没有权限 GameEffecter.admin ！");
			}
			if (sender.hasPermission("GameEffecter.song")) {
				if (args[0].equalsIgnoreCase("playsong")) {
					try {
						// args[1] is a file name inside the data folder, extension included. A
						// missing argument throws an index exception, which the catch turns into
						// the error message.
						File SongFile = new File(getDataFolder(), args[1]);
						Player player = Bukkit.getPlayer(args[2]);
						// Any song the target is already hearing is stopped first, so two songs
						// never overlap.
						NoteBlockPlayerMain.stopPlaying(player);
						Song song = NBSDecoder.parse(SongFile);
						SongPlayer songPlayer = new RadioSongPlayer(song);
						songPlayer.addPlayer(player);
						songPlayer.setAutoDestroy(true);
						songPlayer.setPlaying(true);
						sender.sendMessage("开始给玩家播放了乐曲" + song.getTitle());
					} catch (Exception ex) {
						sender.sendMessage("§c播放时出现了一个错误，文件不存在？玩家不存在？");
						sender.sendMessage("§c注意:文件需要写入后缀名：例如：Example_song.nbs");
					} 
				}
				if (args[0].equalsIgnoreCase("stopsong")) {
					try {
						Player player = Bukkit.getPlayer(args[1]);
						NoteBlockPlayerMain.stopPlaying(player);
					} catch (Exception ex) {
						sender.sendMessage("§c播放时出现了一个错误，玩家不存在？");
					} 
				}
			} else {
				sender.sendMessage("§a抱歉，您没有权限 GameEffecter.song ！");
			} 
			return true;
		} 
		// Returning false for other labels lets Bukkit handle the command as unknown to this
		// plugin.
		return false;
	}
	
	private void LoadConfig()
	{
		getDataFolder().mkdir();
		// Passing true overwrites the bundled sample song on every enable.
		saveResource("Example_song.nbs", true);
	}
	
	public void CheckSoundVersion() {
		// Referencing a newer sound constant fails on servers that lack it
		try {
			Sound TestSound = Sound.BLOCK_ANVIL_BREAK;
			GameEffecter.NewSound = true;
		} catch (Throwable ex) {
			GameEffecter.NewSound = false;
		}
	}
}
