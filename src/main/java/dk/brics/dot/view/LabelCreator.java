/*
 * Declares an empty class with no fields or methods.
 */
package dk.brics.dot.view;

public class LabelCreator {

}
