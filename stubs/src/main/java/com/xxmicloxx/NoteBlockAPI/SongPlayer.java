// Replacement for NoteBlockAPI's SongPlayer: plays a song to its players on the server's scheduler at the song's tempo.
package com.xxmicloxx.NoteBlockAPI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class SongPlayer implements Runnable {

	private final Song song;
	final List<Player> players = new ArrayList<Player>();
	private boolean autoDestroy;
	private boolean playing;
	private long serverTicks;
	private int nextNote;

	public SongPlayer(Song song) {
		this.song = song;
	}

	public void addPlayer(Player player) {
		players.add(player);
		NoteBlockPlayerMain.playingSongs.computeIfAbsent(player.getName(), name -> new ArrayList<SongPlayer>()).add(this);
	}

	/** With auto-destroy the song lets its players go when it ends. */
	public void setAutoDestroy(boolean autoDestroy) {
		this.autoDestroy = autoDestroy;
	}

	public void setPlaying(boolean playing) {
		if (playing && !this.playing) {
			Bukkit.getScheduler().runTaskLater(null, this, 1L);
		}
		this.playing = playing;
	}

	/** Runs once a server tick while playing, and plays the notes whose song tick has come. */
	public void run() {
		if (!playing) {
			return;
		}
		// The tempo is song ticks per second times 100, and the server runs 20 ticks a second.
		while (nextNote < song.notes.size() && song.notes.get(nextNote)[0] * 2000L <= serverTicks * song.tempo) {
			int[] note = song.notes.get(nextNote++);
			for (Player player : players) {
				playNote(player, note[1], note[2]);
			}
		}
		serverTicks++;
		if (nextNote < song.notes.size()) {
			Bukkit.getScheduler().runTaskLater(null, this, 1L);
			return;
		}
		playing = false;
		if (autoDestroy) {
			for (Player player : players) {
				NoteBlockPlayerMain.playingSongs.get(player.getName()).remove(this);
			}
			players.clear();
		}
	}

	protected abstract void playNote(Player player, int instrument, int key);
}
