// Replacement for NoteBlockAPI's NBSDecoder: reads a song in the classic .nbs format.
package com.xxmicloxx.NoteBlockAPI;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class NBSDecoder {

	/** Throws when the file is missing or ends too soon; the layers after the notes are not read. */
	public static Song parse(File songFile) throws IOException {
		ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(songFile.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		in.getShort(); // length
		in.getShort(); // height
		String title = readString(in);
		readString(in); // author
		readString(in); // original author
		readString(in); // description
		short tempo = in.getShort();
		in.position(in.position() + 3 + 5 * 4); // auto-save, its minutes, time signature and five counts
		readString(in); // imported file name
		List<int[]> notes = new ArrayList<int[]>();
		int tick = -1;
		for (short jump; (jump = in.getShort()) != 0;) {
			tick += jump;
			// Each jump to the next layer is followed by a note; the layers themselves aren't kept.
			while (in.getShort() != 0) {
				notes.add(new int[] { tick, in.get(), in.get() });
			}
		}
		return new Song(title, tempo, notes);
	}

	private static String readString(ByteBuffer in) {
		byte[] bytes = new byte[in.getInt()];
		in.get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
