/*
 * Handles the point inside an interface body after modifiers, a type and a name, where the text
 * may still turn out to be a field or an abstract method. '(' and '[' are shifted. ',', '=' and
 * ';' settle on a field: the name is reduced to a variable declarator id and handed to the state
 * behind it. The same token is then applied to the state that comes back. Finished parameter
 * lists, single dimensions and dimension lists return through the shift methods. Any other token
 * is a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * V must be both a state that read a type and a receiver of a variable declarator id, so one
 * reference serves both roles.
 */
class State602<V extends StatePType&ReducePVariableDeclaratorId>
extends State
implements StateTIdentifier, ReducePFormalParameters, ReducePDim, ReduceLPDim
{
    final Parser.Data1<TIdentifier> identifier;
    /**
     * The state behind this one, which takes the reduced declarator id in the field case.
     */
    final V variableDeclaratorId;
    final StateLPModifier modifiers;
    final ReducePAbstractMethodDecl abstractMethodDecl;
    
    State602(Parser.Data1<TIdentifier> identifier, V variableDeclaratorId, StateLPModifier modifiers, ReducePAbstractMethodDecl abstractMethodDecl)
    {
        this.identifier = identifier;
        this.variableDeclaratorId = variableDeclaratorId;
        this.modifiers = modifiers;
        this.abstractMethodDecl = abstractMethodDecl;
    }
    
    @Override public Parser.Data1<TIdentifier> getTIdentifier()
    {
        return identifier;
    }
    
    @Override public State caseTComma(TComma token)
    {
        // A reduce that does not consume the token: in int x, y; the comma turns x into a
        // declarator id via Parser.reduce104, the state behind answers with its next state, and
        // the comma is applied there.
        return token.apply(variableDeclaratorId.shiftPVariableDeclaratorId(Parser.reduce104(identifier)));
    }
    
    @Override public State caseTLParen(TLParen token)
    {
        // '(' commits to a method, as in int m();, and opens the parameter list.
        return new State307(new Parser.Data1<>(token), this);
    }
    
    @Override public State caseTLBracket(TLBracket token)
    {
        // A bracket right after the name starts the PDim+ of a variable declarator id, as in int
        // x[];.
        return new State312(new Parser.Data1<>(token), this);
    }
    
    @Override public State caseTAssign(TAssign token)
    {
        // Same reduction as for ','; in int x = 1; the '=' is replayed on the state returned for
        // the declarator id.
        return token.apply(variableDeclaratorId.shiftPVariableDeclaratorId(Parser.reduce104(identifier)));
    }
    
    @Override public State caseTSemicolon(TSemicolon token)
    {
        // int x; ends the same way, with ';' replayed after the reduction.
        return token.apply(variableDeclaratorId.shiftPVariableDeclaratorId(Parser.reduce104(identifier)));
    }
    
    @Override public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', '(', '[', '=' or ';'");
    }
    
    @Override public State shiftPFormalParameters(Parser.Data1<List<? extends ALocalDecl>> node)
    {
        // After the parameters only method forms remain, so State846 gets the modifiers and method
        // target alongside the type state.
        return new State846(node, this, variableDeclaratorId, modifiers, abstractMethodDecl);
    }
    
    @Override public State shiftPDim(Parser.Data1<ABracketDim> node)
    {
        return new State313(node, this);
    }
    
    @Override public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node)
    {
        // Brackets straight after the name can only belong to a variable declarator, so State557
        // receives the declarator receiver but not the modifier or method references.
        return new State557<>(node, this, variableDeclaratorId);
    }
    
    @Override Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    /**
     * Fixed token set shared by every instance and handed out by getValidLookahead.
     */
    static private final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4899916394579099663l, 11);
    
    @Override public String toString()
    {
        return "602 :  TInterface TIdentifier TLBrace PModifier+ PType TIdentifier \n"+
               "  [ PVariableDeclaratorId = TIdentifier * PDim+ ]\n"+
               "  [ PAbstractMethodDecl = PModifier+ PType TIdentifier * PFormalParameters PDim+ PThrowsException TSemicolon ]\n"+
               "  [ PVariableDeclaratorId = TIdentifier * ]\n"+
               "  [ PAbstractMethodDecl = PModifier+ PType TIdentifier * PFormalParameters PThrowsException TSemicolon ]\n"+
               "  [ PAbstractMethodDecl = PModifier+ PType TIdentifier * PFormalParameters TSemicolon ]\n"+
               "  [ PAbstractMethodDecl = PModifier+ PType TIdentifier * PFormalParameters PDim+ TSemicolon ]\n"+
               "  TComma =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n"+
               "  TLParen =SHIFT=> 307 :  TClazz TIdentifier TLBrace TIdentifier TLParen \n"+
               "  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n"+
               "  TAssign =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n"+
               "  TSemicolon =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n";
    }
}
