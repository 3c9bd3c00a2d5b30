/*
 * Contract for a unit of preferences: hooks to init, finalise and store them, plus the settings it
 * depends on, its properties, groups and hidden property names.
 */
package net.syrevo.jnlp.preferences;

import net.syrevo.jnlp.preferences.profile.PropertyGroup;
import net.syrevo.jnlp.preferences.property.Property;

public interface PreferenceSettings {
  public boolean initPreferences();
  public void finalisePreferences();
  public void storePreferences();

  public PreferenceSettings[] getDependencies();
  public Property<?>[] getProperties();
  public PropertyGroup[] getGroups();
  public String[] getHiddenProperties();
}
