/*
 * Parser state right after a number token. A number used as an id is complete on its own, so every
 * accepted lookahead triggers the same reduction. Parser.reduce55 wraps the number as an id,
 * idState.shiftPId returns the next state, and the same lookahead token is applied to that state.
 * For input "3 ;", for example, the ';' first causes the reduction of 3 and is then handled by
 * whatever state follows the id.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

@SuppressWarnings({"unchecked","unused"})
class State8
    extends State
    implements
        StateTNumber
{

    final Parser.Data1<TNumber> symbol;
    // The state below the number that accepts the reduced id; the number's predecessor on the
    // stack.
    final ReducePId idState;
    

    State8(Parser.Data1<TNumber> symbol, ReducePId idState)
    {
        this.symbol = symbol;
        this.idState = idState;
    }

    @Override
    public Parser.Data1<TNumber> getTNumber()
    {
        return this.symbol;
    }


    @Override
    public State caseTColon(TColon token)
    {
        // All thirteen case methods run the same reduce-then-reapply sequence. Only tokens listed
        // here may trigger it; anything else falls through to defaultToken before any reduction
        // happens.
        return token.apply(this.idState.shiftPId(Parser.reduce55(this.symbol)));
    }

    @Override
    public State caseTLBrace(TLBrace token)
    {
        return token.apply(this.idState.shiftPId(Parser.reduce55(this.symbol)));
    }

    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(this.idState.shiftPId(Parser.reduce55(this.symbol)));
    }

    @Override
    public State caseTEq(TEq token)
    {
        return token.apply(this.idState.shiftPId(Parser.reduce55(this.symbol)));
    }

    @Override
    public State caseTRBracket(TRBracket token)
    {
        return token.apply(this.idState.shiftPId(Parser.reduce55(this.symbol)));
    }

    @Override
    public State caseTUndir(TUndir token)
    {
        return token.apply(this.idState.shiftPId(Parser.reduce55(this.symbol)));
    }

    @Override
    public State caseTString(TString token)
    {
        return token.apply(this.idState.shiftPId(Parser.reduce55(this.symbol)));
    }

    @Override
    public State caseTDir(TDir token)
    {
        return token.apply(this.idState.shiftPId(Parser.reduce55(this.symbol)));
    }

    @Override
    public State caseTComma(TComma token)
    {
        return token.apply(this.idState.shiftPId(Parser.reduce55(this.symbol)));
    }

    @Override
    public State caseTLBracket(TLBracket token)
    {
        return token.apply(this.idState.shiftPId(Parser.reduce55(this.symbol)));
    }

    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        return token.apply(this.idState.shiftPId(Parser.reduce55(this.symbol)));
    }

    @Override
    public State caseTHtml(THtml token)
    {
        return token.apply(this.idState.shiftPId(Parser.reduce55(this.symbol)));
    }

    @Override
    public State caseTNumber(TNumber token)
    {
        return token.apply(this.idState.shiftPId(Parser.reduce55(this.symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        // The expected list must match the thirteen case methods above. A token added there needs
        // adding here too.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ':', '{', ';', '=', ']', '--', string, '->', ',', '[', identifier, html or number");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    // Shared static lookahead set that getValidLookahead returns for every instance of this state.
    private static final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(4311349767L);

    public String toString()
    {
        // The item list shows a single completed rule, which is why this state has only reductions
        // and no shift transitions.
        return "8 :  TGraph TNumber "+
            "\n  [ PId = TNumber * ]"+
            "\n  TColon =REDUCE=> [ PId = TNumber * ]"+
            "\n  TLBrace =REDUCE=> [ PId = TNumber * ]"+
            "\n  TSemicolon =REDUCE=> [ PId = TNumber * ]"+
            "\n  TEq =REDUCE=> [ PId = TNumber * ]"+
            "\n  TRBracket =REDUCE=> [ PId = TNumber * ]"+
            "\n  TUndir =REDUCE=> [ PId = TNumber * ]"+
            "\n  TString =REDUCE=> [ PId = TNumber * ]"+
            "\n  TDir =REDUCE=> [ PId = TNumber * ]"+
            "\n  TComma =REDUCE=> [ PId = TNumber * ]"+
            "\n  TLBracket =REDUCE=> [ PId = TNumber * ]"+
            "\n  TIdentifier =REDUCE=> [ PId = TNumber * ]"+
            "\n  THtml =REDUCE=> [ PId = TNumber * ]"+
            "\n  TNumber =REDUCE=> [ PId = TNumber * ]"+
            "\n";
    }
}
