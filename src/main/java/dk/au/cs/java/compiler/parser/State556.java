/*
 * Parser state after a method's result type, name and formal parameters, where four declaration
 * forms remain possible: with or without array dimensions and a throws clause. Four tokens are
 * shifted: '{' to State107, 'throws' to State552, '[' to State312 and ';' to State711. The
 * nonterminals that those paths produce come back through the shift methods. The gotos for a
 * throws list, a dimension list or a method body also pass on the name, type and methodDecl
 * states, so a later state can build the whole declaration. The block and single-dimension gotos
 * pass only this state.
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

class State556 
    extends State
    implements StatePFormalParameters, ReducePBlock, ReducePDim, ReducePThrowsException, ReduceLPDim, ReducePMethodBody
{
    /**
     * Formal parameter list, held as local declarations and returned by getPFormalParameters.
     */
    final Parser.Data1<List<? extends ALocalDecl>> symbol;
    final StateTIdentifier identifier;
    final StatePType type;
    /**
     * Goto target for the finished method declaration. It is only passed on to States 805, 806 and
     * 807.
     */
    final ReducePMethodDecl methodDecl;
    
    State556(Parser.Data1<List<? extends ALocalDecl>> symbol, StateTIdentifier identifier, StatePType type, ReducePMethodDecl methodDecl)
    {
        this.symbol = symbol;
        this.identifier = identifier;
        this.type = type;
        this.methodDecl = methodDecl;
    }

    public Parser.Data1<List<? extends ALocalDecl>> getPFormalParameters()
    {
        return symbol;
    }

    public State caseTLBrace(TLBrace node)
    {
        // Each shift wraps the token in Data1 and links this state below it, so the new state can
        // return here through a goto.
        return new State107(new Parser.Data1<TLBrace>(node), this);
    }

    public State caseTThrows(TThrows node)
    {
        return new State552(new Parser.Data1<TThrows>(node), this);
    }

    public State caseTLBracket(TLBracket node)
    {
        // State312 is shared: its printed prefix in toString begins with a primitive type, yet it
        // receives this state as its predecessor.
        return new State312(new Parser.Data1<TLBracket>(node), this);
    }

    public State caseTSemicolon(TSemicolon node)
    {
        // ';' is shifted here rather than reduced. State711 gets this state as its predecessor
        // even though its printed prefix begins with 'void'.
        return new State711(new Parser.Data1<TSemicolon>(node), this);
    }

    public State defaultToken(Token node)
    {
        // The four tokens in the message match the four case methods.
        throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: '{', 'throws', '[' or ';'");
    }

    public State shiftPBlock(Parser.Data1<ABlock> symbol)
    {
        // Unlike the three gotos below, this one and shiftPDim pass only this state, not the name,
        // type and declaration states.
        return new State714(symbol, this);
    }

    public State shiftPDim(Parser.Data1<ABracketDim> symbol)
    {
        return new State313(symbol, this);
    }

    public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> symbol)
    {
        // A throws list right after the parameters matches the second item in toString. State805
        // gets the full chain needed to reduce the declaration.
        return new State805(symbol, this, identifier, type, methodDecl);
    }

    public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> symbol)
    {
        // The diamond lets the compiler infer State807's type argument from the arguments. The
        // dimension list comes with the full chain.
        return new State807<>(symbol, this, identifier, type, methodDecl);
    }

    public State shiftPMethodBody(Parser.Data1<ABody> symbol)
    {
        // A body directly after the parameters matches the third item: no dimensions and no throws
        // clause.
        return new State806(symbol, this, identifier, type, methodDecl);
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Accepted-token set for this state, shared by all instances.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x500100000000000FL, 0x1L);
    public String toString()
    {
        // All four items share the same prefix, which is why the state keeps the name, type and
        // methodDecl states for whichever goto finishes the declaration.
        return
            "556 :  TClazz TIdentifier TLBrace PType TIdentifier PFormalParameters \n"+
            "  [ PMethodDecl = PType TIdentifier PFormalParameters * PDim+ PThrowsException PMethodBody ]\n"+
            "  [ PMethodDecl = PType TIdentifier PFormalParameters * PThrowsException PMethodBody ]\n"+
            "  [ PMethodDecl = PType TIdentifier PFormalParameters * PMethodBody ]\n"+
            "  [ PMethodDecl = PType TIdentifier PFormalParameters * PDim+ PMethodBody ]\n"+
            "  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n"+
            "  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n"+
            "  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n"+
            "  TSemicolon =SHIFT=> 711 :  TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon \n";
    }
}
