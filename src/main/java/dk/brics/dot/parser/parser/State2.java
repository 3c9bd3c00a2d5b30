/*
 * Parser state for a top-level `graph` keyword, where the graph's identifier must come next. Any
 * of four token forms can be that identifier: a string, a plain identifier, HTML or a number. Each
 * form is shifted into the same states the statement states use, and the reduced id then leads to
 * State11. Any other token raises a parse error.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.Token;

class State2
    extends State
    implements StateTGraph, ReducePId
{
    final Parser.Data1<TGraph> symbol;
    /**
     * The state that receives the finished graph declaration. It is only forwarded to State11,
     * which continues the header with `{`.
     */
    final ReducePGraphDecl graphDecl;

    State2(final Parser.Data1<TGraph> symbol,
           final ReducePGraphDecl graphDecl)
    {
        this.symbol = symbol;
        this.graphDecl = graphDecl;
    }

    public Parser.Data1<TGraph> getTGraph()
    {
        return this.symbol;
    }

    /**
     * The four id forms move to State9, State7, State10 and State8. These states are shared with
     * the statement states, so an id is lexed and reduced the same way in a header and in a body.
     */
    public State caseTString(final TString token)
    {
        return new State9(new Parser.Data1<TString>(token), this);
    }

    public State caseTIdentifier(final TIdentifier token)
    {
        return new State7(new Parser.Data1<TIdentifier>(token), this);
    }

    public State caseTHtml(final THtml token)
    {
        return new State10(new Parser.Data1<THtml>(token), this);
    }

    public State caseTNumber(final TNumber token)
    {
        return new State8(new Parser.Data1<TNumber>(token), this);
    }

    /**
     * Runs for any token outside the four id forms, so a header such as `graph {` with no id is
     * rejected here.
     */
    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token,
            "Unexpected token " + token.getText() + " expecting: string"
            + ", identifier, html or number");
    }

    /**
     * The reduced id moves to State11, which links back to this state and also receives graphDecl.
     */
    public State shiftPId(final Parser.Data1<PId> node)
    {
        return new State11(node, this, graphDecl);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Built once for the class. Its value differs from the statement-level set in State16, since
     * only the four id tokens have case methods here.
     */
    private final static Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(4309647367L);

    /**
     * Text form: state number, stack prefix, the two header items with `*` before PId, and the
     * shift target for each id token.
     */
    public String toString()
    {
        return "2 :  TGraph \n  [ PGraphDecl = TGraph * PId TLBrace TRBrace ]\n  [ PGraphDecl = TGraph * PId TLBrace PStmtList TRBrace ]\n  TString =SHIFT=> 9 :  TGraph TString \n  TIdentifier =SHIFT=> 7 :  TGraph TIdentifier \n  THtml =SHIFT=> 10 :  TGraph THtml \n  TNumber =SHIFT=> 8 :  TGraph TNumber \n";
    }
}
