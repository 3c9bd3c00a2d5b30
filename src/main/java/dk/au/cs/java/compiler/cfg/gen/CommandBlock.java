package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.cfg.analysis.PointVisitor;
import dk.au.cs.java.compiler.cfg.point.NormalPoint;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.node.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * A basic block of commands, used while a graph is generated. MethodContext.unfold replaces every
 * block by the chain of its commands, so no block is left in a finished graph.
 */
public class CommandBlock extends NormalPoint {
	private final List<Point> commands = new ArrayList<Point>();

	public CommandBlock(Token token, Context context) {
		super(token, context);
	}

	public void addCommand(Point command) {
		commands.add(command);
	}

	public List<Point> getCommands() {
		return commands;
	}

	public String getLabelText() {
		return getCommand();
	}

	public String getType() {
		return "CommandBlock";
	}

	public String getLinkedNameDescriptor() {
		return null;
	}

	/**
	 * The commands, one per line.
	 */
	public String getCommand() {
		StringBuilder sb = new StringBuilder();
		for (Point command : commands) {
			sb.append(command.getCommand()).append("\n");
		}
		return sb.toString();
	}

	/**
	 * Blocks are never visited: analyses run on unfolded graphs only.
	 */
	public <Q, A> A apply(PointVisitor<Q, A> visitor, Q question) {
		throw new InternalCompilerError("Command block in a control flow graph");
	}
}
