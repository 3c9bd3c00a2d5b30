/*
 * Declares the public contract of tree nodes, which Node implements. It covers cloning with an
 * optional old-to-new node map, parent access and replacement, and filtered ancestor, descendant
 * and child searches. It also covers visitor dispatch for four analysis styles and the
 * optional-invariant flag. The map-taking clone lets callers translate references from original
 * nodes to their copies.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface NodeInterface extends Serializable {

	Node clone();

	Node clone(Map<Node, Node> oldToNewMap);

	Node parent();

	void replaceBy(Node node);
	
	<T extends NodeInterface> T getAncestor(NodeFilter<T> filter);
	
	<T extends NodeInterface> T getAncestor(Class<T> classType);
	
	<T extends NodeInterface> T getAncestor(Class<T> classType, Class<? extends NodeInterface> guardClass);
	
	<T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter);
	
	<T extends NodeInterface> Collection<T> getDescendants(NodeFilter<T> filter);

	<T extends NodeInterface> Collection<T> getDescendants(Class<T> classType);

	<T extends NodeInterface> Collection<T> getDescendants(Class<T> classType, Class<? extends NodeInterface> guardClass);
	
	<T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter);
	
	<T extends NodeInterface> List<T> getChildren(NodeFilter<T> filter);
	
	<T extends NodeInterface> List<T> getChildren(Class<T> classType);
	
	/**
	 * The four apply variants are plain, returning an answer, taking a question, or both;
	 * implementations forward to the matching case method of the caller.
	 */
	void apply(Analysis caller);
	
	<A> A apply(Answer<A> caller);

	<Q> void apply(Question<Q> caller, Q question);
	
	<Q, A> A apply(QuestionAnswer<Q, A> caller, Q question);
	
	/**
	 * When set, required children may not be missing, and setOptionalInvariant passes a changed
	 * value on through checkOptionalInvariant.
	 */
	boolean isOptionalInvariant();

	void setOptionalInvariant(boolean value);
	
	void checkOptionalInvariant();
}
