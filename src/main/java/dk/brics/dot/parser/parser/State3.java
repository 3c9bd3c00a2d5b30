/*
 * Parser state after the 'digraph' keyword, where the graph's identifier must follow. Each of the
 * four identifier forms (string, identifier, html, number) is shifted into its own state, with
 * this state as predecessor. Once that token has been reduced to a PId, it comes back through
 * shiftPId, which builds State12 and forwards the ReducePGraphDecl target so the complete
 * declaration, with or without statements, can later be reduced into it. Any other token is
 * rejected, including a '{' that comes immediately.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TDigraph;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings("all")
class State3 extends State implements StateTDigraph, ReducePId {

    /**
     * The digraph keyword token, exposed through getTDigraph for states further along the chain.
     */
    final Parser.Data1<TDigraph> symbol;
    final ReducePGraphDecl stack1;

    State3(final Parser.Data1<TDigraph> symbol, final ReducePGraphDecl stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<TDigraph> getTDigraph() {
        return this.symbol;
    }

    @Override
    public State caseTString(final TString t) {
        return new State9(new Parser.Data1<TString>(t), this);
    }

    @Override
    public State caseTIdentifier(final TIdentifier t) {
        return new State7(new Parser.Data1<TIdentifier>(t), this);
    }

    @Override
    public State caseTHtml(final THtml t) {
        return new State10(new Parser.Data1<THtml>(t), this);
    }

    @Override
    public State caseTNumber(final TNumber t) {
        return new State8(new Parser.Data1<TNumber>(t), this);
    }

    /**
     * Every token without its own case lands here, so the message names only the four identifier
     * forms.
     */
    @Override
    public State defaultToken(final Token t) {
        throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: string, identifier, html or number");
    }

    /**
     * Return point for a reduced identifier: State12 receives the PId, this keyword state and the
     * declaration target.
     */
    @Override
    public State shiftPId(final Parser.Data1<PId> t) {
        return new State12(t, this, this.stack1);
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4309647367L);

    @Override
    public String toString() {
        return "3 : "
                + " TDigraph"
                + " \n  [ PGraphDecl = TDigraph * PId TLBrace TRBrace ]"
                + "\n  [ PGraphDecl = TDigraph * PId TLBrace PStmtList TRBrace ]"
                + "\n  TString =SHIFT=> "
                + "9"
                + " : "
                + " TGraph"
                + " TString"
                + " "
                + "\n  TIdentifier =SHIFT=> "
                + "7"
                + " : "
                + " TGraph"
                + " TIdentifier"
                + " "
                + "\n  THtml =SHIFT=> "
                + "10"
                + " : "
                + " TGraph"
                + " THtml"
                + " "
                + "\n  TNumber =SHIFT=> "
                + "8"
                + " : "
                + " TGraph"
                + " TNumber"
                + " \n"
                + ""
                ;
    }
}
