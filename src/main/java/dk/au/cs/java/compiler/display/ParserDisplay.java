package dk.au.cs.java.compiler.display;

import dk.au.cs.java.compiler.Output;
import dk.au.cs.java.compiler.analysis.DepthFirstAdapter;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.Token;

/**
 * Prints the tree, one node a line, indented by depth; a token shows its text and place. The
 * displays of the later phases add what their phase found to the line of each node.
 */
public class ParserDisplay extends DepthFirstAdapter {

	private int depth = 0;

	/**
	 * Returns what the line of the node shows after the node's name; empty here.
	 */
	protected String getInfo(Node node) {
		return "";
	}

	private void print(String text) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < depth; i++) {
			sb.append("  ");
		}
		Output.printlnOut(sb.append(text).toString());
	}

	@Override
	public void defaultIn(Node node) {
		String info = getInfo(node);
		print(node.getClass().getSimpleName() + (info.length() == 0 ? "" : " " + info));
		depth++;
	}

	@Override
	public void defaultOut(Node node) {
		depth--;
	}

	@Override
	public void defaultToken(Token token) {
		print(token.getClass().getSimpleName() + " '" + token.getText() + "' [" + token.getLine() + "," + token.getPos() + "]");
	}
}
