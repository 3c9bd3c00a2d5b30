/*
 * Parser state after 'digraph', an id, '{' and '}' with nothing between the braces. Only EOF is
 * allowed. It reduces the four symbols to a PGraphDecl through reduce7, shifts that onto stack4,
 * the state that was below 'digraph', and applies the EOF token again to the state this returns.
 * Every other token raises a parse error.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.EOF;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.Token;

class State36
    extends State implements StateTRBrace {

    final Parser.Data1<TRBrace> symbol;

    final StateTLBrace stack1;

    final StatePId stack2;

    final StateTDigraph stack3;

    /**
     * State below the 'digraph' token; it owns the goto on PGraphDecl.
     */
    final ReducePGraphDecl stack4;

    State36(Parser.Data1<TRBrace> symbol, StateTLBrace stack1,
	    StatePId stack2, StateTDigraph stack3,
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
	return token.apply(stack4.shiftPGraphDecl(Parser.reduce7(stack3.getTDigraph(),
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
	return "36 :  TDigraph PId TLBrace TRBrace \n"
	    + "  [ PGraphDecl = TDigraph PId TLBrace TRBrace * ]\n"
	    + "  EOF =REDUCE=> [ PGraphDecl = TDigraph PId TLBrace TRBrace * ]\n";
    }
}
