/*
 * Parser state for a `graph` keyword read at the start of a statement inside a body. Only `[` is
 * accepted next, which opens the attribute list of a graph attribute statement.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.Token;

import java.util.List;

class State19
    extends State
    implements StateTGraph, ReducePAttrList
{
    final Parser.Data1<TGraph> symbol;
    /**
     * The state below that started this statement. It is forwarded to State43 once the attribute
     * list has been reduced.
     */
    final ReducePAttrStmt attrStmt;

    State19(final Parser.Data1<TGraph> symbol,
            final ReducePAttrStmt attrStmt)
    {
        this.symbol = symbol;
        this.attrStmt = attrStmt;
    }

    public Parser.Data1<TGraph> getTGraph()
    {
        return this.symbol;
    }

    /**
     * The only token with a case method; any other token goes to defaultToken.
     */
    public State caseTLBracket(final TLBracket token)
    {
        return new State42(new Parser.Data1<TLBracket>(token), this);
    }

    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token,
            "Unexpected token " + token.getText() + " expecting: '['");
    }

    /**
     * After the bracketed list is reduced, State43 holds the list together with this state and
     * attrStmt. State43 therefore has everything the attribute statement needs.
     */
    public State shiftPAttrList(final Parser.Data1<List<? extends AAttr>> node)
    {
        return new State43<>(node, this, this.attrStmt);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Token set returned by getValidLookahead, shared by all instances. It has a different value
     * from the statement-level sets in State16 to State18.
     */
    private final static Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(2055L);

    public String toString()
    {
        return "19 :  TGraph PId TLBrace TGraph \n  [ PAttrStmt = TGraph * PAttrList ]\n  TLBracket =SHIFT=> 42 :  TGraph PId TLBrace TGraph TLBracket \n";
    }
}
