/*
 * Parser state inside a port reference after ':' and an id have been read. Another ':' shifts
 * toward a compass-point suffix. On ';', '--', '->' or '[' the port is complete: Parser.reduce44
 * builds it from the stored colon and id, the result goes to portState.shiftPPort, and the same
 * lookahead token is applied again to the state that returns. The token is not consumed by the
 * reduction.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings({"unchecked","unused"})
class State77
    extends State
    implements
        StatePId,
        ReducePPortSuffix
{

    final Parser.Data1<PId> symbol;
    // The state holding the ':' that starts this port; its token is read back when the port is
    // reduced.
    final StateTColon colonState;
    // The state that receives the finished port, in either the short or the suffixed form.
    final ReducePPort portState;
    

    State77(Parser.Data1<PId> symbol, StateTColon colonState, ReducePPort portState)
    {
        this.symbol = symbol;
        this.colonState = colonState;
        this.portState = portState;
    }

    @Override
    public Parser.Data1<PId> getPId()
    {
        return this.symbol;
    }


    @Override
    public State caseTColon(TColon token)
    {
        // A second colon means a compass suffix follows, so the short reduction is postponed and
        // State79 takes over.
        return new State79(new Parser.Data1(token), this);
    }

    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        // The four reduce cases are identical: reducing pops this state and the colon state, and
        // token.apply lets the returned state act on the same token.
        return token.apply(this.portState.shiftPPort(Parser.reduce44(this.colonState.getTColon(), this.symbol)));
    }

    @Override
    public State caseTUndir(TUndir token)
    {
        return token.apply(this.portState.shiftPPort(Parser.reduce44(this.colonState.getTColon(), this.symbol)));
    }

    @Override
    public State caseTDir(TDir token)
    {
        return token.apply(this.portState.shiftPPort(Parser.reduce44(this.colonState.getTColon(), this.symbol)));
    }

    @Override
    public State caseTLBracket(TLBracket token)
    {
        return token.apply(this.portState.shiftPPort(Parser.reduce44(this.colonState.getTColon(), this.symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ':', ';', '--', '->' or '['");
    }

    // After a suffix is parsed, State91 receives this state plus the colon and port states so that
    // it can reduce the longer form.
    @Override
    public State shiftPPortSuffix(Parser.Data1<ACompass> node)
    {
        return new State91(node, this, this.colonState, this.portState);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(1599495L);

    public String toString()
    {
        return "77 :  TGraph PId TLBrace PId TColon PId "+
            "\n  [ PPort = TColon PId * PPortSuffix ]"+
            "\n  [ PPort = TColon PId * ]"+
            "\n  TColon =SHIFT=> 79 :  TGraph PId TLBrace PId PId TColon "+
            "\n  TSemicolon =REDUCE=> [ PPort = TColon PId * ]"+
            "\n  TUndir =REDUCE=> [ PPort = TColon PId * ]"+
            "\n  TDir =REDUCE=> [ PPort = TColon PId * ]"+
            "\n  TLBracket =REDUCE=> [ PPort = TColon PId * ]"+
            "\n";
    }
}
