package dk.brics.dot.view;

/**
 * Representation a single dot object, typically a DotNode object
 * 
 * @see dk.brics.dot.DotNode
 * 
 * 
 */
public interface CellElement extends Element {

}
