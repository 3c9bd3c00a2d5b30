/*
 * Parser state after a primitive type, which may stay a plain type, gain array dimensions, or
 * begin a class literal with a dot. A dot or '[' is shifted into a new state. An identifier means
 * the type is complete, so it is reduced and passed to the enclosing state. Dimensions shifted
 * back here go to State313 one at a time, or as a list to State525 together with the enclosing
 * state.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * S must implement all three reduce interfaces, so the cast in caseTDot and the handoff of stack
 * to State525 always type-check.
 */
class State265<S extends ReducePType & ReducePUnrelatedType & ReducePPrimaryNoNewArray> extends State implements ReducePDim, ReduceLPDim, StatePPrimitiveType
{
	State265(Parser.Data1<PType> symbol, S stack)
	{
		this.symbol = symbol;
		this.stack = stack;
	}
	
	final Parser.Data1<PType> symbol;
	final S stack;
	
	@Override
	public Parser.Data1<PType> getPPrimitiveType()
	{
		return symbol;
	}

	public State caseTDot(TDot token)
	{
		// 406 :  TAt PName TLParen PPrimitiveType TDot 
		return new State406(new Parser.Data1<>(token), this, (ReducePPrimaryNoNewArray)stack);
	}

	public State caseTIdentifier(TIdentifier token)
	{
		// The identifier is not consumed here. After reduce15 makes the type and the enclosing
		// state shifts it, the identifier is replayed on the returned state, for example as the
		// variable name in int x.
		return token.apply(stack.shiftPType(Parser.reduce15(symbol)));
	}

	public State caseTLBracket(TLBracket token)
	{
		// 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket 
		return new State312(new Parser.Data1<>(token), this);
	}

	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: " + "'.', identifier or '['");
	}

	@Override
	public State shiftPDim(Parser.Data1<ABracketDim> node)
	{
		return new State313(node, this);
	}

	@Override
	public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node)
	{
		return new State525<>(node, this, stack);
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4899916394579099647L, 4503599627370500L);

	@Override
	public String toString()
	{
		return "265 :  TClazz TIdentifier TLBrace TLBrace PPrimitiveType \n  [ PPrimaryNoNewArray = PPrimitiveType * TDot TClazz ]\n  [ PPrimaryNoNewArray = PPrimitiveType * PDim+ TDot TClazz ]\n  [ PType = PPrimitiveType * ]\n  [ PUnrelatedType = PPrimitiveType * PDim+ ]\n  TDot =SHIFT=> 406 :  TAt PName TLParen PPrimitiveType TDot \n  TIdentifier =REDUCE=> [ PType = PPrimitiveType * ]\n  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n";
	}
}
