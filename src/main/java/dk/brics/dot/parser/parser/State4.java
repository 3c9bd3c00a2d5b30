/*
 * Final parser state, holding the whole parsed graph declaration as a PDot. On EOF it ends parsing
 * by throwing AcceptException with a Start root that pairs that PDot with the EOF token, so
 * acceptance is signalled by an exception rather than a returned state. Any other token after a
 * complete declaration is a parse error.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.EOF;
import dk.brics.dot.parser.node.PDot;
import dk.brics.dot.parser.node.Start;
import dk.brics.dot.parser.node.Token;

class State4
    extends State implements StatePGraphDecl {

    final Parser.Data1<PDot> symbol;

    State4(Parser.Data1<PDot> symbol) {
	this.symbol = symbol;
    }

    @Override
    public Parser.Data1<PDot> getPGraphDecl() { return symbol; }

    @Override
    public State caseEOF(EOF token) {
	throw new Parser.AcceptException(
	    new Start(symbol.elem0,
		      token));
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
	return "4 :  PGraphDecl \n"
	    + "  [ START = PGraphDecl * ]\n"
	    + "  EOF ACCEPT\n";
    }
}
