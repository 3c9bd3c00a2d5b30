/*
 * Parser state after '<{' and an expression inside XML content, where only '}' may follow.
 * Shifting '}' creates State1042 and hands it this state, the '<{' state, the enclosing content
 * state and the content reducer. That way the later reduction of embedded-expression content can
 * reach each of its parts. Any other token raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.Token;

class State873
        extends State
        implements
        StatePExp
{
    /**
     * The parsed expression, read back through getPExp by the state that reduces the
     * embedded-expression content.
     */
    final Parser.Data1<PExp> symbol;
    final StateTLtLBrace lBraceState;
    final StatePXmlContent contentState;
    /**
     * Receives the new content once the rule that ends in '}', '>' and content data is reduced;
     * this state only forwards it.
     */
    final ReducePXmlContent reducer;

    State873(Parser.Data1<PExp> symbol, StateTLtLBrace lBraceState, StatePXmlContent contentState, ReducePXmlContent reducer)
    {
        this.symbol = symbol;
        this.lBraceState = lBraceState;
        this.contentState = contentState;
        this.reducer = reducer;
    }


    @Override
    public Parser.Data1<PExp> getPExp()
    {
        return this.symbol;
    }

    @Override
    public State caseTRBrace(TRBrace token)
    {
        // The three context fields are passed on unchanged, because the rule still needs '>' and
        // content data before it can reduce.
        return new State1042(
                new Parser.Data1<>(token),
                this,
                this.lBraceState,
                this.contentState,
                this.reducer);
    }

    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: '}'");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2305843009213693967L, 0L);

    @Override
    public String toString()
    {
        return "873 :" +
                "  TAt PName TLParen TLlBracket PXmlContent TLtLBrace PExp \n" +
                "  [ PXmlContent = PXmlContent TLtLBrace PExp * TRBrace TGt PXmlContentData ]\n" +
                "  TRBrace =SHIFT=> 1042 :  TAt PName TLParen TLlBracket PXmlContent TLtLBrace PExp TRBrace \n" +
                "";
    }

}
