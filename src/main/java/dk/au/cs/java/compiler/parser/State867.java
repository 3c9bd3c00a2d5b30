/*
 * Handles the '.' that follows the type arguments in a cast such as '(Outer<T>.Inner) x' after '@'
 * name '(', where only an identifier may come next. The identifier shifts to State43, and
 * reductions built on it come back through the shift methods until a full class-or-interface type
 * is formed. At that point the context states go on to State1032, which leads either to ')' or to
 * array dimensions.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State867 extends State implements StateTDot, ReducePName, ReducePClassOrInterfaceName, ReducePQualifiedName, ReducePClassOrInterfaceType, ReducePSimpleName
{
    /**
     * The '.' token, exposed through getTDot; the other four fields are only forwarded, in
     * shiftPClassOrInterfaceType.
     */
    final Parser.Data1<TDot> symbol;
    final StatePTypeArguments typeArguments;
    final StatePName name;
    final StateTLParen openParen;
    final ReducePCastExp castExp;

    State867(Parser.Data1<TDot> symbol, StatePTypeArguments typeArguments, StatePName name, StateTLParen openParen, ReducePCastExp castExp)
    {
        this.symbol = symbol;
        this.typeArguments = typeArguments;
        this.name = name;
        this.openParen = openParen;
        this.castExp = castExp;
    }

    public Parser.Data1<TDot> getTDot()
    {
        return this.symbol;
    }

    public State caseTIdentifier(TIdentifier token)
    {
        return new State43(new Parser.Data1<TIdentifier>(token), this);
    }

    /**
     * Any token other than an identifier, such as a second '.' or a ')', fails here.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token,"Unexpected token " + token.getText() + " expecting: identifier");
    }

    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State94<>(node, this);
    }

    public State shiftPClassOrInterfaceName(Parser.Data2<List<? extends AGenericIdentifier>,AName> node)
    {
        return new State93<>(node, this);
    }

    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(node, this);
    }

    /**
     * Per the two items in toString, the resulting state must accept either ')' directly or one or
     * more dimensions before ')'.
     */
    public State shiftPClassOrInterfaceType(Parser.Data1<List<? extends AGenericIdentifier>> node)
    {
        return new State1032(node, this, this.typeArguments, this.name, this.openParen, this.castExp);
    }

    public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node, this);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    static private final Lexer.TokenSet LOOKAHEAD =  new Lexer.TokenSet(288230376151711743L, 4503599627370496L);

    public String toString()
    {
        return "867 :  TAt PName TLParen TLParen PName PTypeArguments TDot \n"+
            "  [ PCastExp = TLParen PName PTypeArguments TDot * PClassOrInterfaceType TRParen PUnaryExpNotPlusMinus ]\n"+
            "  [ PCastExp = TLParen PName PTypeArguments TDot * PClassOrInterfaceType PDim+ TRParen PUnaryExpNotPlusMinus ]\n"+
            "  TIdentifier =SHIFT=> 43 :  TImport TIdentifier \n";
    } 

}
