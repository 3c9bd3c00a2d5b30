/*
 * Handles the parser state after TNew PPrimitiveType and one or more PDim entries, as toString
 * shows. A '{' starts an array initializer and a '[' starts another dimension; both are shifted
 * into new states with this one as predecessor. When a PArrayInitializer or PDim has been reduced,
 * the matching shift method continues with it. primitiveType, newState and reducePNewArrayExp are
 * only carried forward here, so that later states can build PNewArrayExp.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AArrayInitializerExp;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State610<P extends StatePPrimitiveType & ReduceLPDim> extends State implements
        StateLPDim, ReducePArrayInitializer, ReducePDim
{

    final Parser.Data1<List<? extends ABracketDim>> lpDim;
    final P primitiveType;
    final StateTNew newState;
    final ReducePNewArrayExp reducePNewArrayExp;

    State610(Parser.Data1<List<? extends ABracketDim>> lpDim, P primitiveType, StateTNew newState, ReducePNewArrayExp reducePNewArrayExp)
    {
        this.lpDim = lpDim;
        this.primitiveType = primitiveType;
        this.newState = newState;
        this.reducePNewArrayExp = reducePNewArrayExp;
    }

    @Override
    public Parser.Data1<List<? extends ABracketDim>> getLPDim()
    {
        return lpDim;
    }



    @Override
    public State caseTLBrace(TLBrace token) {

        // Shifting '{' here follows the item PNewArrayExp = TNew PPrimitiveType PDim+ *
        // PArrayInitializer.
        return new State811(new Parser.Data1<TLBrace>(token), this);
    }

    @Override
    public State caseTLBracket(TLBracket token) {

        // Shifting '[' follows the item PDim+ = PDim+ * PDim, which extends the dimension list.
        return new State312(new Parser.Data1<TLBracket>(token), this);
    }

    /**
     * Only '{' and '[' are accepted, so any other token ends the parse with Parser.ErrorException.
     */
    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token,
                "Unexpected token " + token.getText() + " expecting: '{' or '['");
    }

    @Override
    public State shiftPArrayInitializer(Parser.Data1<AArrayInitializerExp> node)
    {
        // Hands over everything needed to reduce the whole new-array expression, including the
        // ReducePNewArrayExp continuation.
        return new State851(node, this, primitiveType, newState, reducePNewArrayExp);
    }

    @Override
    public State shiftPDim(Parser.Data1<ABracketDim> node)
    {
        // Continues after one more PDim and passes primitiveType, whose ReduceLPDim bound lets the
        // list be rebuilt there.
        return new State564(node, this, primitiveType);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5764607523034234895L, 0L);

    @Override
    public String toString()
    {
        return "610 : " +
" TAt PName TLParen TNew PPrimitiveType PDim+ " +
"\n  [ PDim+ = PDim+ * PDim ]" +
"\n  [ PNewArrayExp = TNew PPrimitiveType PDim+ * PArrayInitializer ]" +
"\n  TLBrace =SHIFT=> 811 : " +
" TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign TLBrace " +
"\n  TLBracket =SHIFT=> 312 : " +
" TClazz TIdentifier TLBrace PPrimitiveType TLBracket " +
"\n";
    }
}
