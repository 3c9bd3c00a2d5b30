package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.AAttr;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.Token;

import java.util.List;

/**
 * State reached by "node" inside a body, as the start of a node attribute statement. Only "["
 * can follow.
 */
class State20
    extends State
    implements StateTNode, ReducePAttrList
{
    final Parser.Data1<TNode> symbol;
    final ReducePAttrStmt attrStmt;

    State20(final Parser.Data1<TNode> symbol,
            final ReducePAttrStmt attrStmt)
    {
        this.symbol = symbol;
        this.attrStmt = attrStmt;
    }

    public Parser.Data1<TNode> getTNode()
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
        // attrStmt is forwarded so State44 can reduce PAttrStmt back into the enclosing body
        // state.
        return new State44<>(node, this, this.attrStmt);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private final static Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(2055L);

    public String toString()
    {
        return "20 :  TGraph PId TLBrace TNode \n  [ PAttrStmt = TNode * PAttrList ]\n  TLBracket =SHIFT=> 42 :  TGraph PId TLBrace TGraph TLBracket \n";
    }
}
