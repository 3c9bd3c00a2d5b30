package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AListStm;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

/**
 * State 1229 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PExp PForUpdate 
 *   [ PForStatement = TFor TLParen PForInit PExp PForUpdate * TRParen PStm ]
 *   [ PForStatementNoShortIf = TFor TLParen PForInit PExp PForUpdate * TRParen PStatementNoShortIf ]
 *   TRParen =SHIFT=> 1253 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PExp PForUpdate TRParen 
 *  [width=8cm]
 *  \node[state,rectangle,rounded corners=0.5cm,align=left]{1229:\\\quad TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PExp PForUpdate\\ \\\quad[ PForStatement = TFor TLParen PForInit PExp PForUpdate$_{\color{gray}\bullet}$ TRParen PStm ] \\ \quad[ PForStatementNoShortIf = TFor TLParen PForInit PExp PForUpdate$_\bullet$ TRParen PStatementNoShortIf ] };
 *  \node[state,below=of 1229,rectangle,rounded corners=0.5cm,align=left]{1253:\\\quad TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PExp PForUpdate TRParen };
 *  \path[accept] (1229) edge [bend right,left] node {\sc{TRParen}} ([yshift=-0.6cm]1253);
 */
class State1229<V5 extends ReducePForStatement & ReducePForStatementNoShortIf> 
		extends State implements StatePForUpdate {
	
	/**
	 * The for-update list parsed just before this state. State1253 receives this state rather than
	 * the list and reads it back through getPForUpdate.
	 */
	final Parser.Data1<AListStm> symbol;
	final StatePExp expression;
	final StatePForInit forInit;
	final StateTLParen lParen;
	final StateTFor forToken;
	/**
	 * Accepts either for-statement form. Both reduce bounds are needed because PStm or
	 * PStatementNoShortIf is chosen only after the loop body has been parsed.
	 */
	final V5 statement;

	State1229(Parser.Data1<AListStm> symbol, StatePExp expression, StatePForInit forInit,
			StateTLParen lParen, StateTFor forToken, V5 statement) {
		this.symbol = symbol;
		this.expression = expression;
		this.forInit = forInit;
		this.lParen = lParen;
		this.forToken = forToken;
		this.statement = statement;
	}

	@Override
	public Parser.Data1<AListStm> getPForUpdate() {
		return symbol;
	}

	@Override
	public State caseTRParen(TRParen token) {
		return new State1253<>(new Parser.Data1<TRParen>(token), this, expression,
				forInit, lParen, forToken, statement);
	}

	@Override
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText()
				+ " expecting: " + "'" + ")" + "'");
	}

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	/**
	 * Built once per class and shared by every instance.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423503L,
			0L);

	public String toString() {
		return "1229 : " + " TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PExp PForUpdate \n"
				+ "  " + "[ PForStatement = TFor TLParen PForInit PExp PForUpdate * TRParen PStm ]" + "\n"
				+ "  " + "[ PForStatementNoShortIf = TFor TLParen PForInit PExp PForUpdate * TRParen PStatementNoShortIf ]" + "\n"
				+ "  " + "TRParen =SHIFT=> 1253 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PForInit PExp PForUpdate TRParen "
				+ "\n";
	}
}
