/*
 * Parser state after a method header's throws clause, where only '{' or ';' may follow. '{' shifts
 * to State107 to start a block, ';' shifts to State711, and any other token raises
 * Parser.ErrorException. When a block or method body is reduced back here, shiftPBlock and
 * shiftPMethodBody build the next state. The latter passes the stored predecessor states on so
 * that State1193 can reduce the whole method declaration.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1117 extends State implements StatePThrowsException, ReducePBlock, ReducePMethodBody {

    /**
     * The parsed throws clause itself; the other fields are predecessor states passed on
     * unchanged.
     */
    final Parser.Data1<List<? extends AReferenceType>> throwsException;
    final StatePFormalParameters formalParameters;
    final StateTIdentifier identifier;
    final StatePType type;
    final StatePTypeParameters typeParameters;
    final StateLPModifier modifier;
    final ReducePMethodDecl methodDecl;
    
    State1117(Parser.Data1<List<? extends AReferenceType>> throwsException, StatePFormalParameters formalParameters, StateTIdentifier identifier, StatePType type, StatePTypeParameters typeParameters, StateLPModifier modifier, ReducePMethodDecl methodDecl) {
        this.throwsException = throwsException;
        this.formalParameters = formalParameters;
        this.identifier = identifier;
        this.type = type;
        this.typeParameters = typeParameters;
        this.modifier = modifier;
        this.methodDecl = methodDecl;
    }

    @Override
    public Parser.Data1<List<? extends AReferenceType>> getPThrowsException() {
        return throwsException;
    }

    @Override
    public State caseTLBrace(TLBrace token) {
        return new State107(new Parser.Data1<TLBrace>(token), this);
    }

    @Override
    public State caseTSemicolon(TSemicolon token) {
        return new State711(new Parser.Data1<TSemicolon>(token), this);
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '{' or ';'");
    }

    @Override
    public State shiftPBlock(Parser.Data1<ABlock> node) {
        // A completed block goes to State714 with only this state as its predecessor.
        return new State714(node, this);
    }

    @Override
    public State shiftPMethodBody(Parser.Data1<ABody> node) {
        // Hands every field except throwsException to State1193, because this state itself
        // supplies the throws clause through getPThrowsException.
        return new State1193(node, this, formalParameters, identifier, type, typeParameters, modifier, methodDecl);
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Lookahead set packed into two long words, static so every instance shares it.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
1152921504606846991L,
1L
);

    @Override
    public String toString() {
        return "1117 :  TClazz TIdentifier TLBrace PModifier+ PTypeParameters PType TIdentifier PFormalParameters PThrowsException \n" +
        "  [ PMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PThrowsException * PMethodBody ]\n" +
        "  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n" +
        "  TSemicolon =SHIFT=> 711 :  TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon \n";
    }
    
}
