/*
 * Parser state after a name followed by one or more bracket dimensions, such as "String[]". '['
 * shifts into State312 for another dimension, which returns through shiftPDim to State564. '.'
 * shifts into State672, toward a class literal like "String[].class". On ',', an identifier, '>'
 * or 'extends', Parser.reduce30 combines the name and the dimensions into a PUnrelatedType. That
 * is shifted into unrelatedState, and the same token is replayed on the result.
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
 * V1 must supply the name and accept a dimension list. V2 must accept both a PUnrelatedType and a
 * PPrimaryNoNewArray.
 */
class State526<V1 extends StatePName & ReduceLPDim, V2 extends ReducePUnrelatedType & ReducePPrimaryNoNewArray>
		extends State implements StateLPDim, ReducePDim {
	/**
	 * Dimensions read so far, exposed through getLPDim so that a further PDim can be appended.
	 */
	final Parser.Data1<List<? extends ABracketDim>> dims;
	final V1 nameState;
	final V2 unrelatedState;

	State526(Parser.Data1<List<? extends ABracketDim>> dims, V1 nameState,
			V2 unrelatedState) {
		this.dims = dims;
		this.nameState = nameState;
		this.unrelatedState = unrelatedState;
	}

	@Override
	public Parser.Data1<List<? extends ABracketDim>> getLPDim() {
		return dims;
	}

	@Override
	public State caseTComma(final TComma token) {
		// Example: in "List<String[]>", the '>' triggers reduce30 with the String name and a
		// one-element list, and '>' is then replayed on the state that unrelatedState returns.
		return token.apply(unrelatedState.shiftPUnrelatedType(Parser.reduce30(
				nameState.getPName(), dims)));
	}

	@Override
	public State caseTDot(final TDot token) {
		// nameState and unrelatedState travel along, so State672 can still build the class literal
		// from the name and dimensions.
		return new State672(new Parser.Data1<>(token), this, nameState,
				unrelatedState);
	}

	@Override
	public State caseTIdentifier(final TIdentifier token) {
		return token.apply(unrelatedState.shiftPUnrelatedType(Parser.reduce30(
				nameState.getPName(), dims)));
	}

	@Override
	public State caseTGt(final TGt token) {
		return token.apply(unrelatedState.shiftPUnrelatedType(Parser.reduce30(
				nameState.getPName(), dims)));
	}

	@Override
	public State caseTLBracket(final TLBracket token) {
		// This state becomes the predecessor, so the next bracket pair comes back through
		// shiftPDim.
		return new State312(new Parser.Data1<>(token), this);
	}

	@Override
	public State caseTExtends(final TExtends token) {
		return token.apply(unrelatedState.shiftPUnrelatedType(Parser.reduce30(
				nameState.getPName(), dims)));
	}

	@Override
	public State defaultToken(final Token token) {
		// The message names the six tokens that have case methods here.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
				+ " expecting: ',', '.', identifier, '>', '[' or 'extends'");
	}

	@Override
	public State shiftPDim(final Parser.Data1<ABracketDim> node) {
		// State564 receives nameState as well, which the V1 bound lets accept a lengthened
		// dimension list.
		return new State564(node, this, nameState);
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
		return "526 :" + "  TClazz TIdentifier TLBrace TLBrace PName PDim+ \n"
				+ "  [ PDim+ = PDim+ * PDim ]\n"
				+ "  [ PUnrelatedType = PName PDim+ * ]\n"
				+ "  [ PPrimaryNoNewArray = PName PDim+ * TDot TClazz ]\n"
				+ "  TComma =REDUCE=> [ PUnrelatedType = PName PDim+ * ]\n"
				+ "  TDot =SHIFT=> 672 :  TAt PName TLParen PName PDim+ TDot \n"
				+ "  TIdentifier =REDUCE=> [ PUnrelatedType = PName PDim+ * ]\n"
				+ "  TGt =REDUCE=> [ PUnrelatedType = PName PDim+ * ]\n"
				+ "  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n"
				+ "  TExtends =REDUCE=> [ PUnrelatedType = PName PDim+ * ]\n";
	}

}
