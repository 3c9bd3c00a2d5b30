/*
 * Parser state after a variable name followed by one or more bracket pairs, as in x[][]. A further
 * '[' is shifted to State312, and the PDim it yields comes back through shiftPDim, which moves to
 * State564 with this state and the identifier. Any of ',', ')', '=' or ';' ends the dimension
 * list. Parser.reduce105 then combines the name and the list into a variable declarator id,
 * variableDeclaratorId's goto takes it, and the same token is replayed on the result.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * S joins both interfaces in one reference. getTIdentifier supplies the name for reduce105, and
 * the same object is passed on to State564.
 */
class State557<S extends StateTIdentifier & ReduceLPDim>
    extends State
    implements StateLPDim, ReducePDim
{
    /**
     * Dimensions read so far. The PDim+ item in toString means there is at least one.
     */
    final Parser.Data1<List<? extends ABracketDim>> symbol;
    final S identifier;
    /**
     * Goto target for the declarator id: the state below the name.
     */
    final ReducePVariableDeclaratorId variableDeclaratorId;
    
    State557(Parser.Data1<List<? extends ABracketDim>> symbol, S identifier, ReducePVariableDeclaratorId variableDeclaratorId)
    {
        this.symbol = symbol;
        this.identifier = identifier;
        this.variableDeclaratorId = variableDeclaratorId;
    }

    public Parser.Data1<List<? extends ABracketDim>> getLPDim()
    {
        return symbol;
    }

    /**
     * Example: for int a[], b the ',' arrives with a one-element list. reduce105 pairs it with
     * token a, and ',' is then replayed on the state the goto returns.
     */
    public State caseTComma(TComma node)
    {
        //REDUCE(PVariableDeclaratorId : TIdentifier PDim+)
        return node.apply(
                variableDeclaratorId.shiftPVariableDeclaratorId(
                    Parser.reduce105(identifier.getTIdentifier(), symbol)));
    }

    public State caseTLBracket(TLBracket node)
    {
        // Another '[' keeps the parse inside the dimension list instead of reducing.
        return new State312(new Parser.Data1<TLBracket>(node), this);
    }

    /**
     * ')' ends the dimensions, for instance after a formal parameter, with the same reduction as
     * ','.
     */
    public State caseTRParen(TRParen node)
    {
        //REDUCE(PVariableDeclaratorId : TIdentifier PDim+)
        return node.apply(
                variableDeclaratorId.shiftPVariableDeclaratorId(
                    Parser.reduce105(identifier.getTIdentifier(), symbol)));
    }

    /**
     * '=' ends the dimensions before an initializer, so the list is complete when reduce105 runs.
     */
    public State caseTAssign(TAssign node)
    {
        //REDUCE(PVariableDeclaratorId : TIdentifier PDim+)
        return node.apply(
                variableDeclaratorId.shiftPVariableDeclaratorId(
                    Parser.reduce105(identifier.getTIdentifier(), symbol)));
    }

    public State caseTSemicolon(TSemicolon node)
    {
        //REDUCE(PVariableDeclaratorId : TIdentifier PDim+)
        return node.apply(
                variableDeclaratorId.shiftPVariableDeclaratorId(
                    Parser.reduce105(identifier.getTIdentifier(), symbol)));
    }

    public State defaultToken(Token node)
    {
        // The five tokens in the message match the five case methods.
        throw new Parser.ErrorException(node, "Unexpected token " + node.getText() + " expecting: ',', '[', ')', '=' or ';'");
    }

    public State shiftPDim(Parser.Data1<ABracketDim> symbol)
    {
        // Each extra dimension moves to State564 rather than growing this list in place. This
        // state stays on the chain beneath the new one.
        return new State564(symbol, this, identifier);
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Accepted-token set for this state, shared by all instances.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x480000000000000FL, 0xBL);
    public String toString()
    {
        return
            "557 :  TClazz TIdentifier TLBrace PType TIdentifier PDim+ \n"+
            "  [ PDim+ = PDim+ * PDim ]\n"+
            "  [ PVariableDeclaratorId = TIdentifier PDim+ * ]\n"+
            "  TComma =REDUCE=> [ PVariableDeclaratorId = TIdentifier PDim+ * ]\n"+
            "  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n"+
            "  TRParen =REDUCE=> [ PVariableDeclaratorId = TIdentifier PDim+ * ]\n"+
            "  TAssign =REDUCE=> [ PVariableDeclaratorId = TIdentifier PDim+ * ]\n"+
            "  TSemicolon =REDUCE=> [ PVariableDeclaratorId = TIdentifier PDim+ * ]\n";
    }
}
