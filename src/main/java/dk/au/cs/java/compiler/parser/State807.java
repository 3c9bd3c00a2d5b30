/*
 * Parser state reached after a method's type, name and formal parameters have been followed by one
 * or more bracket dimensions. On '{', 'throws', '[' or ';' it shifts by creating the next state
 * with this one as its predecessor. Its shift methods receive nonterminals that later states
 * reduce back to it: a block, another dimension, a throws clause or a full method body. It passes
 * its type, name, parameter and declaration states on to the states those shift methods build.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * F must be both the parameter holder and a ReduceLPDim, because shiftPDim passes formalParameters
 * to State564 next to this state.
 */
class State807<F extends StatePFormalParameters & ReduceLPDim> extends State
implements StateLPDim,
    ReducePBlock,
    ReducePDim,
    ReducePThrowsException,
    ReducePMethodBody
{
    /**
     * Dimension list read so far, exposed to later states through getLPDim.
     */
    final Parser.Data1<List<? extends ABracketDim>> dims;
    final F formalParameters;
    final StateTIdentifier identifier;
    final StatePType type;
    final ReducePMethodDecl methodDecl;

    State807(Parser.Data1<List<? extends ABracketDim>> dims, F formalParameters, StateTIdentifier identifier, StatePType type, ReducePMethodDecl methodDecl)
    {
        this.dims = dims;
        this.formalParameters = formalParameters;
        this.identifier = identifier;
        this.type = type;
        this.methodDecl = methodDecl;
    }

    public Parser.Data1<List<? extends ABracketDim>> getLPDim()
    {
        return dims;
    }

    public State caseTLBrace(TLBrace node)
    {
        return new State107(new Parser.Data1<TLBrace>(node), this);
    }

    public State caseTThrows(TThrows node)
    {
        return new State552(new Parser.Data1<TThrows>(node), this);
    }

    /**
     * '[' begins another bracket dimension after the ones already held in dims.
     */
    public State caseTLBracket(TLBracket node)
    {
        return new State312(new Parser.Data1<TLBracket>(node), this);
    }

    public State caseTSemicolon(TSemicolon node)
    {
        return new State711(new Parser.Data1<TSemicolon>(node), this);
    }

    /**
     * The message names the same four tokens that have handlers here.
     */
    public State defaultToken(final Token node)
    {
        throw new Parser.ErrorException(node, new StringBuilder().append("Unexpected token ").append(node.getText()).append(" expecting: '{', 'throws', '[' or ';'").toString());
    }

    public State shiftPBlock(Parser.Data1<ABlock> node)
    {
        return new State714(node, this);
    }

    public State shiftPDim(Parser.Data1<ABracketDim> node)
    {
        // Besides this state, only the parameter state is passed on, which is why F carries the
        // ReduceLPDim bound.
        return new State564(node, this, formalParameters);
    }

    /**
     * Passes on all four context states, unlike shiftPBlock, so the next state can still reach the
     * method's type, name and parameters.
     */
    public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node)
    {
        return new State981(node, this, formalParameters, identifier, type, methodDecl);
    }

    /**
     * Takes the same context as shiftPThrowsException; the body arrives here after this state's
     * dimensions and no throws clause.
     */
    public State shiftPMethodBody(Parser.Data1<ABody> node)
    {
        return new State982(node, this, formalParameters, identifier, type, methodDecl);
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5764888998010945551L, 1L);

    public String toString()
    {
        return "807 :  TClazz TIdentifier TLBrace PType TIdentifier PFormalParameters PDim+ \n  [ PDim+ = PDim+ * PDim ]\n  [ PMethodDecl = PType TIdentifier PFormalParameters PDim+ * PThrowsException PMethodBody ]\n  [ PMethodDecl = PType TIdentifier PFormalParameters PDim+ * PMethodBody ]\n  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n  TSemicolon =SHIFT=> 711 :  TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon \n";
    }
}
