// Replacement for NoteBlockAPI's RadioSongPlayer: each player hears the song at the player's own place.
package com.xxmicloxx.NoteBlockAPI;

import org.bukkit.entity.Player;

public class RadioSongPlayer extends SongPlayer {

	// The note-block sounds of the instruments 0 to 9, played by name so that any server version has them.
	private static final String[] INSTRUMENTS = { "harp", "bass", "basedrum", "snare", "hat", "guitar", "flute", "bell", "chime", "xylophone" };

	public RadioSongPlayer(Song song) {
		super(song);
	}

	/** Key 45 plays at pitch 1, and each key up or down is a semitone. */
	@Override
	protected void playNote(Player player, int instrument, int key) {
		player.playSound(player.getLocation(), "block.note." + INSTRUMENTS[instrument], 1.0F, (float)Math.pow(2, (key - 45) / 12.0));
	}
}
