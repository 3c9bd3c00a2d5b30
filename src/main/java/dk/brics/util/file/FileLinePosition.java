package dk.brics.util.file;

import java.io.File;

/**
 * A position in a file: a line and a position within that line.
 */
public class FileLinePosition {

	private final File file;

	private final int line;

	private final int pos;

	/**
	 * Constructs a new position.
	 * @param file the file
	 * @param line the line
	 * @param pos the position within the line
	 */
	public FileLinePosition(File file, int line, int pos) {
		this.file = file;
		this.line = line;
		this.pos = pos;
	}

	public File getFile() {
		return file;
	}

	public int getLine() {
		return line;
	}

	public int getPos() {
		return pos;
	}
}
