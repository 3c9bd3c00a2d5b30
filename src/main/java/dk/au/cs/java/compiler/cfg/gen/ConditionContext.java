package dk.au.cs.java.compiler.cfg.gen;

/**
 * The context of a condition: the blocks to branch to when it is true and when it is false. A
 * condition that is a constant leads to the other block through a dead point, which is semi-dead
 * when semiDead is set.
 */
public class ConditionContext extends ProxyContext {
	private final TrueFalseBlocks trueFalseBlocks;
	private final boolean semiDead;

	public ConditionContext(Context context, TrueFalseBlocks trueFalseBlocks, boolean semiDead) {
		super(context);
		this.trueFalseBlocks = trueFalseBlocks;
		this.semiDead = semiDead;
	}

	public TrueFalseBlocks getTrueFalseBlocks() {
		return trueFalseBlocks;
	}

	public boolean isSemiDead() {
		return semiDead;
	}
}
