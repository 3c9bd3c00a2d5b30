/*
 * Parser state after 'extends' in an interface header, at the start of the list of extended types.
 * An identifier is the only token it shifts directly. Once the parser has reduced a name or type
 * built from that identifier with this state beneath it, it calls one of the shiftP methods, which
 * chooses the next state. The shiftP methods pass this state as the predecessor. Only the
 * type-list step also passes on the extends-clause reducer, because that is where the clause can
 * be completed.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TExtends;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State77
        extends State
        implements StateTExtends,
        ReducePName,
        ReducePClassOrInterfaceTypeList,
        ReducePClassOrInterfaceName,
        ReducePQualifiedName,
        ReducePClassOrInterfaceType,
        ReducePSimpleName {
    /**
     * The wrapped 'extends' token, exposed through getTExtends for later reductions.
     */
    final Parser.Data1<TExtends> symbol;
    /**
     * Not used here; kept only so it can be handed to State156 once the full type list is known.
     */
    final ReducePExtendsInterfaces extendsInterfaces;

    State77(final Parser.Data1<TExtends> symbol,
            final ReducePExtendsInterfaces extendsInterfaces) {
        this.symbol = symbol;
        this.extendsInterfaces = extendsInterfaces;
    }

    public Parser.Data1<TExtends> getTExtends() {
        return symbol;
    }

    public State caseTIdentifier(final TIdentifier token) {
        // An identifier begins every name or type form that the shiftP methods below accept.
        return new State43(new Parser.Data1<TIdentifier>(token), this);
    }

    public State defaultToken(final Token token) {
        // Only an identifier is valid after 'extends'; anything else aborts with an error naming
        // the token.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: identifier");
    }

    public State shiftPName(final Parser.Data1<List<? extends TIdentifier>> node) {
        return new State94<>(node, this);
    }

    public State shiftPClassOrInterfaceTypeList(final Parser.Data1<List<? extends AReferenceType>> node) {
        // This is the only step that forwards extendsInterfaces, because a complete type list
        // after 'extends' is what makes up PExtendsInterfaces.
        return new State156<>(node, this, extendsInterfaces);
    }

    public State shiftPClassOrInterfaceName(final Parser.Data2<List<? extends AGenericIdentifier>, AName> node) {
        // A class-or-interface name carries both the generic identifiers and the AName, so it uses
        // the two-value Data2 wrapper.
        return new State93<>(node, this);
    }

    public State shiftPQualifiedName(final Parser.Data1<List<? extends TIdentifier>> node) {
        return new State46(node, this);
    }

    public State shiftPClassOrInterfaceType(final Parser.Data1<List<? extends AGenericIdentifier>> node) {
        return new State96(node, this);
    }

    public State shiftPSimpleName(final Parser.Data1<TIdentifier> node) {
        // A lone identifier reduced to a simple name continues in State45, which may extend it
        // further.
        return new State45(node, this);
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    // Tokens accepted as lookahead in this state
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370496L);

    public String toString() {
        return "77 :  TInterface TIdentifier TExtends \n" +
                "  [ PExtendsInterfaces = TExtends * PClassOrInterfaceTypeList ]\n" +
                "  TIdentifier =SHIFT=> 43 :  TImport TIdentifier \n";
    }
}
