package dk.brics.util.dynamic;

import java.awt.Color;
import java.awt.Component;
import java.lang.ref.WeakReference;

/**
 * Links properties of components to dynamic values: the property is set at once and again after
 * each change of the value. A link does not keep its component alive; it ends when the component
 * is garbage collected.
 */
public final class DynamicManager {

	private DynamicManager() {
	}

	/**
	 * Keeps the background of the component equal to the value.
	 */
	public static void linkComponentBackground(Component component, IValue<? extends Color> value) {
		link(component, value, true);
	}

	/**
	 * Keeps the foreground of the component equal to the value.
	 */
	public static void linkComponentForeground(Component component, IValue<? extends Color> value) {
		link(component, value, false);
	}

	private static void link(Component component, final IValue<? extends Color> value, final boolean background) {
		final WeakReference<Component> reference = new WeakReference<Component>(component);
		IValue.Listener listener = new IValue.Listener() {
			public void valueChanged(IValue<?> changed) {
				Component c = reference.get();
				if (c == null) {
					value.removeListener(this);
				} else {
					apply(c, value.getValue(), background);
				}
			}
		};
		apply(component, value.getValue(), background);
		value.addListener(listener);
	}

	private static void apply(Component component, Color color, boolean background) {
		if (background) {
			component.setBackground(color);
		} else {
			component.setForeground(color);
		}
		component.repaint();
	}
}
