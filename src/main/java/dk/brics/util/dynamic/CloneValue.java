package dk.brics.util.dynamic;

/**
 * A read-only view of another value: it always has the value of its source and tells its
 * listeners when the source changes.
 * @param <T> the type of the value
 */
public class CloneValue<T> implements IValue<T> {

	private final IValue<? extends T> source;

	/**
	 * Constructs a view of the given value.
	 */
	public CloneValue(IValue<? extends T> source) {
		this.source = source;
	}

	public T getValue() {
		return source.getValue();
	}

	public void addListener(Listener listener) {
		source.addListener(listener);
	}

	public void removeListener(Listener listener) {
		source.removeListener(listener);
	}
}
