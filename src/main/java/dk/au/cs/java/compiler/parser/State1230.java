/*
 * A parser state for a for-loop header after the modifiers, a type and an identifier, where the
 * identifier may be followed by array dimensions, an initializer, more declarators or a ':' that
 * makes an enhanced for. ',', '=' and ';' reduce the bare identifier to a variable declarator id
 * through reduce104, pass it to declarator and apply the same token to the state that comes back.
 * ':' and '[' are shifted into new states. Dimensions parsed from '[' return here through
 * shiftPDim and shiftLPDim.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * State 1230 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PModifier+ PType TIdentifier 
 *   [ PVariableDeclaratorId = TIdentifier * PDim+ ]
 *   [ PVariableDeclaratorId = TIdentifier * ]
 *   [ PEnhancedForStatement = TFor TLParen PModifier+ PType TIdentifier * TColon PExp TRParen PStm ]
 *   [ PEnhancedForStatementNoShortIf = TFor TLParen PModifier+ PType TIdentifier * TColon PExp TRParen PStatementNoShortIf ]
 *   TComma =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]
 *   TColon =SHIFT=> 1254 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PModifier+ PType TIdentifier TColon 
 *   TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket 
 *   TAssign =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]
 *   TSemicolon =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]
 */
class State1230<V1 extends StatePType & ReducePVariableDeclaratorId, V5 extends ReducePEnhancedForStatement & ReducePEnhancedForStatementNoShortIf>
		extends State implements StateTIdentifier, ReducePDim, ReduceLPDim {
	
	/**
	 * The identifier just read; reduce104 uses it, and later states read it through
	 * getTIdentifier.
	 */
	final Parser.Data1<TIdentifier> symbol;
	/**
	 * Both the state that parsed the type and the target of the declarator id reduction, which is
	 * why its type parameter has two bounds.
	 */
	final V1 declarator;
	final StateLPModifier modifiers;
	final StateTLParen lParen;
	final StateTFor forToken;
	/**
	 * Only passed on to State1254 when ':' is seen, so that state can finish an enhanced for with
	 * the same context.
	 */
	final V5 forStatement;

	State1230(Parser.Data1<TIdentifier> symbol, V1 declarator, StateLPModifier modifiers,
			StateTLParen lParen, StateTFor forToken, V5 forStatement) {
		this.symbol = symbol;
		this.declarator = declarator;
		this.modifiers = modifiers;
		this.lParen = lParen;
		this.forToken = forToken;
		this.forStatement = forStatement;
	}

	@Override
	public Parser.Data1<TIdentifier> getTIdentifier() {
		return symbol;
	}

	/**
	 * Example: for "for (final int i, j ...", the ',' reduces "i" alone to a declarator id,
	 * declarator shifts it, and the ',' is handled by the state that comes back.
	 */
	@Override
	public State caseTComma(TComma token) {
		return token.apply(
				declarator.shiftPVariableDeclaratorId(Parser.reduce104(symbol)));
	}

	/**
	 * ':' commits to an enhanced for, so every stored part of the header is passed on, with this
	 * state holding the identifier.
	 */
	@Override
	public State caseTColon(TColon token) {
		return new State1254<>(new Parser.Data1<TColon>(token), this, declarator, modifiers, lParen, forToken, forStatement);
	}

	/**
	 * Only this state is passed on; the dimension parsed there comes back through shiftPDim or
	 * shiftLPDim below.
	 */
	@Override
	public State caseTLBracket(TLBracket token) {
		return new State312(new Parser.Data1<TLBracket>(token), this);
	}

	@Override
	public State caseTAssign(TAssign token) {
		return token.apply(
				declarator.shiftPVariableDeclaratorId(Parser.reduce104(symbol)));
	}

	@Override
	public State caseTSemicolon(TSemicolon token) {
		return token.apply(
				declarator.shiftPVariableDeclaratorId(Parser.reduce104(symbol)));
	}

	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
				+ " expecting: "
				+ "'" + "," + "'" + ", "
				+ "'" + ":" + "'" + ", "
				+ "'" + "[" + "'" + ", "
				+ "'" + "=" + "'" + " or "
				+ "'" + ";" + "'"
		);
	}

	/**
	 * A single dimension moves to State313 with this state as context.
	 */
	@Override
	public State shiftPDim(Parser.Data1<ABracketDim> node1) {
		return new State313(node1, this);
	}

	/**
	 * A completed list of dimensions goes to State557 along with declarator, which can then take
	 * the identifier together with its dimensions.
	 */
	@Override
	public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node1) {
		return new State557<>(node1, this, declarator);
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x400000000000000fL,
			0x20bL);

	public String toString() {
		return "1230 : " + " TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PModifier+ PType TIdentifier \n"
				+ "  " + "[ PVariableDeclaratorId = TIdentifier * PDim+ ]" + "\n"
				+ "  " + "[ PVariableDeclaratorId = TIdentifier * ]" + "\n"
				+ "  " + "[ PEnhancedForStatement = TFor TLParen PModifier+ PType TIdentifier * TColon PExp TRParen PStm ]" + "\n"
				+ "  " + "[ PEnhancedForStatementNoShortIf = TFor TLParen PModifier+ PType TIdentifier * TColon PExp TRParen PStatementNoShortIf ]" + "\n"
				+ "  " + "TComma =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]" + "\n"
				+ "  " + "TColon =SHIFT=> 1254 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PModifier+ PType TIdentifier TColon "
				+ "\n"
				+ "  " + "TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket "
				+ "\n"
				+ "  " + "TAssign =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]" + "\n"
				+ "  " + "TSemicolon =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]" + "\n"
		;
	}
}
