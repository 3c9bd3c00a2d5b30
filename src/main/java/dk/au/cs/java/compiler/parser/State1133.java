/*
 * Parser state reached when one or more array dimensions follow the formal parameters of an
 * abstract interface method. From here '[' starts another dimension, 'throws' starts an exception
 * list, and ';' ends the declaration. The states shifted for '[' and 'throws' receive this object,
 * which offers shiftPDim and shiftPThrowsException to move on to the state for the longer
 * dimension list or for the throws clause.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * F must be both the formal-parameters state and a ReduceLPDim, because shiftPDim passes
 * formalParameters on to State564, which takes it in that combined form.
 */
class State1133<F extends StatePFormalParameters & ReduceLPDim> extends State implements StateLPDim, ReducePDim, ReducePThrowsException {
    final Parser.Data1<List<? extends ABracketDim>> symbol;
    final F formalParameters;
    final StateTIdentifier identifier;
    final StatePType type;
    final StatePTypeParameters typeParameters;
    final StateLPModifier modifiers;
    final ReducePAbstractMethodDecl methodDecl;

    State1133(Parser.Data1<List<? extends ABracketDim>> symbol, F formalParameters, StateTIdentifier identifier, StatePType type, StatePTypeParameters typeParameters, StateLPModifier modifiers, ReducePAbstractMethodDecl methodDecl) {
        this.symbol = symbol;
        this.formalParameters = formalParameters;
        this.identifier = identifier;
        this.type = type;
        this.typeParameters = typeParameters;
        this.modifiers = modifiers;
        this.methodDecl = methodDecl;
    }

    public Parser.Data1<List<? extends ABracketDim>> getLPDim() {
        return symbol;
    }

    public State caseTThrows(TThrows t) {
        // Only this state is handed on, not the header states. The throws clause is parsed on its
        // own, and a finished one can be delivered through shiftPThrowsException.
        return new State552(new Parser.Data1<TThrows>(t), this);
    }

    public State caseTLBracket(TLBracket t) {
        return new State312(new Parser.Data1<TLBracket>(t), this);
    }

    public State caseTSemicolon(TSemicolon t) {
        // The six header states travel along so State1200 has every part of a declaration that
        // ends without a throws clause.
        return new State1200(new Parser.Data1<TSemicolon>(t), this, formalParameters, identifier, type, typeParameters, modifiers, methodDecl);
    }

    public State defaultToken(Token t) {
        throw new Parser.ErrorException(t, "Unexpected token " + t.getText() + " expecting: 'throws', '[' or ';'");
    }

    public State shiftPDim(Parser.Data1<ABracketDim> n) {
        // Adds one more dimension: State564 gets this list state and formalParameters, but not the
        // remaining header states.
        return new State564(n, this, formalParameters);
    }

    public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> n) {
        // A completed throws clause moves to State1201, which, as the item in toString shows,
        // still needs the closing ';'.
        return new State1201(n, this, formalParameters, identifier, type, typeParameters, modifiers, methodDecl);
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    static private final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4611967493404098575L, 1L);

    public String toString() {
        return "1133 :  TInterface TIdentifier TLBrace PModifier+ PTypeParameters PType TIdentifier PFormalParameters PDim+ \n  [ PDim+ = PDim+ * PDim ]\n  [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PDim+ * TSemicolon ]\n  [ PAbstractMethodDecl = PModifier+ PTypeParameters PType TIdentifier PFormalParameters PDim+ * PThrowsException TSemicolon ]\n  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n  TSemicolon =SHIFT=> 1200 :  TInterface TIdentifier TLBrace PModifier+ PTypeParameters PType TIdentifier PFormalParameters PDim+ TSemicolon \n";
    }
}
