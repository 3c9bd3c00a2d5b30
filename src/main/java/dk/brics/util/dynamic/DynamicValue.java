package dk.brics.util.dynamic;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value that is changed with {@link #setValue(Object)}.
 * @param <T> the type of the value
 */
public class DynamicValue<T> implements IValue<T> {

	private T value;

	private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	/**
	 * Constructs a new value.
	 * @param value the initial value
	 */
	public DynamicValue(T value) {
		this.value = value;
	}

	public T getValue() {
		return value;
	}

	/**
	 * Sets the value. The listeners are told if the new value differs from the old one.
	 */
	public void setValue(T value) {
		if (this.value == null ? value == null : this.value.equals(value)) {
			return;
		}
		this.value = value;
		for (Listener listener : listeners) {
			listener.valueChanged(this);
		}
	}

	public void addListener(Listener listener) {
		listeners.addIfAbsent(listener);
	}

	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}
}
