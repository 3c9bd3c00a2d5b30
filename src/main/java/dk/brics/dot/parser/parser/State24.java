package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.EOF;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.Token;

/**
 * State after `graph id { }` with an empty body. stack1 to stack3 hold the '{', id and 'graph'
 * states in that order, and stack4 receives the finished declaration.
 */
class State24
    extends State implements StateTRBrace {

    final Parser.Data1<TRBrace> symbol;

    final StateTLBrace stack1;

    final StatePId stack2;

    final StateTGraph stack3;

    final ReducePGraphDecl stack4;

    State24(Parser.Data1<TRBrace> symbol, StateTLBrace stack1,
	    StatePId stack2, StateTGraph stack3,
	    ReducePGraphDecl stack4) {
	this.symbol = symbol;
	this.stack1 = stack1;
	this.stack2 = stack2;
	this.stack3 = stack3;
	this.stack4 = stack4;
    }

    @Override
    public Parser.Data1<TRBrace> getTRBrace() { return symbol; }

    @Override
    public State caseEOF(EOF token) {
	// Only EOF may follow. reduce6 takes the four symbols in source order.
	return token.apply(stack4.shiftPGraphDecl(Parser.reduce6(stack3.getTGraph(),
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
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(7L);

    @Override
    public String toString() {
	return "24 :  TGraph PId TLBrace TRBrace \n"
	    + "  [ PGraphDecl = TGraph PId TLBrace TRBrace * ]\n"
	    + "  EOF =REDUCE=> [ PGraphDecl = TGraph PId TLBrace TRBrace * ]\n";
    }
}
