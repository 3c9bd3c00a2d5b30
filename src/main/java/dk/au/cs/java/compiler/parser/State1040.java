/*
 * Parser state holding one whitespace-attribute pair, which is reduced to a one-element list of
 * such pairs so that later pairs can be appended to it. On whitespace, a name, '>' or '/>' it
 * builds the list through Parser.reduce685 and hands it to listReduce. It then dispatches the
 * unconsumed token to the state that listReduce returns, and any other token raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AXmlAttribute;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.TXmlS;
import dk.au.cs.java.compiler.node.Token;

class State1040 extends State implements State_TXmlS_PXmlAttribute {

    final Parser.Data1<AXmlAttribute> symbol;
    /**
     * Goto target for the new list; its shiftL_TXmlS_PXmlAttribute picks the state that continues
     * the tag.
     */
    final ReduceL_TXmlS_PXmlAttribute listReduce;

    State1040(Parser.Data1<AXmlAttribute> symbol,
              ReduceL_TXmlS_PXmlAttribute listReduce) {
        this.symbol = symbol;
        this.listReduce = listReduce;
    }

    @Override
    public Parser.Data1<AXmlAttribute> get_TXmlS_PXmlAttribute() {
        return symbol;
    }

    @Override
    public State caseTXmlS(TXmlS token) {
        // The pair is held as a single AXmlAttribute, while State1041 holds the list symbol as a
        // List of them; reduce685 bridges the two forms. The same step runs for all four
        // lookaheads.
        return token.apply(listReduce.shiftL_TXmlS_PXmlAttribute(Parser.reduce685(symbol)));
    }

    @Override
    public State caseTGt(TGt token) {
        return token.apply(listReduce.shiftL_TXmlS_PXmlAttribute(Parser.reduce685(symbol)));
    }

    @Override
    public State caseTXmlName(TXmlName token) {
        return token.apply(listReduce.shiftL_TXmlS_PXmlAttribute(Parser.reduce685(symbol)));
    }

    @Override
    public State caseTSlashGt(TSlashGt token) {
        return token.apply(listReduce.shiftL_TXmlS_PXmlAttribute(Parser.reduce685(symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: xml s, '>', xml name or '/>'");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 603482350067646496L);

    @Override
    public String toString() {
        // Text form of the state: the stack prefix, the item that starts the '+' list, and a
        // REDUCE action for each accepted token.
        return "1040 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName (TXmlS PXmlAttribute) \n  [ (TXmlS PXmlAttribute)+ = (TXmlS PXmlAttribute) * ]\n  TXmlS =REDUCE=> [ (TXmlS PXmlAttribute)+ = (TXmlS PXmlAttribute) * ]\n  TGt =REDUCE=> [ (TXmlS PXmlAttribute)+ = (TXmlS PXmlAttribute) * ]\n  TXmlName =REDUCE=> [ (TXmlS PXmlAttribute)+ = (TXmlS PXmlAttribute) * ]\n  TSlashGt =REDUCE=> [ (TXmlS PXmlAttribute)+ = (TXmlS PXmlAttribute) * ]\n";
    }
}
