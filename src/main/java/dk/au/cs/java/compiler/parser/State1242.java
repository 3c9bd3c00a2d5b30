/*
 * Handles the parser step reached after an expression inside braces that forms an XML attribute
 * value, as in name={e}. Only a closing brace is accepted: it is shifted into a new State1260 that
 * keeps the token, this state, the opening brace and the goto state, while any other token aborts
 * the parse with an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.Token;

class State1242 extends State implements StatePExp{
    final Parser.Data1<PExp> symbol;
    final StateTLBrace lBrace;
    final ReducePXmlAttrValue xmlAttrValue;

    State1242(Parser.Data1<PExp> symbol, StateTLBrace lBrace, ReducePXmlAttrValue xmlAttrValue) {
        this.symbol = symbol;
        this.lBrace = lBrace;
        this.xmlAttrValue = xmlAttrValue;
    }

    public Parser.Data1<PExp> getPExp() {
        return symbol;
    }

    public State caseTRBrace(TRBrace token){
        // The new state links back to this one, so it can read the expression through getPExp.
        return new State1260(new Parser.Data1<>(token), this, this.lBrace, this.xmlAttrValue);
    }

    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
                " expecting: '}'");
    }

    public String toString(){
        return "1242 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlName TAssign TLBrace PExp \n" +
                "  [ PXmlAttrValue = TLBrace PExp * TRBrace ]\n" +
                "  TRBrace =SHIFT=> 1260 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TXmlName TAssign TLBrace PExp TRBrace \n";
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(2305843009213693967L, 0L);
}
