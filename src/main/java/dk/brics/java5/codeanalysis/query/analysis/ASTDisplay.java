/*
 * Builds a Swing tree-node copy of a query syntax tree during a depth-first walk, for display.
 * Entering a node pushes a tree node labelled with its class name. Leaving pops that node and
 * attaches it to the new top. Tokens become leaves showing their class and text. The stack of open
 * parents carries the nesting, seeded by the constructor with a root labelled by the title.
 */
package dk.brics.java5.codeanalysis.query.analysis;

import dk.brics.java5.codeanalysis.query.node.Node;
import dk.brics.java5.codeanalysis.query.node.Token;

import java.util.Map;
import java.util.Stack;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class ASTDisplay extends DepthFirstAdapter {

	private String title;
	private Stack<DefaultMutableTreeNode> parents = new Stack<DefaultMutableTreeNode>();

	public ASTDisplay(String title) {
		this.title = title;
		parents.push(new DefaultMutableTreeNode(title));
	}

	public String getTitle() {
		return title;
	}

	public TreeNode getTreeNode() {
		// After a traversal the top of the stack is the root named by the title.
		return parents.peek();
	}

	/**
	 * Adds a key=value leaf to the node currently open; null prints as "null".
	 */
	protected void addField(String key, Object value) {
		if (!parents.isEmpty()) {
			String valueText = value != null ? value.toString() : "null";
			parents.peek().add(
					new DefaultMutableTreeNode(key + "=" + valueText));
		}
	}

	protected void addMap(String key, Map<?, ?> map) {
		// Attaches a node named by key with one key=value leaf per map entry, in the map's
		// iteration order.
		if (!parents.isEmpty()) {
			DefaultMutableTreeNode mapNode = new DefaultMutableTreeNode(key);
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				String keyText = entry.getKey() != null ? entry.getKey()
						.toString() : "null";
				String valueText = entry.getValue() != null ? entry.getValue()
						.toString() : "null";
				mapNode.add(new DefaultMutableTreeNode(keyText + "=" + valueText));
			}
			parents.peek().add(mapNode);
		}
	}

	@Override
	public void defaultIn(Node node) {
		String text = node.getClass().getSimpleName();
		DefaultMutableTreeNode e = new DefaultMutableTreeNode(text);
		parents.push(e);
	}

	@Override
	public void defaultOut(Node node) {
		// The root pushed by the constructor stays beneath every node.
		DefaultMutableTreeNode e = parents.pop();
		parents.peek().add(e);
	}

	@Override
	public void defaultToken(Token node) {
		// Tokens are never pushed, so they stay leaves of the enclosing node.
		String text = node.getClass().getSimpleName() + "(\"" + node.getText()
				+ "\")";
		DefaultMutableTreeNode e = new DefaultMutableTreeNode(text);
		parents.peek().add(e);
	}

}
