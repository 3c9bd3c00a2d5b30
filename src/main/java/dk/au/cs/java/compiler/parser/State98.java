/*
 * An LR parser state reached right after the keyword 'byte' is shifted in a class-body context. On
 * '.', an identifier, '[', '...' or ')', it reduces the token to a PPrimitiveType through
 * reduce17, passes that to the state below, and re-applies the same token to the resulting state.
 * Any other token raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TEllipsis;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State98 extends State implements StateTByte
{
    final Parser.Data1<TByte> symbol;
    final ReducePPrimitiveType stack1;

    State98(Parser.Data1<TByte> symbol, ReducePPrimitiveType stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    public Parser.Data1<TByte> getTByte() {
        return this.symbol;
    }

	/**
	 * Every case method reduces in the same way. For "byte x" the identifier triggers the
	 * reduction, and for "byte[]" or "byte..." it is '[' or '...'. The token is then processed
	 * again by the state that shiftPPrimitiveType returns.
	 */
	public State caseTDot(TDot node) {
        return node.apply(this.stack1.shiftPPrimitiveType(Parser.reduce17(this.symbol)));
    }

	public State caseTIdentifier(TIdentifier node) {
        return node.apply(this.stack1.shiftPPrimitiveType(Parser.reduce17(this.symbol)));
    }

	public State caseTLBracket(TLBracket node) {
        return node.apply(this.stack1.shiftPPrimitiveType(Parser.reduce17(this.symbol)));
    }

	public State caseTEllipsis(TEllipsis node) {
        return node.apply(this.stack1.shiftPPrimitiveType(Parser.reduce17(this.symbol)));
    }

	public State caseTRParen(TRParen node) {
        return node.apply(this.stack1.shiftPPrimitiveType(Parser.reduce17(this.symbol)));
    }

    /**
     * Catches tokens such as ';' or '=' directly after 'byte', which cannot continue a primitive
     * type.
     */
    public State defaultToken(Token node) {
        throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: '.', identifier, '[', '...' or ')'");
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5476377146882523135L, 4503599627371524L);

    public String toString() {
        return "98 :  TClazz TIdentifier TLBrace TByte \n  [ PPrimitiveType = TByte * ]\n  TDot =REDUCE=> [ PPrimitiveType = TByte * ]\n  TIdentifier =REDUCE=> [ PPrimitiveType = TByte * ]\n  TLBracket =REDUCE=> [ PPrimitiveType = TByte * ]\n  TEllipsis =REDUCE=> [ PPrimitiveType = TByte * ]\n  TRParen =REDUCE=> [ PPrimitiveType = TByte * ]\n";
    }
}
