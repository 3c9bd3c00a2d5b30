/*
 * Handles a package declaration after one or more modifiers and the package keyword, where a
 * package name and then a semicolon must follow. The first identifier shifts to State43. Names
 * built from it return through the three shift methods: a simple name goes to State45 and a
 * qualified name to State46. A finished PName, such as a.b in package a.b;, goes to State90
 * together with the modifiers and the package-declaration target. Any other first token is a parse
 * error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TPackage;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State60
extends State
implements StateTPackage, ReducePName, ReducePQualifiedName, ReducePSimpleName
{
    final Parser.Data1<TPackage> packageToken;
    /**
     * Modifiers that preceded package, passed on so the finished declaration can include them.
     */
    final StateLPModifier modifiers;
    final ReducePPackageDecl packageDecl;
    
    State60(Parser.Data1<TPackage> packageToken, StateLPModifier modifiers, ReducePPackageDecl packageDecl)
    {
        this.packageToken = packageToken;
        this.modifiers = modifiers;
        this.packageDecl = packageDecl;
    }
    
    @Override public Parser.Data1<TPackage> getTPackage()
    {
        return packageToken;
    }
    
    @Override public State caseTIdentifier(TIdentifier token)
    {
        return new State43(new Parser.Data1<>(token), this);
    }
    
    @Override public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: identifier");
    }
    
    @Override public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        // State90 is the only successor given the modifiers and declaration target, because only a
        // complete PName can be followed by the semicolon.
        return new State90<>(node, this, modifiers, packageDecl);
    }
    
    @Override public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(node, this);
    }
    
    @Override public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node, this);
    }
    
    @Override Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    /**
     * Fixed token set shared by every instance and handed out by getValidLookahead.
     */
    static private final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743l, 4503599627370496l);
    
    @Override public String toString()
    {
        return "60 :  PModifier+ TPackage \n"+
               "  [ PPackageDecl = PModifier+ TPackage * PName TSemicolon ]\n"+
               "  TIdentifier =SHIFT=> 43 :  TImport TIdentifier \n";
    }
}
