/*
 * Parser state after the keyword short inside a class body, which only reduces the keyword to a
 * primitive type. For each of the five accepted lookaheads it turns the held token into a
 * PPrimitiveType node through Parser.reduce18. It passes the node to the primitiveType goto state
 * and dispatches the same token to the state it returns. Other tokens raise a parse error that
 * lists those five.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TEllipsis;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.Token;

class State104 extends State implements StateTShort {

    final Parser.Data1<TShort> symbol;
    /**
     * Goto target for the reduced type, reached back through the chain of states rather than
     * through an explicit stack.
     */
    final ReducePPrimitiveType primitiveType;

    State104(Parser.Data1<TShort> symbol,
             ReducePPrimitiveType primitiveType) {
        this.symbol = symbol;
        this.primitiveType = primitiveType;
    }

    @Override
    public Parser.Data1<TShort> getTShort() {
        return symbol;
    }

    @Override
    public State caseTDot(TDot token) {
        // The reduction is the same whichever of the five tokens arrives, such as a name after the
        // type, '[' for an array type or '...' for varargs. The token only picks the next action
        // once it reaches the goto state.
        return token.apply(primitiveType.shiftPPrimitiveType(Parser.reduce18(symbol)));
    }

    @Override
    public State caseTIdentifier(TIdentifier token) {
        return token.apply(primitiveType.shiftPPrimitiveType(Parser.reduce18(symbol)));
    }

    @Override
    public State caseTLBracket(TLBracket token) {
        return token.apply(primitiveType.shiftPPrimitiveType(Parser.reduce18(symbol)));
    }

    @Override
    public State caseTEllipsis(TEllipsis token) {
        return token.apply(primitiveType.shiftPPrimitiveType(Parser.reduce18(symbol)));
    }

    @Override
    public State caseTRParen(TRParen token) {
        return token.apply(primitiveType.shiftPPrimitiveType(Parser.reduce18(symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        // The listed tokens match the five case methods above; anything else, including a second
        // type keyword, fails here.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '.', identifier, '[', '...' or ')'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5476377146882523135L, 4503599627371524L);

    @Override
    public String toString() {
        // Text form of the state: its stack prefix, the one completed item and the REDUCE action
        // taken on each lookahead.
        return "104 :  TClazz TIdentifier TLBrace TShort \n  [ PPrimitiveType = TShort * ]\n  TDot =REDUCE=> [ PPrimitiveType = TShort * ]\n  TIdentifier =REDUCE=> [ PPrimitiveType = TShort * ]\n  TLBracket =REDUCE=> [ PPrimitiveType = TShort * ]\n  TEllipsis =REDUCE=> [ PPrimitiveType = TShort * ]\n  TRParen =REDUCE=> [ PPrimitiveType = TShort * ]\n";
    }
}
