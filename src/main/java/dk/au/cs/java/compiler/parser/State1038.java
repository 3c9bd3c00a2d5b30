/*
 * Parser state reached after '<', an XML name and '/>' inside XML content, where the only action
 * is to reduce those three symbols to an empty-element tag. For each accepted lookahead it builds
 * the node with Parser.reduce388 from the '<' and name symbols held by earlier states plus this
 * state's '/>' symbol. It passes the node to the goto state and dispatches the same token again to
 * the state that comes back, so the lookahead is read but not consumed. Any other token stops
 * parsing with an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TCdata;
import dk.au.cs.java.compiler.node.TContentData;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtBracketString;
import dk.au.cs.java.compiler.node.TLtLBrace;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TRrBracket;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.Token;

class State1038 extends State implements StateTSlashGt {

    final Parser.Data1<TSlashGt> symbol;
    /**
     * The parse stack is a chain of state objects: lt and xmlName are the earlier states whose
     * symbols become the first two children, and emptyElemTag is the state below them that takes
     * the reduced PXmlEmptyElemTag.
     */
    final StateTXmlName xmlName;
    final StateTLt lt;
    final ReducePXmlEmptyElemTag emptyElemTag;

    State1038(Parser.Data1<TSlashGt> symbol,
              StateTXmlName xmlName, StateTLt lt, ReducePXmlEmptyElemTag emptyElemTag) {
        this.symbol = symbol;
        this.xmlName = xmlName;
        this.lt = lt;
        this.emptyElemTag = emptyElemTag;
    }

    @Override
    public Parser.Data1<TSlashGt> getTSlashGt() {
        return symbol;
    }

    @Override
    public State caseTCdata(TCdata token) {
        // Every case from here to caseTLtBracketString runs the same reduction, with the children
        // in source order: '<', name, '/>'. The token kinds differ only in what may follow the tag
        // in content, such as text, a CDATA section, another tag, an end tag or an embedded '<{'.
        return token.apply(emptyElemTag.shiftPXmlEmptyElemTag(Parser.reduce388(lt.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State caseTContentData(TContentData token) {
        return token.apply(emptyElemTag.shiftPXmlEmptyElemTag(Parser.reduce388(lt.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State caseTRrBracket(TRrBracket token) {
        return token.apply(emptyElemTag.shiftPXmlEmptyElemTag(Parser.reduce388(lt.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State caseTLt(TLt token) {
        return token.apply(emptyElemTag.shiftPXmlEmptyElemTag(Parser.reduce388(lt.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State caseTLtSlash(TLtSlash token) {
        return token.apply(emptyElemTag.shiftPXmlEmptyElemTag(Parser.reduce388(lt.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State caseTLtLBrace(TLtLBrace token) {
        return token.apply(emptyElemTag.shiftPXmlEmptyElemTag(Parser.reduce388(lt.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State caseTLtBracketString(TLtBracketString token) {
        return token.apply(emptyElemTag.shiftPXmlEmptyElemTag(Parser.reduce388(lt.getTLt(), xmlName.getTXmlName(), symbol)));
    }

    @Override
    public State defaultToken(Token token) {
        // Any token outside the seven cases ends up here, and the message lists what could have
        // followed the tag.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: cdata, content data, ']]', '<', '</', '<{' or lt bracket string");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * A static set shared by all instances and returned by getValidLookahead, so each state object
     * carries only its stack links and symbol.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 3891285999908552720L);

    @Override
    public String toString() {
        // Text form of the state: the symbols on the stack, the single item with its dot at the
        // end, and the REDUCE action for each lookahead.
        return "1038 :  TAt PName TLParen TLlBracket PXmlContent TLt TXmlName TSlashGt \n  [ PXmlEmptyElemTag = TLt TXmlName TSlashGt * ]\n  TCdata =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TSlashGt * ]\n  TContentData =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TSlashGt * ]\n  TRrBracket =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TSlashGt * ]\n  TLt =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TSlashGt * ]\n  TLtSlash =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TSlashGt * ]\n  TLtLBrace =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TSlashGt * ]\n  TLtBracketString =REDUCE=> [ PXmlEmptyElemTag = TLt TXmlName TSlashGt * ]\n";
    }
}
