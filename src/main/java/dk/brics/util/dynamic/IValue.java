package dk.brics.util.dynamic;

/**
 * A value that may change over time. Listeners are told after each change.
 * @param <T> the type of the value
 */
public interface IValue<T> {

	/**
	 * Returns the current value.
	 */
	T getValue();

	/**
	 * Adds a listener that is told after each change of the value.
	 */
	void addListener(Listener listener);

	/**
	 * Removes a listener added with {@link #addListener(Listener)}.
	 */
	void removeListener(Listener listener);

	/**
	 * Listener for changes of a value.
	 */
	interface Listener {

		/**
		 * Called after the value has changed.
		 * @param value the changed value
		 */
		void valueChanged(IValue<?> value);
	}
}
