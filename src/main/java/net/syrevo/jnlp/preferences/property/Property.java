/*
 * Describes a preference with its page, group, name, label and description, text reading and
 * writing of its value, mandatory, set and hidden flags, an editor factory and listener
 * registration.
 */
package net.syrevo.jnlp.preferences.property;

public interface Property<V> {
	public String getPage();
	public String getGroup();
	public String getName();
	public String getLabel();
	public String getDescription();
	public void readValue(String text);
	public String writeValue();
	public V getValue();
	public boolean isMandatory();
	public boolean hasBeenSet();
	public boolean isHidden();
	public PropertyEditor<V> createEditor();
	public void addPropertyListener(PropertyListener listener);
	public void removePropertyListener(PropertyListener listener);	
}
