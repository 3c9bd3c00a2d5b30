/*
 * Parser state reached after the throws clause of an abstract interface method. The only valid
 * next token is ';', which is shifted into State1199 along with this state and the earlier header
 * states, so the following state can build the declaration with the throws list.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1132 extends State implements StatePThrowsException {
    /**
     * The parsed list of exception types from the throws clause; the wildcard type lets it hold a
     * list of any AReferenceType subtype.
     */
    final Parser.Data1<List<? extends AReferenceType>> symbol;
    final StatePFormalParameters formalParameters;
    final StateTIdentifier identifier;
    final StatePType type;
    final StatePTypeParameters typeParameters;
    final StateLPModifier modifiers;
    final ReducePAbstractMethodDecl methodDecl;

    State1132(Parser.Data1<List<? extends AReferenceType>> symbol, StatePFormalParameters formalParameters, StateTIdentifier identifier, StatePType type, StatePTypeParameters typeParameters, StateLPModifier modifiers, ReducePAbstractMethodDecl methodDecl) {
        this.symbol = symbol;
        this.formalParameters = formalParameters;
        this.identifier = identifier;
        this.type = type;
        this.typeParameters = typeParameters;
        this.modifiers = modifiers;
        this.methodDecl = methodDecl;
    }

    public Parser.Data1<List<? extends AReferenceType>> getPThrowsException() {
        return symbol;
    }

    public State caseTSemicolon(TSemicolon t) {
        // This is a shift, not a reduce: the ';' is wrapped and consumed. This state is passed as
        // the predecessor so State1199 can read the throws list through getPThrowsException.
        return new State1199(new Parser.Data1<TSemicolon>(t), this, formalParameters, identifier, type, typeParameters, modifiers, methodDecl);
    }

    /**
     * Every token except ';' is a syntax error here.
     */
    public State defaultToken(Token t) {
        throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: ';'");
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    static private final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 1L);

    public String toString() {
        return "1132 :  TInterface TIdentifier TLBrace PModifier+ PTypeParameters PType TIdentifier PFormalParameters PThrowsException \n  [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PThrowsException * TSemicolon ]\n  TSemicolon =SHIFT=> 1199 :  TInterface TIdentifier TLBrace PModifier+ PTypeParameters PType TIdentifier PFormalParameters PThrowsException TSemicolon \n";
    }
}
