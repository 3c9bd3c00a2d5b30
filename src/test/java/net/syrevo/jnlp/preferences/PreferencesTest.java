/*
 * Checks that preferences survive a program run, an export and import, and a write and reread of
 * values. Preferences keeps its state statically, so a test ends a run with Preferences.finalise
 * and starts the next by registering a new Settings object, which then picks up the stored values;
 * tearDown finalises after each test so no state carries into the next.
 */
package net.syrevo.jnlp.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.EnumSet;

import jnlpstub.StubServiceManager;
import net.syrevo.jnlp.preferences.profile.PropertyGroup;
import net.syrevo.jnlp.preferences.property.EnumSetProperty;
import net.syrevo.jnlp.preferences.property.IntegerProperty;
import net.syrevo.jnlp.preferences.property.Property;
import net.syrevo.jnlp.preferences.property.StringProperty;

import org.junit.After;
import org.junit.Test;

public class PreferencesTest {

	/** A fresh set of settings, as a new run of a program registers them */
	private static class Settings implements PreferenceSettings {
		final StringProperty name = new StringProperty("page", "group", "name", "Name", "", "none", false);
		final IntegerProperty size = new IntegerProperty("page", "group", "size", "Size", "", 1, 0, 10);
		/**
		 * Each profile in this group maps the keys name and size to values.
		 */
		final PropertyGroup profiles = new PropertyGroup("page", "group", "profiles", "Profiles", "",
				new String[] { "name", "size" });

		public boolean initPreferences() {
			return true;
		}

		public void finalisePreferences() {
		}

		public void storePreferences() {
		}

		public PreferenceSettings[] getDependencies() {
			return new PreferenceSettings[0];
		}

		public Property<?>[] getProperties() {
			return new Property<?>[] { name, size };
		}

		public PropertyGroup[] getGroups() {
			return new PropertyGroup[] { profiles };
		}

		public String[] getHiddenProperties() {
			return new String[0];
		}
	}

	/** An enum whose toString is a display label, not the constant name */
	private enum Day {
		MONDAY, FRIDAY;

		@Override
		public String toString() {
			// MONDAY shows as "monday", so a value written from toString would not match the
			// constant name.
			return name().toLowerCase();
		}
	}

	@After
	public void tearDown() {
		// Ends the run, writing the stored values, so the next test starts with nothing
		// registered.
		Preferences.finalise();
	}

	@Test
	public void storedPreferencesAreReadBackOnTheNextRun() throws Exception {
		File home = Files.createTempDirectory("prefs").toFile();
		// A fresh temporary folder serves as the code base, where the file "preferences" is
		// written.
		StubServiceManager.install(home);
		Settings first = new Settings();
		Preferences.registerSettings(first);
		// Quotes and an equals sign in the value check that the stored form keeps them intact.
		first.name.readValue("a = \"b\"");
		first.size.readValue("7");
		// One profile, "small", whose settings are given as strings.
		first.profiles.readValue("{\"small\":{\"name\":\"x\",\"size\":\"2\"}}");
		Preferences.storeIntegerSetting("width", 640);
		Preferences.finalise();
		assertTrue(new File(home, "preferences").isFile());

		Settings second = new Settings();
		// Registering the new settings loads the stored file into them, which isLoaded then
		// reports.
		Preferences.registerSettings(second);
		assertTrue(Preferences.isLoaded());
		assertEquals("a = \"b\"", second.name.getValue());
		assertEquals(7, (int) second.size.getValue());
		assertEquals("2", second.profiles.getSettings("small").get("size"));
		assertEquals(640, (int) Preferences.loadIntegerSetting("width", 0));
	}

	@Test
	public void exportedPreferencesImport() throws Exception {
		StubServiceManager.install(Files.createTempDirectory("prefs").toFile());
		File dir = Files.createTempDirectory("export").toFile();
		Settings settings = new Settings();
		Preferences.registerSettings(settings);
		settings.name.readValue("exported");
		// The value is changed after exporting, so the check after loading shows the exported
		// value replaced the current one.
		Preferences.savePreferences(dir);
		settings.name.readValue("changed");

		assertTrue(Preferences.containsPreferenceFiles(dir));
		Preferences.loadPreferenceFiles(dir);
		assertEquals("exported", settings.name.getValue());
	}

	@Test
	public void absentFileSettingWithoutDefaultLoadsTwice() throws Exception {
		StubServiceManager.install(Files.createTempDirectory("prefs").toFile());
		// The second call must still give null, so the first must leave nothing behind that
		// changes the result.
		assertNull(Preferences.loadFileSetting("log", null));
		assertNull(Preferences.loadFileSetting("log", null));
	}

	@Test
	public void enumSetWithDisplayLabelsIsReadBack() {
		EnumSetProperty<Day> days = new EnumSetProperty<Day>("page", "group", "days", "Days", "",
				EnumSet.noneOf(Day.class), Day.class);
		days.readValue("MONDAY,FRIDAY");
		// Writes the set and reads it back; both days must return even though their labels differ
		// from the constant names.
		days.readValue(days.writeValue());
		assertEquals(EnumSet.allOf(Day.class), days.getValue());
	}
}
