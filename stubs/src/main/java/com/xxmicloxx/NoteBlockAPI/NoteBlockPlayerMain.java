// Replacement for NoteBlockAPI's NoteBlockPlayerMain: the songs that each player hears, kept by the player's name.
package com.xxmicloxx.NoteBlockAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;

public class NoteBlockPlayerMain {

	static final Map<String, List<SongPlayer>> playingSongs = new HashMap<String, List<SongPlayer>>();

	/** The player hears no more of any song; a null player throws. */
	public static void stopPlaying(Player player) {
		List<SongPlayer> songs = playingSongs.remove(player.getName());
		if (songs != null) {
			for (SongPlayer song : songs) {
				song.players.remove(player);
			}
		}
	}
}
