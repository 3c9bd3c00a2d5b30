/*
 * Stands in for the Java Web Start host's javax.jnlp.PersistenceService: each entry ("muffin") is
 * the local file its file: URL names, normally inside the code base folder.
 */
package jnlpstub;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.jnlp.FileContents;
import javax.jnlp.JNLPRandomAccessFile;
import javax.jnlp.PersistenceService;

/**
 * A PersistenceService over files. A missing entry throws FileNotFoundException, as the host does.
 * Tags are kept in memory only.
 */
public class FilePersistenceService implements PersistenceService {

	private final Map<File, Integer> tags = new HashMap<File, Integer>();
	private final Map<File, Long> maxLengths = new HashMap<File, Long>();

	private static File toFile(URL url) throws MalformedURLException {
		try {
			return new File(url.toURI());
		} catch (URISyntaxException e) {
			throw new MalformedURLException(url.toString());
		} catch (IllegalArgumentException e) {
			throw new MalformedURLException(url.toString());
		}
	}

	private static File existing(URL url) throws IOException {
		File file = toFile(url);
		if (!file.isFile()) {
			throw new FileNotFoundException(url.toString());
		}
		return file;
	}

	@Override
	public long create(URL url, long maxsize) throws IOException {
		File file = toFile(url);
		if (!file.createNewFile()) {
			throw new IOException("Entry exists: " + url);
		}
		maxLengths.put(file, maxsize);
		tags.put(file, CACHED);
		// The requested size is always granted in this stub, whereas the Java Web Start
		// PersistenceService.create returns the size actually granted, which can be smaller.
		return maxsize;
	}

	@Override
	public FileContents get(URL url) throws IOException {
		return new Contents(existing(url));
	}

	@Override
	public void delete(URL url) throws IOException {
		File file = existing(url);
		if (!file.delete()) {
			throw new IOException("Cannot delete " + url);
		}
		tags.remove(file);
		maxLengths.remove(file);
	}

	@Override
	public String[] getNames(URL url) throws IOException {
		String[] names = toFile(url).list();
		return names != null ? names : new String[0];
	}

	@Override
	public int getTag(URL url) throws IOException {
		Integer tag = tags.get(existing(url));
		return tag != null ? tag : CACHED;
	}

	@Override
	public void setTag(URL url, int tag) throws IOException {
		tags.put(existing(url), tag);
	}

	/**
	 * The contents of one entry file.
	 */
	private class Contents implements FileContents {

		private final File file;

		Contents(File file) {
			this.file = file;
		}

		@Override
		public String getName() {
			return file.getName();
		}

		@Override
		public InputStream getInputStream() throws IOException {
			return new FileInputStream(file);
		}

		/**
		 * With overwrite false the bytes are appended to the end of the entry.
		 */
		@Override
		public OutputStream getOutputStream(boolean overwrite) throws IOException {
			return new FileOutputStream(file, !overwrite);
		}

		@Override
		public long getLength() {
			return file.length();
		}

		@Override
		public boolean canRead() {
			return file.canRead();
		}

		@Override
		public boolean canWrite() {
			return file.canWrite();
		}

		@Override
		public JNLPRandomAccessFile getRandomAccessFile(String mode) throws IOException {
			// Random access always fails in this stub, unlike Java Web Start, whose FileContents
			// returns a JNLPRandomAccessFile opened in the given mode.
			throw new IOException("Random access is not available");
		}

		@Override
		public long getMaxLength() {
			Long max = maxLengths.get(file);
			return max != null ? max : Long.MAX_VALUE;
		}

		@Override
		public long setMaxLength(long maxlength) {
			maxLengths.put(file, maxlength);
			return maxlength;
		}
	}
}
