/*
 * Parser state reached after a constructor's name, formal parameters and throws clause have been
 * read, where '{' is the only token it accepts. Shifting '{' leads to State553, and the
 * constructor body that comes back through shiftPConstructorBody moves on to State804 with the
 * whole chain of earlier states.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State554 
    extends State
    implements StatePThrowsException, ReducePConstructorBody
{
    /**
     * The throws list read just before this state, handed out unchanged by getPThrowsException.
     */
    final Parser.Data1<List<? extends AReferenceType>> symbol;
    final StatePFormalParameters formalParameters;
    final StateTIdentifier identifier;
    /**
     * Goto target for the finished constructor declaration. It is only passed on to State804 here.
     */
    final ReducePConstructorDecl constructorDecl;
    
    State554(Parser.Data1<List<? extends AReferenceType>> symbol, StatePFormalParameters formalParameters, StateTIdentifier identifier, ReducePConstructorDecl constructorDecl)
    {
        this.symbol = symbol;
        this.formalParameters = formalParameters;
        this.identifier = identifier;
        this.constructorDecl = constructorDecl;
    }

    public Parser.Data1<List<? extends AReferenceType>> getPThrowsException()
    {
        return symbol;
    }

    public State caseTLBrace(TLBrace node)
    {
        // The token is wrapped in Data1 and this state is linked below it, so State553 can come
        // back here through a goto.
        return new State553(new Parser.Data1<TLBrace>(node), this);
    }

    public State defaultToken(Token node)
    {
        throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: '{'");
    }

    public State shiftPConstructorBody(Parser.Data1<ABody> symbol)
    {
        // State804 receives the name, parameter and declaration states as well, so it can reach
        // everything that makes up the declaration.
        return new State804(symbol, this, formalParameters, identifier, constructorDecl);
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x100000000000000FL, 0x0L);
    public String toString()
    {
        return
            "554 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters PThrowsException \n"+
            "  [ PConstructorDecl = TIdentifier PFormalParameters PThrowsException * PConstructorBody ]\n"+
            "  TLBrace =SHIFT=> 553 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TLBrace \n";
    }
}
