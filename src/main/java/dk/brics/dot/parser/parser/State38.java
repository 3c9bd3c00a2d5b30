/*
 * Parser state after 'strict' 'graph' id '{' '}' with an empty body. EOF reduces these five
 * symbols to a PGraphDecl via reduce4, shifts it onto stack5, the state below 'strict', and
 * reapplies EOF to the resulting state. Any other token is a parse error.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.EOF;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.Token;

class State38
    extends State implements StateTRBrace {

    final Parser.Data1<TRBrace> symbol;

    final StateTLBrace stack1;

    final StatePId stack2;

    final StateTGraph stack3;

    final StateTStrict stack4;

    /**
     * Goto target for PGraphDecl; the four fields above hold the matched prefix nearest first,
     * stack1 being the '{' state.
     */
    final ReducePGraphDecl stack5;

    State38(Parser.Data1<TRBrace> symbol, StateTLBrace stack1,
	    StatePId stack2, StateTGraph stack3, StateTStrict stack4,
	    ReducePGraphDecl stack5) {
	this.symbol = symbol;
	this.stack1 = stack1;
	this.stack2 = stack2;
	this.stack3 = stack3;
	this.stack4 = stack4;
	this.stack5 = stack5;
    }

    @Override
    public Parser.Data1<TRBrace> getTRBrace() { return symbol; }

    @Override
    public State caseEOF(EOF token) {
	return token.apply(stack5.shiftPGraphDecl(Parser.reduce4(stack4.getTStrict(),
	    stack3.getTGraph(),
	    stack2.getPId(),
	    stack1.getTLBrace(),
	    symbol)));
    }

    @Override
    public State defaultToken(Token token) {
	throw new Parser.ErrorException(token,
	    new StringBuilder("Unexpected token ")
	    .append(token.getText())
	    .append(" expecting: EOF")
	    .toString());
    }

    @Override
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    /**
     * Same value as in the other states here whose only valid token is EOF.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(7L);

    @Override
    public String toString() {
	return "38 :  TStrict TGraph PId TLBrace TRBrace \n"
	    + "  [ PGraphDecl = TStrict TGraph PId TLBrace TRBrace * ]\n"
	    + "  EOF =REDUCE=> [ PGraphDecl = TStrict TGraph PId TLBrace TRBrace * ]\n";
    }
}
