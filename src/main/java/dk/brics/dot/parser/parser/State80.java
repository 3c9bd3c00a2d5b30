/*
 * Parser state after an id followed by a fully parsed port suffix. It always reduces. On ';',
 * '--', '->' or '[', Parser.reduce43 combines the id from idState with the stored suffix,
 * portState.shiftPPort returns the next state, and the triggering token is applied to that state
 * so it is not lost.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings({"unchecked","unused"})
class State80
    extends State
    implements
        StatePPortSuffix
{

    // The compass suffix already reduced, returned through getPPortSuffix.
    final Parser.Data1<ACompass> symbol;
    // The state holding the id that precedes the suffix; it is read at reduction time instead of
    // being copied here.
    final StatePId idState;
    // Receives the finished port and decides where parsing continues.
    final ReducePPort portState;
    

    State80(Parser.Data1<ACompass> symbol, StatePId idState, ReducePPort portState)
    {
        this.symbol = symbol;
        this.idState = idState;
        this.portState = portState;
    }

    @Override
    public Parser.Data1<ACompass> getPPortSuffix()
    {
        return this.symbol;
    }


    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        // The four case methods share this reduction; the token that triggered it is only looked
        // at afterwards, by the state that is returned.
        return token.apply(this.portState.shiftPPort(Parser.reduce43(this.idState.getPId(), this.symbol)));
    }

    @Override
    public State caseTUndir(TUndir token)
    {
        return token.apply(this.portState.shiftPPort(Parser.reduce43(this.idState.getPId(), this.symbol)));
    }

    @Override
    public State caseTDir(TDir token)
    {
        return token.apply(this.portState.shiftPPort(Parser.reduce43(this.idState.getPId(), this.symbol)));
    }

    @Override
    public State caseTLBracket(TLBracket token)
    {
        return token.apply(this.portState.shiftPPort(Parser.reduce43(this.idState.getPId(), this.symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        // Tokens outside these four cannot follow a complete port here, so they are reported
        // instead of reduced.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ';', '--', '->' or '['");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(1591303L);

    public String toString()
    {
        return "80 :  TGraph PId TLBrace PId PId PPortSuffix "+
            "\n  [ PPort = PId PPortSuffix * ]"+
            "\n  TSemicolon =REDUCE=> [ PPort = PId PPortSuffix * ]"+
            "\n  TUndir =REDUCE=> [ PPort = PId PPortSuffix * ]"+
            "\n  TDir =REDUCE=> [ PPort = PId PPortSuffix * ]"+
            "\n  TLBracket =REDUCE=> [ PPort = PId PPortSuffix * ]"+
            "\n";
    }
}
