/*
 * Parser state after a method's modifiers, return type, name and formal parameters have been read,
 * while the rest of the declaration is still open. The tokens '{', 'throws', '[' and ';' are
 * shifted by creating a successor state that links back to this one. Once a block, dimension,
 * throws clause, dimension list or method body has been reduced, the matching shift method picks
 * the next state. The identifier, type, modifier and reducer references are carried forward to the
 * states that finish the declaration, so the final reduction can still reach them.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State823 extends State implements  StatePFormalParameters, ReducePBlock, ReducePDim, ReducePThrowsException, ReduceLPDim, ReducePMethodBody {

    /**
     * Parsed parameter list, exposed to successor states through getPFormalParameters.
     */
    final Parser.Data1<List<? extends ALocalDecl>> parameters;
    final StateTIdentifier identifier;
    final StatePType type;
    final StateLPModifier modifier;
    final ReducePMethodDecl reducer;

    State823(Parser.Data1<List<? extends ALocalDecl>> parameters,
             StateTIdentifier identifier,
             StatePType type,
             StateLPModifier modifier,
             ReducePMethodDecl reducer) {
        super();

        this.parameters = parameters;
        this.identifier = identifier;
        this.type = type;
        this.modifier = modifier;
        this.reducer = reducer;
    }

    @Override
    public Parser.Data1<List<? extends ALocalDecl>> getPFormalParameters() {
        return parameters;
    }

    /**
     * Each token shift wraps the token in a fresh Data1 holder and passes this state as the
     * successor's predecessor; nothing is reduced here.
     */
    @Override
    public State caseTLBrace(TLBrace node) {
        return new State107(new Parser.Data1<>(node), this);
    }
    @Override
    public State caseTThrows(TThrows node) {
        return new State552(new Parser.Data1<>(node), this);
    }
    @Override
    public State caseTLBracket(TLBracket node) {
        return new State312(new Parser.Data1<>(node), this);
    }
    @Override
    public State caseTSemicolon(TSemicolon node) {
        return new State711(new Parser.Data1<>(node), this);
    }
    /**
     * Any other token, such as ')' or an identifier, ends the parse with an exception listing the
     * four expected tokens.
     */
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '{', 'throws', '[' or ';'");
    }
    @Override
    public State  shiftPBlock(Parser.Data1<ABlock> node) {
        return new State714(node, this);
    }
    @Override
    public State  shiftPDim(Parser.Data1<ABracketDim> node) {
        return new State313(node, this);
    }
    /**
     * Unlike shiftPBlock and shiftPDim, this method and the next two also hand the four stacked
     * references to their successors, so those states hold everything needed to build the method
     * declaration.
     */
    @Override
    public State  shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node) {
        return new State997(node, this, identifier, type, modifier, reducer);
    }
    @Override
    public State  shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node) {
        return new State999<>(node, this, identifier, type, modifier, reducer);
    }
    @Override
    public State  shiftPMethodBody(Parser.Data1<ABody> node) {
        return new State998(node, this, identifier, type, modifier, reducer);
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5764888998010945551L, 1L);

    /**
     * Debug text listing the four rule alternatives still open, with '*' just after the
     * parameters, and the target state of each shifted token.
     */
    @Override
    public String toString() {
        return "823 :  TClazz TIdentifier TLBrace PModifier+ PType TIdentifier PFormalParameters \n  [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters * PDim+ PMethodBody ]\n  [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters * PDim+ PThrowsException PMethodBody ]\n  [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters * PMethodBody ]\n  [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters * PThrowsException PMethodBody ]\n  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n  TSemicolon =SHIFT=> 711 :  TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon \n";
    }

}
