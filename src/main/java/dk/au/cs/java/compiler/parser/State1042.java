/*
 * Parser state after an embedded expression '<{ exp }' inside XML content, where only '>' may
 * follow. Shifting '>' creates State1149 with the '}' symbol and every earlier link. This lets the
 * later reduction to PXmlContent reach the preceding content, the '<{', the expression and the
 * goto target.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.Token;

class State1042 extends State implements StateTRBrace {

    final Parser.Data1<TRBrace> symbol;
    final StatePExp exp;
    final StateTLtLBrace lBrace;
    final StatePXmlContent content;
    /**
     * Goto target that receives the combined content once the rule PXmlContent TLtLBrace PExp
     * TRBrace TGt PXmlContentData is complete.
     */
    final ReducePXmlContent contentReduce;

    State1042(Parser.Data1<TRBrace> symbol,
              StatePExp exp, StateTLtLBrace lBrace, StatePXmlContent content,
              ReducePXmlContent contentReduce) {
        this.symbol = symbol;
        this.exp = exp;
        this.lBrace = lBrace;
        this.content = content;
        this.contentReduce = contentReduce;
    }

    @Override
    public Parser.Data1<TRBrace> getTRBrace() {
        return symbol;
    }

    @Override
    public State caseTGt(TGt token) {
        return new State1149(new Parser.Data1<>(token), this, exp, lBrace, content, contentReduce);
    }

    @Override
    public State defaultToken(Token token) {
        // Only '>' is accepted, so a missing '>' after '}' is reported here.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '>'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 32L);

    @Override
    public String toString() {
        return "1042 :  TAt PName TLParen TLlBracket PXmlContent TLtLBrace PExp TRBrace \n  [ PXmlContent = PXmlContent TLtLBrace PExp TRBrace * TGt PXmlContentData ]\n  TGt =SHIFT=> 1149 :  TAt PName TLParen TLlBracket PXmlContent TLtLBrace PExp TRBrace TGt \n";
    }
}
