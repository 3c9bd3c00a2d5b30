package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.Token;

import java.util.List;

/**
 * State reached by "edge" inside a body, as the start of a edge attribute statement. Only "["
 * can follow.
 */
class State21
    extends State
    implements StateTEdge, ReducePAttrList
{
    final Parser.Data1<TEdge> symbol;
    final ReducePAttrStmt attrStmt;

    State21(final Parser.Data1<TEdge> symbol,
            final ReducePAttrStmt attrStmt)
    {
        this.symbol = symbol;
        this.attrStmt = attrStmt;
    }

    public Parser.Data1<TEdge> getTEdge()
    {
        return this.symbol;
    }

    public State caseTLBracket(final TLBracket token)
    {
        return new State42(new Parser.Data1<TLBracket>(token), this);
    }

    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token,
            "Unexpected token " + token.getText() + " expecting: '['");
    }

    public State shiftPAttrList(final Parser.Data1<List<? extends AAttr>> node)
    {
        // attrStmt is forwarded so State45 can reduce PAttrStmt back into the enclosing body
        // state.
        return new State45<>(node, this, this.attrStmt);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private final static Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(2055L);

    public String toString()
    {
        return "21 :  TGraph PId TLBrace TEdge \n  [ PAttrStmt = TEdge * PAttrList ]\n  TLBracket =SHIFT=> 42 :  TGraph PId TLBrace TGraph TLBracket \n";
    }
}
