/*
 * Parser state reached after '? extends' and a reference type inside type arguments. A comma
 * completes the wildcard: Parser.reduce613 builds a PWildcard from the stored '?', 'extends' and
 * type. The wildcard state then shifts it, and the comma is re-applied to the resulting state. A
 * '>', '>>' or '>>>' is shifted instead into a new state that receives both this state and
 * extendsState.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.Token;

/**
 * The bound on E requires the 'extends' state to supply its token and also to accept the
 * PReferenceTypeGt, PReferenceTypeSshr and PReferenceTypeUshr reductions, because it is handed to
 * each successor state created below.
 */
class State1244<E extends StateTExtends & ReducePReferenceTypeGt & ReducePReferenceTypeSshr & ReducePReferenceTypeUshr> extends State implements StatePReferenceType {
    /**
     * The reference type just parsed, exposed through getPReferenceType.
     */
    final Parser.Data1<PType> symbol;
    final E extendsState;
    final StateTQuestion question;
    final ReducePWildcard wildcard;

    State1244(Parser.Data1<PType> symbol, E extendsState, StateTQuestion question, ReducePWildcard wildcard)
    {
        this.symbol = symbol;
        this.extendsState = extendsState;
        this.question = question;
        this.wildcard = wildcard;
    }

    public Parser.Data1<PType> getPReferenceType() { return this.symbol; }

    public State caseTComma(TComma token)
    {
        return token.apply(this.wildcard.shiftPWildcard(Parser.reduce613(this.question.getTQuestion(), this.extendsState.getTExtends(), this.symbol)));
    }

    public State caseTGt(TGt token)
    {
        // Shifts '>' without reducing; the new state holds this state, for access to the type,
        // together with extendsState.
        return new State707(new Parser.Data1<TGt>(token), this, this.extendsState);
    }

    public State caseTSshr(TSshr token)
    {
        // Same shape as the '>' case, but the '>>' token goes to its own successor state.
        return new State1056(new Parser.Data1<TSshr>(token), this, this.extendsState);
    }

    public State caseTUshr(TUshr token)
    {
        return new State1222(new Parser.Data1<TUshr>(token), this, this.extendsState);
    }

    public State defaultToken(Token token)
    {
        // Tokens outside the four handled ones stop parsing with an error naming the expected set.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '>', '>>' or '>>>'");
    }

    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0xfL, 0x60000022L);

    public String toString() {
        return "1244 :  TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt PClassOrInterfaceName TLt TQuestion TExtends PReferenceType \n" +
                "  [ PWildcard = TQuestion TExtends PReferenceType * ]\n" +
                "  [ PReferenceTypeSshr = PReferenceType * TSshr ]\n" +
                "  [ PReferenceTypeUshr = PReferenceType * TUshr ]\n" +
                "  [ PReferenceTypeGt = PReferenceType * TGt ]\n" +
                "  TComma =REDUCE=> [ PWildcard = TQuestion TExtends PReferenceType * ]\n" +
                "  TGt =SHIFT=> 707 :  TClazz TIdentifier TExtends PClassOrInterfaceName TLt PReferenceType TGt \n" +
                "  TSshr =SHIFT=> 1056 :  TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt PReferenceType TSshr \n" +
                "  TUshr =SHIFT=> 1222 :  TClazz TIdentifier TExtends PClassOrInterfaceName TLt PClassOrInterfaceName TLt PClassOrInterfaceName TLt PReferenceType TUshr \n";
    }
}
