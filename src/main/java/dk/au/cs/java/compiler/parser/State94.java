/*
 * Parser state holding a just-reduced PName, which either ends as a class-or-interface name or
 * grows into a longer qualified name. On '.' it shifts to State83 and gives that state its owner
 * as the qualified-name receiver. On each of the nine listed follow tokens, it reduces the name
 * with Parser.reduce37, passes the result to owner.shiftPClassOrInterfaceName, and replays the
 * same token on the state that call returns. Any other token throws a Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TImplements;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * The owner must accept both outcomes of this state: a finished class-or-interface name and a
 * lengthened qualified name.
 */
class State94<N extends ReducePClassOrInterfaceName & ReducePQualifiedName> extends State
        implements StatePName
{
    final Parser.Data1<List<? extends TIdentifier>> symbol;
final N owner;

    State94(Parser.Data1<List<? extends TIdentifier>> symbol, N owner) {
        this.symbol = symbol;
this.owner = owner;
}

    @Override
public Parser.Data1<List<? extends TIdentifier>> getPName() {
        return this.symbol;
    }

@Override
public State caseTComma(TComma token) {
    // Reducing consumes no input, so the same token is applied again to the owner's new state. For
    // "extends A {", the '{' reduces [A] here and is then handled by that new state.
    return token.apply(owner.shiftPClassOrInterfaceName(Parser.reduce37(symbol)));
}

@Override
public State caseTLBrace(TLBrace token) {
    return token.apply(owner.shiftPClassOrInterfaceName(Parser.reduce37(symbol)));
}

@Override
public State caseTDot(TDot token) {
    // The owner is passed as ReducePQualifiedName so State83 can hand back the name extended by
    // '.' and the following identifier.
    return new State83(new Parser.Data1<>(token), this, (ReducePQualifiedName) owner);
}

@Override
public State caseTImplements(TImplements token) {
    return token.apply(owner.shiftPClassOrInterfaceName(Parser.reduce37(symbol)));
}

@Override
public State caseTLt(TLt token) {
    return token.apply(owner.shiftPClassOrInterfaceName(Parser.reduce37(symbol)));
}

@Override
public State caseTLParen(TLParen token) {
    return token.apply(owner.shiftPClassOrInterfaceName(Parser.reduce37(symbol)));
}

@Override
public State caseTLBracket(TLBracket token) {
    return token.apply(owner.shiftPClassOrInterfaceName(Parser.reduce37(symbol)));
}

@Override
public State caseTRParen(TRParen token) {
    return token.apply(owner.shiftPClassOrInterfaceName(Parser.reduce37(symbol)));
}

@Override
public State caseTSemicolon(TSemicolon token) {
    return token.apply(owner.shiftPClassOrInterfaceName(Parser.reduce37(symbol)));
}

/**
 * The message lists the same tokens, in the same order, as the case methods above.
 */
@Override
public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
            " expecting: ',', '{', '.', 'implements', '<', '(', '[', ')' or ';'");
}

@Override
Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Shared by all instances; the two constants are given to Lexer.TokenSet unchanged.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
6629298651623587855L,
23L
);

@Override
public String toString() {
        return "94 " + 
": " +
" TClazz" +
" TIdentifier" +
" TExtends" +
" PName" +
" \n" +
"  [ PClassOrInterfaceName = PName * ]\n" +
"  [ PQualifiedName = PName * TDot TIdentifier ]\n" +
"  TComma =REDUCE=> [ PClassOrInterfaceName = PName * ]\n" +
"  TLBrace =REDUCE=> [ PClassOrInterfaceName = PName * ]\n" +
"  TDot =SHIFT=> 83 : " +
" TPackage" +
" PName" +
" TDot" +
" \n" +
"  TImplements =REDUCE=> [ PClassOrInterfaceName = PName * ]\n" +
"  TLt =REDUCE=> [ PClassOrInterfaceName = PName * ]\n" +
"  TLParen =REDUCE=> [ PClassOrInterfaceName = PName * ]\n" +
"  TLBracket =REDUCE=> [ PClassOrInterfaceName = PName * ]\n" +
"  TRParen =REDUCE=> [ PClassOrInterfaceName = PName * ]\n" +
"  TSemicolon =REDUCE=> [ PClassOrInterfaceName = PName * ]\n" ;
}
}
