/*
 * Keeps one process-wide store of user preferences in three parts: typed properties, named
 * property groups called profiles, and free-form string settings. These are moved between memory
 * and either the Java Web Start persistence service or plain files in a directory.
 * PreferenceSettings objects register their properties and groups. Values read before their
 * property or group exists wait in pending maps and are applied at registration, and
 * system-property defaults fill in anything nothing was read for. Static accessors create the
 * singleton lazily through getPreferences, so the first call of almost any of them also loads from
 * the web start codebase when that service exists. Every part is stored as name=value lines, and
 * lines starting with '#' are skipped on reading.
 */
package net.syrevo.jnlp.preferences;

import dk.brics.util.log.Log;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.jnlp.BasicService;
import javax.jnlp.FileContents;
import javax.jnlp.PersistenceService;
import javax.jnlp.ServiceManager;
import javax.jnlp.UnavailableServiceException;

import net.syrevo.jnlp.preferences.profile.PropertyGroup;
import net.syrevo.jnlp.preferences.property.BooleanProperty;
import net.syrevo.jnlp.preferences.property.DimensionProperty;
import net.syrevo.jnlp.preferences.property.DirProperty;
import net.syrevo.jnlp.preferences.property.ElementProperty;
import net.syrevo.jnlp.preferences.property.EnumProperty;
import net.syrevo.jnlp.preferences.property.EnumSetProperty;
import net.syrevo.jnlp.preferences.property.FileProperty;
import net.syrevo.jnlp.preferences.property.InsetsProperty;
import net.syrevo.jnlp.preferences.property.IntegerProperty;
import net.syrevo.jnlp.preferences.property.KeyCommandsProperty;
import net.syrevo.jnlp.preferences.property.Property;
import net.syrevo.jnlp.preferences.property.SetProperty;
import net.syrevo.jnlp.preferences.property.StringProperty;
import net.syrevo.jnlp.preferences.property.TableProperty;
import net.syrevo.jnlp.preferences.property.UsernamePasswordProperty;
import net.syrevo.jnlp.preferences.property.base.BaseProperty;

/**
 * Static facade over one shared instance: the instance fields hold the registry and loaded values,
 * and the static methods reach them through the preferences field, mostly after getPreferences has
 * made sure it exists.
 */
public class Preferences {

    /**
     * Appended only to file names in a directory, so the preferences part is saved as
     * "preferences.preferences"; the persistence-service URLs use the bare part names.
     */
    private static final String FILE_EXTENSION = ".preferences";
    /**
     * Each part name is both the suffix added to the codebase URL and the base name of the file in
     * a directory.
     */
    private static final String PREFERENCES_URL = "preferences";
    private static final String PROFILES_URL = "profiles";
    private static final String SETTINGS_URL = "settings";

    /**
     * Null until the first initialise and again after finalise; the next access then builds a
     * fresh instance and loads again. Nothing here is synchronised.
     */
    private static Preferences preferences = null;

    /**
     * Only stored and handed back through getParentFrame; no other code in this class reads it.
     */
    private static Component parentFrame;

    /**
     * getPreferences is called for its side effect of creating and loading the singleton, so
     * values loaded from the service already sit in the pending maps when the settings are
     * registered.
     */
    public static void registerSettings(PreferenceSettings settings) {
        getPreferences();
        preferences._registerSettings(settings);
    }

    public static void unregisterSettings(PreferenceSettings settings) {
        getPreferences();
        preferences._unregisterSettings(settings);
    }

    /**
     * Initialise settings manager
     */
    public static void initialise() {

        if (null == preferences) {
            // Any system property whose key starts with the full class name becomes a default. The
            // name is taken after one separator character, so
            // "net.syrevo.jnlp.preferences.Preferences.width" gives the default name "width".
            Map<String, String> defaultValueMap = new Hashtable<String, String>();

            String className = Preferences.class.getName();
            Properties properties = System.getProperties();
            for (Object key : properties.keySet()) {
                String keyString = key + "";
                if (keyString.startsWith(className)) {
                    String propertyName = keyString.substring(className.length() + 1);
                    defaultValueMap.put(propertyName, System.getProperty(keyString));
                }
            }

            preferences = new Preferences();
            preferences.setDefaultValues(defaultValueMap);

            // Loading runs once per new instance, while propertyMap and profileGroupMap are still
            // empty, so every property and profile value read here goes into the pending maps and
            // is applied later by _registerSettings.
            preferences.loadPreferences();

        }
    }

    public static void setParentFrame(Component frame) {
        parentFrame = frame;
    }

    public static Component getParentFrame() {
        return parentFrame;
    }

    /**
     * Init preferences
     */
    public static boolean initPreferences() {
        // Creates the singleton if needed, then returns false as soon as one registered settings
        // object reports failure.
        getPreferences();
        return preferences._initPreferences();
    }

    /**
     * Store preferences to the server
     */
    public static void storePreferences() {
        // Unlike most static methods, this does nothing when no instance exists, so it never
        // triggers a load just to store.
        if (preferences != null) {
            preferences._storePreferences();
        }
    }

    /**
     * Finalise the preferences
     */
    public static void finalise() {
        // Storing comes first so values are written while the settings objects are still
        // registered. Nulling the field last means the next access builds and loads a new
        // instance.
        if (preferences != null) {
            storePreferences();
            preferences.finalisePreferences();
            preferences = null;
        }
    }

    /**
     * Get preferences object
     */
    public static Preferences getPreferences() {
        // Every static accessor goes through here, so initialise and the service load run on first
        // use.
        if (preferences == null) {
            initialise();
        }
        return preferences;
    }

    public static boolean isLoaded() {
        // True only when an instance exists and at least one of the three parts was read from the
        // persistence service; loading from a directory never sets the flag.
        if ((preferences != null) && (preferences.loaded)) {
            return true;
        }
        return false;
    }

    /**
     * Set by loadPreferencesPart, loadGroupsPart or loadSettingsPart after a successful read. It
     * stays false when the service is unavailable or has no stored entries.
     */
    protected boolean loaded = false;

    /**
     * Insertion-ordered, so properties are written out and shown in the dialog in registration
     * order.
     */
    protected Map<String, Property<?>> propertyMap = new LinkedHashMap<String, Property<?>>();
    /**
     * Only createDialog reads this set. Writing a property checks Property.isHidden instead, so
     * adding a name here does not keep it out of a saved file.
     */
    protected Set<String> hiddenPropertySet = new HashSet<String>();
    /**
     * Keyed by group name in registration order. The same order is used when profiles are written.
     */
    protected Map<String, PropertyGroup> profileGroupMap = new LinkedHashMap<String, PropertyGroup>();

    /**
     * Built on the first createDialog call and reused afterwards, so properties registered or
     * hidden later do not appear in an existing dialog.
     */
    protected PreferenceDialog dialog;

    /**
     * A HashSet, so the init, store and finalise callbacks run in no particular order rather than
     * in registration order.
     */
    protected Set<PreferenceSettings> settingsSet = new HashSet<PreferenceSettings>();

    /** Mapping variable to property pending values */
    protected Map<String, String> pendingPreferencesMap = new TreeMap<String, String>();
    /** Mapping variable to group pending values */
    protected Map<String, String> pendingProfilesMap = new TreeMap<String, String>();
    /** Mapping settings name to the settings value */
    protected Map<String, String> settingsMap = new TreeMap<String, String>();

    /** Mapping property name to the default value */
    protected Map<String, String> defaultValueMap = new Hashtable<String, String>();

    /**
     * Merges rather than replaces, though it is only called once, on a fresh instance.
     */
    private void setDefaultValues(Map<String, String> defaultValues) {
        defaultValueMap.putAll(defaultValues);
    }

    /**
     * Registering the same object twice is ignored. A value loaded earlier wins over a
     * system-property default, and the default is dropped either way, so it cannot later reach a
     * setting of the same name. For example, a loaded "width=800" with a default width of 640
     * makes the property read "800" and removes both entries.
     */
    private void _registerSettings(PreferenceSettings settings) {
        if (!settingsSet.contains(settings)) {
            settingsSet.add(settings);
            for (Property<?> property : settings.getProperties()) {
                // Throws if another settings object already registered a property with this name,
                // which leaves this object half registered.
                addProperty(property);
                if (pendingPreferencesMap.containsKey(property.getName())) {
                    property.readValue(pendingPreferencesMap.remove(property.getName()));
                    defaultValueMap.remove(property.getName());
                } else if (defaultValueMap.containsKey(property.getName())) {
                    property.readValue(defaultValueMap.remove(property.getName()));
                }
            }

            // Merged into the one shared set; names need not belong to this object's properties.
            for (String hiddenProperty : settings.getHiddenProperties()) {
                hiddenPropertySet.add(hiddenProperty);
            }

            // A group is linked here to properties already registered. Properties registered later
            // are linked by addProperty, so the links end up the same whichever order settings
            // objects arrive in.
            for (PropertyGroup group : settings.getGroups()) {
                addPropertyGroup(group);
                if (pendingProfilesMap.containsKey(group.getName())) {
                    group.readValue(pendingProfilesMap.remove(group.getName()));
                }
            }
        }
    }

    /**
     * Only stops the init, store and finalise callbacks. The object's properties and groups stay
     * in the maps, so registering the same object again afterwards reaches addProperty with names
     * already present and throws.
     */
    private void _unregisterSettings(PreferenceSettings settings) {
        if (settingsSet.contains(settings)) {
            settingsSet.remove(settings);
        }
    }

    /**
     * Load preferences from a server, if one is actual web start based application
     */
    private void loadPreferences() {

        PersistenceService ps;
        BasicService bs;
        try {
            // Both services are looked up together. If either is unavailable, the exception is
            // logged and nothing is loaded, which is the normal path outside Web Start.
            ps = (PersistenceService) ServiceManager.lookup("javax.jnlp.PersistenceService");
            bs = (BasicService) ServiceManager.lookup("javax.jnlp.BasicService");
        } catch (UnavailableServiceException e) {
            // probably an non-webstart application
            Log.error(e);
            ps = null;
            bs = null;
        }

        if (ps != null && bs != null) {
            try {
                URL codebase = bs.getCodeBase();
                Log.log(this, "codebase=" + codebase);

                // The three parts share one try block. An IOException other than
                // FileNotFoundException, or a malformed URL, in one part skips the parts after it.
                loadPreferencesPart(ps, codebase);
                loadGroupsPart(ps, codebase);
                loadSettingsPart(ps, codebase);

            } catch (Exception e) {
                Log.error(e);
            }
        }
    }

    /**
     * Check whether the directory contains any preference files
     */
    public static boolean containsPreferenceFiles(File loadDir) {
        // Returns true if any one of the three files exists, not only when all three do.
        File preferencesFile = new File(loadDir, PREFERENCES_URL + FILE_EXTENSION);
        File profilesFile = new File(loadDir, PROFILES_URL + FILE_EXTENSION);
        File settingsFile = new File(loadDir, SETTINGS_URL + FILE_EXTENSION);

        if (preferencesFile.exists() || profilesFile.exists() || settingsFile.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * getPreferences may first load from the service. The files are read afterwards, so their
     * values override those for registered properties and groups and replace older pending ones.
     */
    public static void loadPreferenceFiles(File loadDir) {
        getPreferences()._loadPreferenceFiles(loadDir);
    }

    private void _loadPreferenceFiles(File loadDir) {
        // Each file is read on its own: a missing file is skipped, and an IO error on one is
        // logged while the others are still read. Reading files never sets loaded.
        File preferencesFile = new File(loadDir, PREFERENCES_URL + FILE_EXTENSION);
        if (preferencesFile.exists()) {
            try {
                loadPreferencesSettings(new FileInputStream(preferencesFile));
            } catch (IOException e) {
                Log.error(e);
            }
        }

        File profilesFile = new File(loadDir, PROFILES_URL + FILE_EXTENSION);
        if (profilesFile.exists()) {
            try {
                loadProfileSettings(new FileInputStream(profilesFile));
            } catch (IOException e) {
                Log.error(e);
            }
        }

        File settingsFile = new File(loadDir, SETTINGS_URL + FILE_EXTENSION);
        if (settingsFile.exists()) {
            try {
                loadSettingsSettings(new FileInputStream(settingsFile));
            } catch (IOException e) {
                Log.error(e);
            }
        }

    }

    /**
     * Each line is split at its first '=', so values may contain '=': "title=a=b" gives name
     * "title" and value "a=b". A line without '=', including an empty one, is logged and skipped.
     * Text is decoded with the platform default charset.
     */
    private void loadPreferencesSettings(InputStream is) throws IOException {

        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        try {
        String line = br.readLine();
        while (line != null) {
            if (!line.startsWith("#")) {
                int eqPosition = line.indexOf('=');
                if (eqPosition != -1) {
                    String propertyName = line.substring(0, eqPosition);
                    String propertyValue = line.substring(eqPosition + 1);
                    Log.log(this, "Property loaded: " + propertyName + "=" + propertyValue);
                    // A registered property reads the value at once. Otherwise it waits under its
                    // name, and a later line with the same name replaces the earlier one.
                    if (propertyMap.containsKey(propertyName)) {
                        propertyMap.get(propertyName).readValue(propertyValue);
                    } else {
                        pendingPreferencesMap.put(propertyName, propertyValue);
                    }
                } else {
                    Log.log(this, "Invalid preference line '" + line + "'");
                }
            }
            line = br.readLine();
        }
        } finally {
            // Closing the reader also closes the stream passed in, so callers need not close it
            // themselves.
            br.close();
        }
    }

    /**
     * Load a preferences part from the server
     */
    private void loadPreferencesPart(PersistenceService ps, URL codebase) throws IOException {

        URL preferencesURL = new URL(codebase + PREFERENCES_URL);
        FileContents preferencesContents = null;

        try {
            preferencesContents = ps.get(preferencesURL);
            InputStream is = preferencesContents.getInputStream();

            loadPreferencesSettings(is);

            // Set only after the whole part has been read. The FileNotFoundException branch below
            // covers the case where no entry has been stored yet; it is logged and leaves the flag
            // unchanged.
            loaded = true;
        } catch (FileNotFoundException e) {
            Log.log(e);
        }
    }

    /**
     * Same line format and pending rule as loadPreferencesSettings, applied to profile groups and
     * pendingProfilesMap.
     */
    private void loadProfileSettings(InputStream is) throws IOException {

        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        try {
        String line = br.readLine();
        while (line != null) {
            if (!line.startsWith("#")) {
                int eqPosition = line.indexOf('=');
                if (eqPosition != -1) {
                    String groupName = line.substring(0, eqPosition);
                    String groupValue = line.substring(eqPosition + 1);
                    Log.log(this, "Profile loaded: " + groupName + "=" + groupValue);
                    if (profileGroupMap.containsKey(groupName)) {
                        profileGroupMap.get(groupName).readValue(groupValue);
                    } else {
                        pendingProfilesMap.put(groupName, groupValue);
                    }
                } else {
                    Log.log(this, "Invalid group line '" + line + "'");
                }
            }
            line = br.readLine();
        }
        } finally {
            br.close();
        }
    }

    /**
     * Load groups part from the server
     */
    private void loadGroupsPart(PersistenceService ps, URL codebase) throws IOException {

        // Same URL rule as the preferences part, using the "profiles" suffix; a missing entry is
        // logged and skipped.
        URL preferencesURL = new URL(codebase + PROFILES_URL);
        FileContents preferencesContents = null;

        try {
            preferencesContents = ps.get(preferencesURL);
            InputStream is = preferencesContents.getInputStream();

            loadProfileSettings(is);

            loaded = true;
        } catch (FileNotFoundException e) {
            Log.log(e);
        }
    }

    /**
     * Settings need no registration, so every valid line goes straight into settingsMap. A
     * repeated name keeps the value of its last line.
     */
    private void loadSettingsSettings(InputStream is) throws IOException {

        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        try {
        String line = br.readLine();
        while (line != null) {
            if (!line.startsWith("#")) {
                int eqPosition = line.indexOf('=');
                if (eqPosition != -1) {
                    String settingName = line.substring(0, eqPosition);
                    String settingValue = line.substring(eqPosition + 1);
                    Log.log(this, "Setting loaded: " + settingName + "=" + settingValue);
                    settingsMap.put(settingName, settingValue);
                } else {
                    Log.log(this, "Invalid settings line '" + line + "'");
                }
            }
            line = br.readLine();
        }
        } finally {
            br.close();
        }
    }

    /**
     * Load settings part from the server
     */
    private void loadSettingsPart(PersistenceService ps, URL codebase) throws IOException {

        // Same URL rule as the other parts, using the "settings" suffix.
        URL settingsURL = new URL(codebase + SETTINGS_URL);
        FileContents settingsContents = null;

        try {
            settingsContents = ps.get(settingsURL);
            InputStream is = settingsContents.getInputStream();

            loadSettingsSettings(is);

            loaded = true;
        } catch (FileNotFoundException e) {
            Log.log(e);
        }
    }

    /**
     * Stops at the first false. Because settingsSet is a HashSet, which objects ran before that
     * point is not fixed.
     */
    private boolean _initPreferences() {
        for (PreferenceSettings settings : settingsSet) {
            if (!settings.initPreferences()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Save preferences to a server
     */
    public void _storePreferences() {
        PersistenceService ps;
        BasicService bs;

        try {
            // Same lookup as loadPreferences. When it fails, nothing is written to the service,
            // but the loop at the end still calls every settings object.
            ps = (PersistenceService) ServiceManager.lookup("javax.jnlp.PersistenceService");
            bs = (BasicService) ServiceManager.lookup("javax.jnlp.BasicService");
        } catch (UnavailableServiceException e) {
            // probably an non-webstart application
            Log.error(e);
            ps = null;
            bs = null;
        }

        if (ps != null && bs != null) {
            try {
                URL codebase = bs.getCodeBase();
                Log.log(this, "codebase=" + codebase);

                // Parts are written in the same order they are loaded. An exception in one skips
                // the remaining parts but still reaches the settings loop below.
                storePreferencesPart(ps, codebase);
                storeProfilesPart(ps, codebase);
                storeSettingsPart(ps, codebase);

            } catch (Exception e) {
                Log.error(e);
            }
        }

        // Runs after the service write, whether or not that write happened or succeeded.
        for (PreferenceSettings settings : settingsSet) {
            settings.storePreferences();
        }
    }

    /**
     * Called by finalise only after storing, and before the singleton is dropped.
     */
    private void finalisePreferences() {
        for (PreferenceSettings settings : settingsSet) {
            settings.finalisePreferences();
        }
    }

    /**
     * Save preferences to files with default names in Preferences.FILE_EXTENSION
     */
    public static void savePreferences(File saveDir) {
        // Creates and loads the singleton if needed before saving.
        getPreferences()._savePreferences(saveDir);
    }

    public void _savePreferences(File saveDir) {
        // If the directory neither exists nor can be created, nothing is written and nothing is
        // logged.
        if (saveDir.exists() || saveDir.mkdirs()) {
            // Passing saveHidden as false leaves hidden properties out of the files, while the
            // service write includes them. Logging is off for file saves.
            saveBuffer(saveDir, PREFERENCES_URL, getPreferencesPart(false, false));

            saveBuffer(saveDir, PROFILES_URL, getProfilesPart(false, false));

            saveBuffer(saveDir, SETTINGS_URL, getSettingsPart(false, false));
        }
    }

    /**
     * Produces one name=value line per property in registration order. Nothing is escaped, so
     * reading a value back as one entry relies on it containing no line break.
     */
    private String getPreferencesPart(boolean log, boolean saveHidden) {
        StringBuffer buffer = new StringBuffer();
        for (Property<?> property : propertyMap.values()) {
            // Uses the property's own isHidden flag, not hiddenPropertySet.
            if (!saveHidden && property.isHidden()) {
                continue;
            }
            String key = property.getName();
            String value = property.writeValue();
            buffer.append(key);
            buffer.append("=");
            buffer.append(value);
            buffer.append("\n");

            if (log) {
                Log.log(this, "Property stored: " + key + "=" + value);
            }
        }
        return buffer.toString();
    }

    /**
     * Store a preferences part to the server
     */
    private void storePreferencesPart(PersistenceService ps, URL codebase) throws IOException {
        URL preferencesURL = new URL(codebase + PREFERENCES_URL);
        // Logging is on and hidden properties are included, so the service copy is complete.
        storeBuffer(ps, preferencesURL, getPreferencesPart(true, true));
    }

    /**
     * Every group is written; whether hidden members are included is left to
     * PropertyGroup.writeValue through saveHidden.
     */
    private String getProfilesPart(boolean log, boolean saveHidden) {
        StringBuffer buffer = new StringBuffer();
        for (PropertyGroup group : profileGroupMap.values()) {
            String key = group.getName();
            String value = group.writeValue(saveHidden);
            buffer.append(key);
            buffer.append("=");
            buffer.append(value);
            buffer.append("\n");

            if (log) {
                Log.log(this, "Profile stored: " + key + "=" + value);
            }
        }
        return buffer.toString();
    }

    /**
     * Store group part to a server
     */
    private void storeProfilesPart(PersistenceService ps, URL codebase) throws IOException {
        URL preferencesURL = new URL(codebase + PROFILES_URL);
        storeBuffer(ps, preferencesURL, getProfilesPart(true, true));
    }

    /**
     * settingsMap is a TreeMap, so lines come out sorted by name. saveHidden has no effect on this
     * part.
     */
    private String getSettingsPart(boolean log, boolean saveHidden) {
        StringBuffer buffer = new StringBuffer();
        for (String key : settingsMap.keySet()) {
            String value = settingsMap.get(key);
            buffer.append(key);
            buffer.append("=");
            buffer.append(value);
            buffer.append("\n");

            if (log) {
                Log.log(this, "Setting stored: " + key + "=" + value);
            }
        }
        return buffer.toString();
    }

    /**
     * Store settings part to a server
     */
    private void storeSettingsPart(PersistenceService ps, URL codebase) throws IOException {
        URL settingsURL = new URL(codebase + SETTINGS_URL);
        storeBuffer(ps, settingsURL, getSettingsPart(true, true));
    }

    /**
     * Store buffer to a server
     */
    private void storeBuffer(PersistenceService ps, URL url, String buffer) throws IOException {
        // delete
        try {
            // The entry is deleted and then recreated so its size limit matches the new content. A
            // failed delete, for example when no entry exists yet, is only logged.
            ps.delete(url);
        } catch (IOException e) {
            Log.log(e, "delete: " + url);
        }

        // create
        try {
            // The requested size is the byte length in the default charset; "a=1\n" gives 4.
            ps.create(url, buffer.getBytes().length);
        } catch (IOException e) {
            Log.log(e, "create: " + url);
        } catch (NullPointerException e) {
            Log.log(e, "create: " + url);
        }

        // write
        try {
            FileContents fileContents = ps.get(url);
            // The entry has just been recreated, so writing without overwrite starts on an empty
            // entry. PrintStream encodes with the default charset, which matches the size reserved
            // above.
            OutputStream os = fileContents.getOutputStream(false);
            PrintStream out = new PrintStream(os);
            out.print(buffer);
            out.flush();
            out.close();
            // Tagged CACHED once written. Other IOExceptions from this block propagate to
            // _storePreferences and skip the remaining parts.
            ps.setTag(url, PersistenceService.CACHED);
        } catch (FileNotFoundException f) {
            Log.error(f, "write: " + url);
        }
    }

    /**
     * Save buffer into a file
     */
    private void saveBuffer(File dir, String filename, String buffer) {
        try {
            // Replaces any existing file of that name. An error is logged and the other parts are
            // still saved.
            File file = new File(dir, filename + FILE_EXTENSION);
            FileWriter writer = new FileWriter(file);
            try {
                writer.append(buffer);
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            Log.error(e);
        }
    }

    /**
     * A name used twice throws before anything is changed. Otherwise the property is linked to
     * each group that lists its name: registering "width" links it to a group listing "width" and
     * "height".
     */
    private <V> void addProperty(Property<V> property) {
        if (propertyMap.containsKey(property.getName())) {
            throw new RuntimeException("Duplicate preference property '" + property.getName() + "'");
        }

        propertyMap.put(property.getName(), property);

        for (PropertyGroup propertyGroup : profileGroupMap.values()) {
            for (String propertyName : propertyGroup.getPropertyNames()) {
                if (propertyName.equals(property.getName())) {
                    // A group that lists the same name twice has registerProperty called twice for
                    // it.
                    propertyGroup.registerProperty(property);
                }
            }
        }
    }

    /**
     * A duplicate group name throws. Names in the group that have no property yet are skipped here
     * and linked later by addProperty.
     */
    private void addPropertyGroup(PropertyGroup propertyGroup) {
        if (profileGroupMap.containsKey(propertyGroup.getName())) {
            throw new RuntimeException("Duplicate property group '" + propertyGroup.getName() + "'");
        }

        profileGroupMap.put(propertyGroup.getName(), propertyGroup);

        for (String propertyName : propertyGroup.getPropertyNames()) {
            Property<?> property = propertyMap.get(propertyName);
            if (property != null) {
                propertyGroup.registerProperty(property);
            }
        }
    }

    private boolean containsSetting(String settingName) {
        // Counts a system-property default as present even before anything has been stored under
        // the name.
        return settingsMap.containsKey(settingName) || defaultValueMap.containsKey(settingName);
    }

    /**
     * On first read a default is copied into settingsMap, so it is written on the next store. With
     * a system property "<class name>.lastDir" set to "/tmp", the first load of "lastDir" returns
     * "/tmp" and adds lastDir=/tmp to the stored settings.
     */
    private String getSetting(String settingName) {
        if (!settingsMap.containsKey(settingName)) {
            settingsMap.put(settingName, defaultValueMap.get(settingName));
        }
        return settingsMap.get(settingName);
    }

    /**
     * Only affects the dialog if called before createDialog first builds it.
     */
    public void hideProperty(String propertyName) {
        hiddenPropertySet.add(propertyName);
    }

    /**
     * Creates the singleton if needed. An unknown name throws rather than returning null.
     */
    public static PropertyGroup getProfileGroup(String name) {
        getPreferences();
        if (preferences.profileGroupMap.containsKey(name)) {
            return preferences.profileGroupMap.get(name);
        } else {
            throw new RuntimeException("Profile group '" + name + "' does not exist");
        }
    }

    /**
     * Returns the property whatever its type; the typed getters below add a type check.
     */
    public static Property<?> getProperty(String name) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            return preferences.propertyMap.get(name);
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * Each typed getter follows the same pattern: an unknown name throws, a property of another
     * class throws with that class's simple name, and otherwise the property is cast and returned.
     */
    public static IntegerProperty getIntegerProperty(String name) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof IntegerProperty) {
                return (IntegerProperty) property;
            } else {
                throw new RuntimeException("Property '" + name + "' is not an IntegerProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * The instanceof test also accepts subclasses of StringProperty.
     */
    public static StringProperty getStringProperty(String name) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof StringProperty) {
                return (StringProperty) property;
            } else {
                throw new RuntimeException("Property '" + name + "' is not a StringProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * Same lookup-and-check pattern as getIntegerProperty, for UsernamePasswordProperty.
     */
    public static UsernamePasswordProperty getUsernamePasswordProperty(String name) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof UsernamePasswordProperty) {
                return (UsernamePasswordProperty) property;
            } else {
                throw new RuntimeException("Property '" + name + "' is not an UsernamePasswordProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * Same pattern, for DirProperty.
     */
    public static DirProperty getDirProperty(String name) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof DirProperty) {
                return (DirProperty) property;
            } else {
                throw new RuntimeException("Property '" + name + "' is not a DirProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * Same pattern, for FileProperty.
     */
    public static FileProperty getFileProperty(String name) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof FileProperty) {
                return (FileProperty) property;
            } else {
                throw new RuntimeException("Property '" + name + "' is not a FileProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * Same pattern, for BooleanProperty.
     */
    public static BooleanProperty getBooleanProperty(String name) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof BooleanProperty) {
                return (BooleanProperty) property;
            } else {
                throw new RuntimeException("Property '" + name + "' is not a BooleanProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * Same pattern, for InsetsProperty.
     */
    public static InsetsProperty getInsetsProperty(String name) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof InsetsProperty) {
                return (InsetsProperty) property;
            } else {
                throw new RuntimeException("Property '" + name + "' is not an InsetsProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * Same pattern, for DimensionProperty.
     */
    public static DimensionProperty getDimensionProperty(String name) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof DimensionProperty) {
                return (DimensionProperty) property;
            } else {
                throw new RuntimeException("Property '" + name + "' is not a DimensionProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * Same pattern, for KeyCommandsProperty.
     */
    public static KeyCommandsProperty getKeyCommandsProperty(String name) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof KeyCommandsProperty) {
                return (KeyCommandsProperty) property;
            } else {
                throw new RuntimeException("Property '" + name + "' is not a KeyCommandsProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * Generic type arguments are erased at runtime, so the enum class is compared explicitly. That
     * comparison is the only check tying E to the stored property before the unchecked cast.
     */
    public static <E extends Enum<E> & EnumProperty.Info<E>> EnumProperty<E> getEnumProperty(String name, Class<E> enumType) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof EnumProperty) {
                EnumProperty<?> enumProperty = (EnumProperty<?>) property;
                if (enumType.equals(enumProperty.getEnumType())) {
                    @SuppressWarnings("unchecked")
                    EnumProperty<E> result = (EnumProperty<E>) enumProperty;
                    return result;
                } else {
                    throw new RuntimeException("Property '" + name + "' is not an EnumProperty<"
                            + enumType.getSimpleName() + "> : EnumProperty<" + enumProperty.getEnumType().getSimpleName()
                            + ">");
                }
            } else {
                throw new RuntimeException("Property '" + name + "' is not an EnumProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * Same as getEnumProperty, checked against the element enum class of the set.
     */
    public static <E extends Enum<E>> EnumSetProperty<E> getEnumSetProperty(String name, Class<E> enumType) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof EnumSetProperty) {
                EnumSetProperty<?> enumSetProperty = (EnumSetProperty<?>) property;
                if (enumType.equals(enumSetProperty.getEnumType())) {
                    @SuppressWarnings("unchecked")
                    EnumSetProperty<E> result = (EnumSetProperty<E>) enumSetProperty;
                    return result;
                } else {
                    throw new RuntimeException("Property '" + name + "' is not an EnumSetProperty<"
                            + enumType.getSimpleName() + "> : EnumSetProperty<" + enumSetProperty.getEnumType().getSimpleName()
                            + ">");
                }
            } else {
                throw new RuntimeException("Property '" + name + "' is not an EnumSetProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * Compares the descriptor's value type by exact class equality, so a supertype or interface
     * passed as valueType does not match.
     */
    public static <V> ElementProperty<V> getElementProperty(String name, Class<V> valueType) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof ElementProperty) {
                ElementProperty<?> setProperty = (ElementProperty<?>) property;
                if (valueType.equals(setProperty.getDescriptor().getValueType())) {
                    @SuppressWarnings("unchecked")
                    ElementProperty<V> result = (ElementProperty<V>) setProperty;
                    return result;
                } else {
                    throw new RuntimeException("Property '" + name + "' is not a SetProperty<" + valueType.getSimpleName()
                            + "> : SetProperty<" + setProperty.getDescriptor().getValueType().getSimpleName() + ">");
                }
            } else {
                throw new RuntimeException("Property '" + name + "' is not a SetProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    public static <V> SetProperty<V> getSetProperty(String name, Class<V> valueType) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof SetProperty) {
                SetProperty<?> setProperty = (SetProperty<?>) property;
                if (valueType.equals(setProperty.getDescriptor().getValueType())) {
                    @SuppressWarnings("unchecked")
                    SetProperty<V> result = (SetProperty<V>) setProperty;
                    return result;
                } else {
                    throw new RuntimeException("Property '" + name + "' is not a SetProperty<" + valueType.getSimpleName()
                            + "> : SetProperty<" + setProperty.getDescriptor().getValueType().getSimpleName() + ">");
                }
            } else {
                throw new RuntimeException("Property '" + name + "' is not a SetProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * The key type is checked before the value type; each mismatch gets its own message showing
     * both stored types.
     */
    public static <K, V> TableProperty<K, V> getTableProperty(String name, Class<K> keyType, Class<V> valueType) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof TableProperty) {
                TableProperty<?, ?> tableProperty = (TableProperty<?, ?>) property;
                if (keyType.equals(tableProperty.getDescriptor().getKeyType())) {
                    if (valueType.equals(tableProperty.getDescriptor().getValueType())) {
                        @SuppressWarnings("unchecked")
                        TableProperty<K, V> result = (TableProperty<K, V>) tableProperty;
                        return result;
                    } else {
                        throw new RuntimeException("Property '" + name + "' is not a TableProperty<" + keyType.getSimpleName()
                                + "," + valueType.getSimpleName() + "> : TableProperty<"
                                + tableProperty.getDescriptor().getKeyType().getSimpleName() + ","
                                + tableProperty.getDescriptor().getValueType().getSimpleName() + ">");
                    }
                } else {
                    throw new RuntimeException("Property '" + name + "' is not a TableProperty<" + keyType.getSimpleName()
                            + ",?> : TableProperty<" + tableProperty.getDescriptor().getKeyType().getSimpleName() + ","
                            + tableProperty.getDescriptor().getValueType().getSimpleName() + ">");
                }
            } else {
                throw new RuntimeException("Property '" + name + "' is not a TableProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    /**
     * Accepts any BaseProperty whose descriptor value type equals valueType exactly; the first
     * type argument is left open.
     */
    public static <V> BaseProperty<?, V> getBaseProperty(String name, Class<V> valueType) {
        getPreferences();
        if (preferences.propertyMap.containsKey(name)) {
            Property<?> property = preferences.propertyMap.get(name);
            if (property instanceof BaseProperty) {
                BaseProperty<?, ?> baseProperty = (BaseProperty<?, ?>) property;
                if (valueType.equals(baseProperty.getDescriptor().getValueType())) {
                    @SuppressWarnings("unchecked")
                    BaseProperty<?, V> result = (BaseProperty<?, V>) baseProperty;
                    return result;
                } else {
                    throw new RuntimeException("Property '" + name + "' is not a BaseProperty<?," + valueType.getSimpleName()
                            + "> : BaseProperty<?," + baseProperty.getDescriptor().getValueType().getSimpleName() + ">");
                }
            } else {
                throw new RuntimeException("Property '" + name + "' is not a BaseProperty : "
                        + property.getClass().getSimpleName());
            }
        } else {
            throw new RuntimeException("Property '" + name + "' does not exist");
        }
    }

    private void storeRawSetting(String name, String value) {
        // A name with '=' could not be read back, because loading splits at the first '=': name
        // "a=b" with value "c" would return as name "a" and value "b=c". Such names are logged and
        // not stored; values may contain '='.
        if (name.contains("=")) {
            Log.error(this, "Illegal settings name '" + name + "'");
        } else {
            settingsMap.put(name, value);
        }
    }

    protected void createDialog(Window owner) {
        if (dialog == null) {
            // Copies are made so that removing hidden entries does not touch the registry.
            // Profiles are passed unfiltered.
            Map<String, PropertyGroup> shownProfileMap = new LinkedHashMap<String, PropertyGroup>(profileGroupMap);
            Map<String, Property<?>> shownPropertyMap = new LinkedHashMap<String, Property<?>>(propertyMap);

            // remove hidden properties
            for (String propertyName : hiddenPropertySet) {
                shownPropertyMap.remove(propertyName);
            }

            dialog = new PreferenceDialog(owner, shownProfileMap, shownPropertyMap);
        }
    }

    /**
     * An instance method, so callers reach it through getPreferences. The dialog from the first
     * call is reused.
     */
    public void showDialog(Window owner) {
        createDialog(owner);
        dialog.openDialog();
    }

    public static String loadStringSetting(String name, String defaultValue) {
        getPreferences();
        // A missing setting gets the default stored, so it is written on the next store.
        // loadStringSetting("theme", "light") with no entry returns "light" and records
        // theme=light.
        if (preferences.containsSetting(name)) {
            return preferences.getSetting(name);
        } else {
            storeStringSetting(name, defaultValue);
            return defaultValue;
        }
    }

    public static void storeStringSetting(String name, String value) {
        getPreferences();
        preferences.storeRawSetting(name, value);
    }

    public static Boolean loadBooleanSetting(String name, Boolean defaultValue) {
        getPreferences();
        if (preferences.containsSetting(name)) {
            try {
                String value = preferences.getSetting(name);
                // Boolean.valueOf gives true only for "true" in any case and false for anything
                // else, so invalid or empty text yields false rather than the default, and this
                // catch is not reached.
                return Boolean.valueOf(value);
            } catch (NumberFormatException e) {
                Log.log(Preferences.class, "Invalid boolean value '" + preferences.settingsMap.get(name)
                        + "' for setting '" + name + "'");
            }
        }
        storeBooleanSetting(name, defaultValue);
        return defaultValue;
    }

    public static void storeBooleanSetting(String name, Boolean value) {
        getPreferences();
        // A null value is stored as empty text, which later loads as false.
        String text = value != null ? "" + value : "";
        preferences.storeRawSetting(name, text);
    }

    public static Integer loadIntegerSetting(String name, Integer defaultValue) {
        getPreferences();
        if (preferences.containsSetting(name)) {
            try {
                // Text such as "abc", or the empty text stored for null, throws
                // NumberFormatException. The value is then logged and the default is stored over
                // it and returned.
                String value = preferences.getSetting(name);
                return Integer.valueOf(value);
            } catch (NumberFormatException e) {
                Log.log(Preferences.class, "Invalid integer value '" + preferences.settingsMap.get(name)
                        + "' for setting '" + name + "'");
            }
        }
        storeIntegerSetting(name, defaultValue);
        return defaultValue;
    }

    public static void storeIntegerSetting(String name, Integer value) {
        getPreferences();
        // Null is stored as empty text, which a later load replaces with the default.
        String text = value != null ? value + "" : "";
        preferences.storeRawSetting(name, text);
    }

    public static Rectangle loadRectangleSetting(String name, Rectangle defaultValue) {
        getPreferences();
        if (preferences.containsSetting(name)) {
            // Expects "x,y,width,height", for example "10,20,800,600". Empty text, which is stored
            // for a null rectangle, skips parsing and falls through to the default.
            String text = preferences.getSetting(name);
            if (!text.isEmpty()) {
                try {
                    StringTokenizer tokenizer = new StringTokenizer(text, ",");
                    Rectangle rectangle = new Rectangle();
                    rectangle.x = Integer.valueOf(tokenizer.nextToken());
                    rectangle.y = Integer.valueOf(tokenizer.nextToken());
                    rectangle.width = Integer.valueOf(tokenizer.nextToken());
                    rectangle.height = Integer.valueOf(tokenizer.nextToken());
                    return rectangle;
                } catch (NumberFormatException e) {
                    Log.log(Preferences.class, "Invalid rectangle value '" + text + "' for setting '" + name + "'");
                } catch (NoSuchElementException e) {
                    Log.log(Preferences.class, "Invalid rectangle value '" + text + "' for setting '" + name + "'");
                }
            }
        }
        // Reached for a missing, empty or invalid value. The default is stored over whatever was
        // there.
        storeRectangleSetting(name, defaultValue);
        return defaultValue;
    }

    public static void storeRectangleSetting(String name, Rectangle value) {
        getPreferences();
        // Written in the same order the loader reads: x, y, width, height.
        StringBuilder sb = new StringBuilder();
        if (value != null) {
            sb.append(value.x);
            sb.append(",");
            sb.append(value.y);
            sb.append(",");
            sb.append(value.width);
            sb.append(",");
            sb.append(value.height);
        }
        preferences.storeRawSetting(name, sb.toString());
    }

    public static File loadFileSetting(String name, File defaultValue) {
        getPreferences();
        if (preferences.containsSetting(name)) {
            String value = preferences.getSetting(name);
            // The null check covers the null stored by storeFileSetting for a null file. Empty
            // text becomes new File("") rather than the default.
            return value != null ? new File(value) : defaultValue;
        } else {
            storeFileSetting(name, defaultValue);
            return defaultValue;
        }
    }

    public static void storeFileSetting(String name, File value) {
        getPreferences();
        // Stores the absolute path. Null is stored as null, unlike the other store methods, which
        // use empty text.
        preferences.storeRawSetting(name, value != null ? value.getAbsolutePath() : null);
    }

    public static Map<String, String> loadMapSetting(String name, Map<String, String> defaultValue) {
        getPreferences();
        if (preferences.containsSetting(name)) {
            try {
                // Only NumberFormatException from Util.decodeMap is caught; any other exception
                // propagates to the caller.
                return Util.decodeMap(preferences.getSetting(name));
            } catch (NumberFormatException e) {
                Log.log(Preferences.class, "Invalid boolean value '" + preferences.settingsMap.get(name)
                        + "' for setting '" + name + "'");
            }
        }
        // Reached when the setting is missing or could not be decoded. The default is stored and
        // returned.
        storeMapSetting(name, defaultValue);
        return defaultValue;
    }

    public static void storeMapSetting(String name, Map<String, String> value) {
        getPreferences();
        // Encoding is left entirely to Util.encodeMap; the result goes through storeRawSetting, so
        // the name must not contain '='.
        preferences.storeRawSetting(name, Util.encodeMap(value));
    }
}
