package dk.brics.dot.record;

/**
 * A field in a Record label ({@link RecordLabel}).
 * See {@link RecordStringField} for an implementation of this interface.
 */
public interface RecordField {
  
  /**
   * RecordLabel appends this text verbatim between '|' separators, so it becomes part of the
   * record label.
   */
  public String toString();
}
