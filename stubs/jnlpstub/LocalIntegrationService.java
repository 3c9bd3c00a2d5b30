/*
 * Stands in for the Java Web Start host's javax.jnlp.IntegrationService: file associations are
 * granted and remembered in memory; no desktop entry is made.
 */
package jnlpstub;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.jnlp.IntegrationService;

/**
 * Grants every association request for the life of the program. Shortcuts are not offered.
 */
public class LocalIntegrationService implements IntegrationService {

	private final Set<String> associations = new HashSet<String>();

	private static String key(String mimetype, String[] extensions) {
		return mimetype + ":" + Arrays.toString(extensions);
	}

	@Override
	public boolean hasAssociation(String mimetype, String[] extensions) {
		return associations.contains(key(mimetype, extensions));
	}

	@Override
	public boolean requestAssociation(String mimetype, String[] extensions) {
		associations.add(key(mimetype, extensions));
		return true;
	}

	@Override
	public boolean removeAssociation(String mimetype, String[] extensions) {
		return associations.remove(key(mimetype, extensions));
	}

	@Override
	public boolean hasDesktopShortcut() {
		return false;
	}

	@Override
	public boolean hasMenuShortcut() {
		return false;
	}

	@Override
	public boolean removeShortcuts() {
		return false;
	}

	@Override
	public boolean requestShortcut(boolean onDesktop, boolean inMenu, String subMenu) {
		return false;
	}
}
