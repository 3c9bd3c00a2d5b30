/*
 * Parser state after a primitive type followed by one or more bracket dimensions, such as
 * "int[][]". '[' shifts into State312 to read another dimension, which returns through shiftPDim
 * to State564. '.' shifts into State643, toward a class literal of the form "int[].class". On ',',
 * an identifier, '>' or 'extends', Parser.reduce29 combines the primitive type and the dimensions
 * into a PUnrelatedType. That is shifted into unrelatedState, and the token is then replayed
 * there.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TExtends;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * V1 must both supply the primitive type and accept a dimension list. V2 must accept a
 * PUnrelatedType as well as a PPrimaryNoNewArray, the two results that can complete from here.
 */
class State525<V1 extends StatePPrimitiveType & ReduceLPDim, V2 extends ReducePUnrelatedType & ReducePPrimaryNoNewArray>
		extends State implements StateLPDim, ReducePDim {
	/**
	 * Dimensions read so far, exposed through getLPDim for the rule "PDim+ = PDim+ PDim".
	 */
	final Parser.Data1<List<? extends ABracketDim>> dims;
	final V1 primitiveState;
	final V2 unrelatedState;

	State525(Parser.Data1<List<? extends ABracketDim>> dims, V1 primitiveState,
			V2 unrelatedState) {
		this.dims = dims;
		this.primitiveState = primitiveState;
		this.unrelatedState = unrelatedState;
	}

	@Override
	public Parser.Data1<List<? extends ABracketDim>> getLPDim() {
		return dims;
	}

	@Override
	public State caseTComma(final TComma token) {
		// Example: in "int[] x", the identifier x triggers reduce29 with the int node and a
		// one-element dimension list, and x itself is then handled by the state that
		// unrelatedState returns.
		return token.apply(unrelatedState.shiftPUnrelatedType(Parser.reduce29(
				primitiveState.getPPrimitiveType(), dims)));
	}

	@Override
	public State caseTDot(final TDot token) {
		// Both saved states are handed over, so State643 still has the primitive type and a
		// predecessor that can take a PPrimaryNoNewArray.
		return new State643(new Parser.Data1<>(token), this, primitiveState,
				unrelatedState);
	}

	@Override
	public State caseTIdentifier(final TIdentifier token) {
		return token.apply(unrelatedState.shiftPUnrelatedType(Parser.reduce29(
				primitiveState.getPPrimitiveType(), dims)));
	}

	@Override
	public State caseTGt(final TGt token) {
		return token.apply(unrelatedState.shiftPUnrelatedType(Parser.reduce29(
				primitiveState.getPPrimitiveType(), dims)));
	}

	@Override
	public State caseTLBracket(final TLBracket token) {
		// The same State312 as for the first bracket, with this state as predecessor, so a further
		// "[]" lengthens the existing list.
		return new State312(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTExtends(final TExtends token) {
		return token.apply(unrelatedState.shiftPUnrelatedType(Parser.reduce29(
				primitiveState.getPPrimitiveType(), dims)));
	}

	@Override
	public State defaultToken(final Token token) {
		// The message lists the six tokens handled above.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
				+ " expecting: ',', '.', identifier, '>', '[' or 'extends'");
	}

	@Override
	public State shiftPDim(final Parser.Data1<ABracketDim> node) {
		// The new PDim is joined to the list in State564, which is also given primitiveState.
		return new State564(node, this, primitiveState);
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	/**
	 * Bit set of accepted tokens, returned by getValidLookahead.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4899916394579099647L,
			4503599627370534L);

	@Override
	public String toString() {
		return "525 :" + "  TClazz TIdentifier TLBrace TLBrace PPrimitiveType PDim+ \n"
				+ "  [ PDim+ = PDim+ * PDim ]\n"
				+ "  [ PPrimaryNoNewArray = PPrimitiveType PDim+ * TDot TClazz ]\n"
				+ "  [ PUnrelatedType = PPrimitiveType PDim+ * ]\n"
				+ "  TComma =REDUCE=> [ PUnrelatedType = PPrimitiveType PDim+ * ]\n"
				+ "  TDot =SHIFT=> 643 :  TAt PName TLParen PPrimitiveType PDim+ TDot \n"
				+ "  TIdentifier =REDUCE=> [ PUnrelatedType = PPrimitiveType PDim+ * ]\n"
				+ "  TGt =REDUCE=> [ PUnrelatedType = PPrimitiveType PDim+ * ]\n"
				+ "  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n"
				+ "  TExtends =REDUCE=> [ PUnrelatedType = PPrimitiveType PDim+ * ]\n";
	}

}
