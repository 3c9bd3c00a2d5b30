/*
 * One parser state, reached after the prefix elif ( ifdef-expression ) statement-no-short-if has
 * been read inside an ifdef construct. It keeps the parsed statement and each earlier symbol's
 * state as a linked stack. The state moves to a new state either on the next token, which must be
 * elif or else, or when a nested elif chain is reduced back into it. Any other token raises a
 * parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.Token;

/*
Next: PElifStatement
Next: 1276
[ PElifStatement = TElif TLParen PIfdefExpression TRParen PStatementNoShortIf * PElifStatement ]
[ PElifStatement = TElif TLParen PIfdefExpression TRParen PStatementNoShortIf * TElse PStm ]
[ PElifStatementNoShortIf = TElif TLParen PIfdefExpression TRParen PStatementNoShortIf * PElifStatementNoShortIf ]
[ PElifStatementNoShortIf = TElif TLParen PIfdefExpression TRParen PStatementNoShortIf * TElse PStatementNoShortIf ]
 */

@SuppressWarnings("all")
class State1277<V extends ReducePElifStatement & ReducePElifStatementNoShortIf> extends State 
	implements StatePStatementNoShortIf, ReducePElifStatement, ReducePElifStatementNoShortIf {
	/**
	 * The statement that was just parsed. It is handed back through getPStatementNoShortIf when a
	 * rule containing it is reduced.
	 */
	final Parser.Data1<dk.au.cs.java.compiler.node.PStm> symbol;
	/**
	 * These are the states for ), the ifdef expression, ( and elif, from nearest to farthest, so a
	 * reduction can walk back through them.
	 */
	final StateTRParen stack1;
	final StatePIfdefExpression stack2;
	final StateTLParen stack3;
	final StateTElif stack4;
	/**
	 * The state below elif. It receives the finished elif node once the rule is reduced, so it
	 * must accept both elif forms.
	 */
	final V stack5;

	
	State1277(Parser.Data1<dk.au.cs.java.compiler.node.PStm> symbol, StateTRParen stack1, StatePIfdefExpression stack2, StateTLParen stack3, StateTElif stack4, V stack5) {
		this.symbol = symbol;
		this.stack1 = stack1;
		this.stack2 = stack2;
		this.stack3 = stack3;
		this.stack4 = stack4;
		this.stack5 = stack5;
	}

	@Override
	public Parser.Data1<dk.au.cs.java.compiler.node.PStm> getPStatementNoShortIf() {
		return this.symbol;
	}
	
	@Override
	public State caseTElif(dk.au.cs.java.compiler.node.TElif token) {
        // A nested elif starts a fresh chain, and this state is its only predecessor.
        return new State1256(new Parser.Data1<dk.au.cs.java.compiler.node.TElif>(token), this);
    }

	@Override
	public State caseTElse(dk.au.cs.java.compiler.node.TElse token) {
        // The new else state is given the whole stack, because the else branch finishes the rule
        // that began at the elif.
        return new State1279(new Parser.Data1<dk.au.cs.java.compiler.node.TElse>(token), this, this.stack1, this.stack2, this.stack3, this.stack4, this.stack5);
    }

	@Override
	public State defaultToken(Token token) {
		// The token is rejected with a message listing the two tokens the state accepts.
		throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: '#elif' or 'else'");
	}
	
	/**
	 * A completed nested elif chain becomes the trailing part of this state's rule. This state
	 * stays on the stack so the reduction can continue outward.
	 */
	@Override
	public State shiftPElifStatement(Parser.Data1<AIfdefStm> node) {
		return new State1276(node, this, this.stack1, this.stack2, this.stack3, this.stack4, this.stack5);
	}

	@Override
	public State shiftPElifStatementNoShortIf(Parser.Data1<AIfdefStm> node) {
		return new State1280(node, this, this.stack1, this.stack2, this.stack3, this.stack4, (ReducePElifStatementNoShortIf) this.stack5);
	}
	
	/**
	 * This is the set of tokens the lexer may return while the parser is in this state.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(144115188076118031L, 0L);

	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	};
	
	/**
	 * The text shows the symbol prefix, the item set and the shift targets, for debugging.
	 */
	@Override
	public String toString() {
		return ""+
			"1277 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElif TLParen PIfdefExpression TRParen PStatementNoShortIf \n"+
			"  [ PElifStatement = TElif TLParen PIfdefExpression TRParen PStatementNoShortIf * PElifStatement ]\n"+
			"  [ PElifStatement = TElif TLParen PIfdefExpression TRParen PStatementNoShortIf * TElse PStm ]\n"+
			"  [ PElifStatementNoShortIf = TElif TLParen PIfdefExpression TRParen PStatementNoShortIf * PElifStatementNoShortIf ]\n"+
			"  [ PElifStatementNoShortIf = TElif TLParen PIfdefExpression TRParen PStatementNoShortIf * TElse PStatementNoShortIf ]\n"+
			"  TElif =SHIFT=> 1256 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElif \n"+
			"  TElse =SHIFT=> 1279 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElif TLParen PIfdefExpression TRParen PStatementNoShortIf TElse \n"+
			"";
	}
}
