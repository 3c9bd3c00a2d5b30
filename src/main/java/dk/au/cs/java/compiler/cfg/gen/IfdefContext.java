package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.ifdef.IfDefVarSet;

/**
 * A proxy context which enables ifdef() conditions.
 */
public class IfdefContext extends ProxyContext {
	/**
	 * Only the var set is replaced; every other query goes to the proxied context.
	 */
	private final IfDefVarSet varSet;
	
	/**
	 * @param proxied the proxied context
	 * @param varSet the #ifdef var set
	 */
	public IfdefContext(Context proxied, IfDefVarSet varSet) {
		super(proxied);
		this.varSet = varSet;
	}
	
	@Override
	public IfDefVarSet getVarSet() {
		return varSet;
	}
}
