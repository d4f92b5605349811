// Replacement for NoteBlockAPI's Song: a song read from an .nbs file.
package com.xxmicloxx.NoteBlockAPI;

import java.util.List;

public class Song {

	private final String title;
	final short tempo;
	// Each note is {tick, instrument, key}, in the order they play.
	final List<int[]> notes;

	Song(String title, short tempo, List<int[]> notes) {
		this.title = title;
		this.tempo = tempo;
		this.notes = notes;
	}

	public String getTitle() {
		return title;
	}
}
