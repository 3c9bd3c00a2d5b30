/*
 * A fixed pair of branch targets; ConditionGenerator builds new pairs instead of changing one,
 * swapping both for ! and replacing one for && or ||.
 */
package dk.au.cs.java.compiler.cfg.gen;

/**
 * The two blocks a condition branches to.
 */
public class TrueFalseBlocks {
	private final CommandBlock trueBlock;
	private final CommandBlock falseBlock;

	public TrueFalseBlocks(CommandBlock trueBlock, CommandBlock falseBlock) {
		this.trueBlock = trueBlock;
		this.falseBlock = falseBlock;
	}

	public CommandBlock getTrueBlock() {
		return trueBlock;
	}

	public CommandBlock getFalseBlock() {
		return falseBlock;
	}
}
