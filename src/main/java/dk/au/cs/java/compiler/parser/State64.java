/*
 * Parser state right after the implements keyword in a class header, waiting for the list of
 * interface types. Only an identifier is accepted, and it is shifted into State43. The shift
 * methods then build the follow-up state for each nonterminal reduced on top of this one, passing
 * this state along so each can return here. Only the finished type list is forwarded together with
 * implementsReduce, to State95.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TImplements;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State64 extends State  implements StateTImplements, ReducePName, ReducePClassOrInterfaceTypeList, ReducePClassOrInterfaceName, ReducePQualifiedName, ReducePClassOrInterfaceType, ReducePSimpleName {
    /**
     * The implements token; later states read it through getTImplements when the clause is
     * reduced.
     */
    final Parser.Data1<TImplements> symbol;
    /**
     * Receives the finished implements clause; only State95 is given it.
     */
    final ReducePImplementsInterfaces implementsReduce;

    State64(Parser.Data1<TImplements> symbol, ReducePImplementsInterfaces implementsReduce) {
        this.symbol = symbol;
        this.implementsReduce = implementsReduce;
    }

    @Override
    public Parser.Data1<TImplements> getTImplements() {
        return symbol;
    }

    @Override
    public State caseTIdentifier(TIdentifier token) {
        // A type list must start with a name, so an identifier is the one token accepted; State43
        // keeps this state to return to.
        return new State43(new Parser.Data1<>(token), this);
    }

    @Override
    public State defaultToken(Token token) {
        // Any token other than an identifier right after implements stops parsing here.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: identifier");
    }

    @Override
    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node) {
        return new State94<>(node, this);
    }

    @Override
    public State shiftPClassOrInterfaceTypeList(Parser.Data1<List<? extends AReferenceType>> node) {
        // Once the whole type list is reduced, State95 holds it along with implementsReduce so it
        // can build PImplementsInterfaces = TImplements PClassOrInterfaceTypeList.
        return new State95<>(node, this, implementsReduce);
    }

    @Override
    public State shiftPClassOrInterfaceName(Parser.Data2<List<? extends AGenericIdentifier>, AName> node) {
        // Several name forms (simple, qualified, class-or-interface) reduce back to this state,
        // and each gets its own successor state.
        return new State93<>(node, this);
    }

    @Override
    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node) {
        return new State46(node, this);
    }

    @Override
    public State shiftPClassOrInterfaceType(Parser.Data1<List<? extends AGenericIdentifier>> node) {
        return new State96(node, this);
    }

    @Override
    public State shiftPSimpleName(Parser.Data1<TIdentifier> node) {
        return new State45(node, this);
    }


    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 0x10000000000000L);

    @Override
    public String toString() {
        return "64 :  TClazz TIdentifier TImplements \n" +
        "  [ PImplementsInterfaces = TImplements * PClassOrInterfaceTypeList ]\n" +
        "  TIdentifier =SHIFT=> 43 :  TImport TIdentifier \n";
    }
}
