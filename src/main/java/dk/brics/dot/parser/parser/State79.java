/*
 * Parser state after the ':' that opens a port suffix. Only an identifier, the compass point, is
 * accepted, and it shifts into State93. When that identifier has been reduced to a compass point,
 * shiftPCompassPt moves to State94, which carries the suffix state forward to the final reduction.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.ACompass;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings({"unchecked","unused"})
class State79
    extends State
    implements
        StateTColon,
        ReducePCompassPt
{

    final Parser.Data1<TColon> symbol;
    // The state that accepts the finished port suffix, which is State77 when reached through its
    // second colon.
    final ReducePPortSuffix portSuffixState;
    

    State79(Parser.Data1<TColon> symbol, ReducePPortSuffix portSuffixState)
    {
        this.symbol = symbol;
        this.portSuffixState = portSuffixState;
    }

    // Lets later states read the colon token when the suffix is built.
    @Override
    public Parser.Data1<TColon> getTColon()
    {
        return this.symbol;
    }


    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        return new State93(new Parser.Data1(token), this);
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: identifier");
    }

    @Override
    public State shiftPCompassPt(Parser.Data1<ACompass> node)
    {
        // The reduced compass point is paired with this colon state and the eventual suffix
        // receiver, which are all that State94 needs for its reduction.
        return new State94(node, this, this.portSuffixState);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(2097159L);

    public String toString()
    {
        return "79 :  TGraph PId TLBrace PId PId TColon "+
            "\n  [ PPortSuffix = TColon * PCompassPt ]"+
            "\n  TIdentifier =SHIFT=> 93 :  TGraph PId TLBrace PId PId TColon TIdentifier "+
            "\n";
    }
}
