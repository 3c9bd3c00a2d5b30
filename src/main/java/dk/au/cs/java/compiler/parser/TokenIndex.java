/*
 * Maps each lexer token to a fixed small integer by double dispatch: a token applied to an
 * instance of this class lands in its matching case method, which returns a literal constant. A
 * token kind with no override here falls through to defaultToken and yields -1. The constants run
 * from 0 to 122 with no gaps or repeats. They are grouped as keywords, TBooleanLiteral and
 * TNullLiteral, TIfdef and TElif, separators, operators, the remaining literal tokens and
 * TIdentifier, tokens named for XML syntax, and finally EOF. The class holds no fields, so one
 * instance can answer any number of lookups in any order.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.analysis.AnswerAdapter;
import dk.au.cs.java.compiler.node.EOF;
import dk.au.cs.java.compiler.node.TAbstract;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssert;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TBooleanLiteral;
import dk.au.cs.java.compiler.node.TBracketString;
import dk.au.cs.java.compiler.node.TBreak;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TCase;
import dk.au.cs.java.compiler.node.TCatch;
import dk.au.cs.java.compiler.node.TCdata;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TCharacterLiteral;
import dk.au.cs.java.compiler.node.TClaf;
import dk.au.cs.java.compiler.node.TClazz;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TConst;
import dk.au.cs.java.compiler.node.TContentData;
import dk.au.cs.java.compiler.node.TContinue;
import dk.au.cs.java.compiler.node.TDefault;
import dk.au.cs.java.compiler.node.TDiv;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TDo;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TEllipsis;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.TEnum;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TExtends;
import dk.au.cs.java.compiler.node.TFinal;
import dk.au.cs.java.compiler.node.TFinally;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TFloatingPointLiteral;
import dk.au.cs.java.compiler.node.TFor;
import dk.au.cs.java.compiler.node.TGoto;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TIf;
import dk.au.cs.java.compiler.node.TIfdef;
import dk.au.cs.java.compiler.node.TImplements;
import dk.au.cs.java.compiler.node.TImport;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TIntegerLiteral;
import dk.au.cs.java.compiler.node.TInterface;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TLlBracket;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtBracketString;
import dk.au.cs.java.compiler.node.TLtEq;
import dk.au.cs.java.compiler.node.TLtLBrace;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TMinus;
import dk.au.cs.java.compiler.node.TMinusAssign;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TMod;
import dk.au.cs.java.compiler.node.TModAssign;
import dk.au.cs.java.compiler.node.TNative;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TNew;
import dk.au.cs.java.compiler.node.TNot;
import dk.au.cs.java.compiler.node.TNullLiteral;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrAssign;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPackage;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TPlugAssign;
import dk.au.cs.java.compiler.node.TPlus;
import dk.au.cs.java.compiler.node.TPlusAssign;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TReturn;
import dk.au.cs.java.compiler.node.TRrBracket;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShl;
import dk.au.cs.java.compiler.node.TShlAssign;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TSshrAssign;
import dk.au.cs.java.compiler.node.TStar;
import dk.au.cs.java.compiler.node.TStarAssign;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.TSwitch;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TThrow;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TTry;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.TWhile;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.TXmlS;
import dk.au.cs.java.compiler.node.TXmlString;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;

/**
 * Extending AnswerAdapter with Integer makes every case method return a boxed Integer instead of
 * recording a result in state. The class is package-private, so only code in the parser package
 * can use it.
 */
class TokenIndex extends AnswerAdapter<Integer>
{
    /**
     * The keyword block covers 0 through 49. TAssert takes 0 ahead of TAbstract at 1, so the
     * numbering is not strictly alphabetical, and a new token cannot be placed just by sorting
     * names.
     */
    @Override
    public Integer caseTAssert(TAssert node)
    {
        return 0;
    }

    @Override
    public Integer caseTAbstract(TAbstract node)
    {
        return 1;
    }

    @Override
    public Integer caseTBoolean(TBoolean node)
    {
        return 2;
    }

    @Override
    public Integer caseTBreak(TBreak node)
    {
        return 3;
    }

    @Override
    public Integer caseTByte(TByte node)
    {
        return 4;
    }

    @Override
    public Integer caseTCase(TCase node)
    {
        return 5;
    }

    @Override
    public Integer caseTCatch(TCatch node)
    {
        return 6;
    }

    @Override
    public Integer caseTChar(TChar node)
    {
        return 7;
    }

    /**
     * TClazz sits at 8, between TChar at 7 and TConst at 9, following the same order as its
     * neighbours.
     */
    @Override
    public Integer caseTClazz(TClazz node)
    {
        return 8;
    }

    @Override
    public Integer caseTConst(TConst node)
    {
        return 9;
    }

    @Override
    public Integer caseTContinue(TContinue node)
    {
        return 10;
    }

    @Override
    public Integer caseTDefault(TDefault node)
    {
        return 11;
    }

    @Override
    public Integer caseTDo(TDo node)
    {
        return 12;
    }

    @Override
    public Integer caseTDouble(TDouble node)
    {
        return 13;
    }

    @Override
    public Integer caseTElse(TElse node)
    {
        return 14;
    }

    @Override
    public Integer caseTEnum(TEnum node)
    {
        return 15;
    }

    @Override
    public Integer caseTExtends(TExtends node)
    {
        return 16;
    }

    @Override
    public Integer caseTFinal(TFinal node)
    {
        return 17;
    }

    @Override
    public Integer caseTFinally(TFinally node)
    {
        return 18;
    }

    @Override
    public Integer caseTFloat(TFloat node)
    {
        return 19;
    }

    @Override
    public Integer caseTFor(TFor node)
    {
        return 20;
    }

    /**
     * Every value is a written constant, not a computed one. Deleting a case such as this one
     * would leave a hole at 21 instead of shifting later values. Inserting a token in the middle
     * means renumbering every following method by hand.
     */
    @Override
    public Integer caseTGoto(TGoto node)
    {
        return 21;
    }

    @Override
    public Integer caseTIf(TIf node)
    {
        return 22;
    }

    @Override
    public Integer caseTImplements(TImplements node)
    {
        return 23;
    }

    @Override
    public Integer caseTImport(TImport node)
    {
        return 24;
    }

    @Override
    public Integer caseTInstanceof(TInstanceof node)
    {
        return 25;
    }

    @Override
    public Integer caseTInt(TInt node)
    {
        return 26;
    }

    @Override
    public Integer caseTInterface(TInterface node)
    {
        return 27;
    }

    /**
     * Primitive type keywords are spread through the keyword run rather than grouped: TBoolean 2,
     * TByte 4, TChar 7, TDouble 13, TFloat 19, TInt 26, TLong 28 and TShort 36. A test for that
     * group therefore cannot be a single range check.
     */
    @Override
    public Integer caseTLong(TLong node)
    {
        return 28;
    }

    @Override
    public Integer caseTNative(TNative node)
    {
        return 29;
    }

    @Override
    public Integer caseTNew(TNew node)
    {
        return 30;
    }

    @Override
    public Integer caseTPackage(TPackage node)
    {
        return 31;
    }

    /**
     * TPrivate 32, TProtected 33 and TPublic 34 are adjacent. Other modifier keywords sit
     * elsewhere, such as TAbstract 1, TFinal 17 and TStatic 37, so the same caution about range
     * checks applies.
     */
    @Override
    public Integer caseTPrivate(TPrivate node)
    {
        return 32;
    }

    @Override
    public Integer caseTProtected(TProtected node)
    {
        return 33;
    }

    @Override
    public Integer caseTPublic(TPublic node)
    {
        return 34;
    }

    @Override
    public Integer caseTReturn(TReturn node)
    {
        return 35;
    }

    @Override
    public Integer caseTShort(TShort node)
    {
        return 36;
    }

    @Override
    public Integer caseTStatic(TStatic node)
    {
        return 37;
    }

    @Override
    public Integer caseTStrictfp(TStrictfp node)
    {
        return 38;
    }

    @Override
    public Integer caseTSuper(TSuper node)
    {
        return 39;
    }

    @Override
    public Integer caseTSwitch(TSwitch node)
    {
        return 40;
    }

    @Override
    public Integer caseTSynchronized(TSynchronized node)
    {
        return 41;
    }

    @Override
    public Integer caseTThis(TThis node)
    {
        return 42;
    }

    @Override
    public Integer caseTThrow(TThrow node)
    {
        return 43;
    }

    @Override
    public Integer caseTThrows(TThrows node)
    {
        return 44;
    }

    @Override
    public Integer caseTTransient(TTransient node)
    {
        return 45;
    }

    @Override
    public Integer caseTTry(TTry node)
    {
        return 46;
    }

    @Override
    public Integer caseTVoid(TVoid node)
    {
        return 47;
    }

    @Override
    public Integer caseTVolatile(TVolatile node)
    {
        return 48;
    }

    /**
     * TWhile closes the keyword block at 49. The next index, 50, goes to TBooleanLiteral.
     */
    @Override
    public Integer caseTWhile(TWhile node)
    {
        return 49;
    }

    /**
     * TBooleanLiteral and TNullLiteral take 50 and 51, well before the other literal tokens at 108
     * through 111. A range test for literals would have to cover both spans.
     */
    @Override
    public Integer caseTBooleanLiteral(TBooleanLiteral node)
    {
        return 50;
    }

    @Override
    public Integer caseTNullLiteral(TNullLiteral node)
    {
        return 51;
    }

    /**
     * TIfdef and TElif take 52 and 53. TIf and TElse keep their keyword indices 22 and 14, so
     * these four tokens are not contiguous.
     */
    @Override
    public Integer caseTIfdef(TIfdef node)
    {
        return 52;
    }

    @Override
    public Integer caseTElif(TElif node)
    {
        return 53;
    }

    /**
     * Separators begin at 54 with paired tokens: each left form takes an even number and its right
     * partner the next odd one. For example, TLParen is 54 and TRParen 55, TLBrace 56 and TRBrace
     * 57, TLBracket 58 and TRBracket 59.
     */
    @Override
    public Integer caseTLParen(TLParen node)
    {
        return 54;
    }

    @Override
    public Integer caseTRParen(TRParen node)
    {
        return 55;
    }

    @Override
    public Integer caseTLBrace(TLBrace node)
    {
        return 56;
    }

    @Override
    public Integer caseTRBrace(TRBrace node)
    {
        return 57;
    }

    @Override
    public Integer caseTLBracket(TLBracket node)
    {
        return 58;
    }

    @Override
    public Integer caseTRBracket(TRBracket node)
    {
        return 59;
    }

    /**
     * TSemicolon 60, TComma 61 and TDot 62 end the separator run. Operators start at 63 with
     * TAssign.
     */
    @Override
    public Integer caseTSemicolon(TSemicolon node)
    {
        return 60;
    }

    @Override
    public Integer caseTComma(TComma node)
    {
        return 61;
    }

    @Override
    public Integer caseTDot(TDot node)
    {
        return 62;
    }

    @Override
    public Integer caseTAssign(TAssign node)
    {
        return 63;
    }

    /**
     * Single-character comparisons TLt 64 and TGt 65 sit far from their two-character relatives
     * TLtEq 73 and TGtEq 74. Lookups must not assume a compound operator is numbered next to its
     * base.
     */
    @Override
    public Integer caseTLt(TLt node)
    {
        return 64;
    }

    @Override
    public Integer caseTGt(TGt node)
    {
        return 65;
    }

    @Override
    public Integer caseTNot(TNot node)
    {
        return 66;
    }

    @Override
    public Integer caseTComplement(TComplement node)
    {
        return 67;
    }

    @Override
    public Integer caseTQuestion(TQuestion node)
    {
        return 68;
    }

    @Override
    public Integer caseTColon(TColon node)
    {
        return 69;
    }

    @Override
    public Integer caseTEllipsis(TEllipsis node)
    {
        return 70;
    }

    @Override
    public Integer caseTAt(TAt node)
    {
        return 71;
    }

    @Override
    public Integer caseTEq(TEq node)
    {
        return 72;
    }

    @Override
    public Integer caseTLtEq(TLtEq node)
    {
        return 73;
    }

    @Override
    public Integer caseTGtEq(TGtEq node)
    {
        return 74;
    }

    @Override
    public Integer caseTNeq(TNeq node)
    {
        return 75;
    }

    /**
     * TAndAnd 76 and TOrOr 77 are unrelated by number to TAnd 84 and TOr 85. Each token class has
     * exactly one index, whatever characters it shares with another.
     */
    @Override
    public Integer caseTAndAnd(TAndAnd node)
    {
        return 76;
    }

    @Override
    public Integer caseTOrOr(TOrOr node)
    {
        return 77;
    }

    /**
     * TPlusPlus 78 and TMinusMinus 79 come before TPlus 80 and TMinus 81, so longer operators are
     * not always numbered after shorter ones.
     */
    @Override
    public Integer caseTPlusPlus(TPlusPlus node)
    {
        return 78;
    }

    @Override
    public Integer caseTMinusMinus(TMinusMinus node)
    {
        return 79;
    }

    @Override
    public Integer caseTPlus(TPlus node)
    {
        return 80;
    }

    @Override
    public Integer caseTMinus(TMinus node)
    {
        return 81;
    }

    @Override
    public Integer caseTStar(TStar node)
    {
        return 82;
    }

    @Override
    public Integer caseTDiv(TDiv node)
    {
        return 83;
    }

    @Override
    public Integer caseTAnd(TAnd node)
    {
        return 84;
    }

    @Override
    public Integer caseTOr(TOr node)
    {
        return 85;
    }

    @Override
    public Integer caseTXor(TXor node)
    {
        return 86;
    }

    @Override
    public Integer caseTMod(TMod node)
    {
        return 87;
    }

    @Override
    public Integer caseTShl(TShl node)
    {
        return 88;
    }

    @Override
    public Integer caseTSshr(TSshr node)
    {
        return 89;
    }

    @Override
    public Integer caseTUshr(TUshr node)
    {
        return 90;
    }

    /**
     * TPlug at 91 sits between TUshr at 90 and TPlusAssign at 92. Its own assignment form,
     * TPlugAssign, is at 106 rather than next to it.
     */
    @Override
    public Integer caseTPlug(TPlug node)
    {
        return 91;
    }

    /**
     * The compound assignments 92 to 102 follow the same order as the plain operators 80 to 90, so
     * each equals its plain form plus 12. For example, TModAssign 99 is TMod 87 plus 12, and
     * TUshrAssign 102 is TUshr 90 plus 12. This holds only because the constants are written that
     * way; nothing computes it.
     */
    @Override
    public Integer caseTPlusAssign(TPlusAssign node)
    {
        return 92;
    }

    @Override
    public Integer caseTMinusAssign(TMinusAssign node)
    {
        return 93;
    }

    @Override
    public Integer caseTStarAssign(TStarAssign node)
    {
        return 94;
    }

    @Override
    public Integer caseTDivAssign(TDivAssign node)
    {
        return 95;
    }

    @Override
    public Integer caseTAndAssign(TAndAssign node)
    {
        return 96;
    }

    @Override
    public Integer caseTOrAssign(TOrAssign node)
    {
        return 97;
    }

    @Override
    public Integer caseTXorAssign(TXorAssign node)
    {
        return 98;
    }

    @Override
    public Integer caseTModAssign(TModAssign node)
    {
        return 99;
    }

    @Override
    public Integer caseTShlAssign(TShlAssign node)
    {
        return 100;
    }

    @Override
    public Integer caseTSshrAssign(TSshrAssign node)
    {
        return 101;
    }

    @Override
    public Integer caseTUshrAssign(TUshrAssign node)
    {
        return 102;
    }

    /**
     * Indices 103 to 107 hold TClaf, TLlBracket, TRrBracket, TPlugAssign and TLtLBrace. TLtLBrace
     * at 107 closes the operator range.
     */
    @Override
    public Integer caseTClaf(TClaf node)
    {
        return 103;
    }

    @Override
    public Integer caseTLlBracket(TLlBracket node)
    {
        return 104;
    }

    @Override
    public Integer caseTRrBracket(TRrBracket node)
    {
        return 105;
    }

    @Override
    public Integer caseTPlugAssign(TPlugAssign node)
    {
        return 106;
    }

    @Override
    public Integer caseTLtLBrace(TLtLBrace node)
    {
        return 107;
    }

    /**
     * Indices 108 to 111 go to the floating point, character, string and integer literal tokens in
     * that order. TIdentifier follows at 112.
     */
    @Override
    public Integer caseTFloatingPointLiteral(
            TFloatingPointLiteral node)
    {
        return 108;
    }

    @Override
    public Integer caseTCharacterLiteral(TCharacterLiteral node)
    {
        return 109;
    }

    @Override
    public Integer caseTStringLiteral(TStringLiteral node)
    {
        return 110;
    }

    @Override
    public Integer caseTIntegerLiteral(TIntegerLiteral node)
    {
        return 111;
    }

    @Override
    public Integer caseTIdentifier(TIdentifier node)
    {
        return 112;
    }

    /**
     * Indices 113 to 121 go to the tokens named for XML syntax, from TXmlName to TCdata. They come
     * after TIdentifier, so the other tokens keep indices 0 to 112.
     */
    @Override
    public Integer caseTXmlName(TXmlName node)
    {
        return 113;
    }

    @Override
    public Integer caseTXmlS(TXmlS node)
    {
        return 114;
    }

    @Override
    public Integer caseTXmlString(TXmlString node)
    {
        return 115;
    }

    @Override
    public Integer caseTBracketString(TBracketString node)
    {
        return 116;
    }

    @Override
    public Integer caseTLtBracketString(TLtBracketString node)
    {
        return 117;
    }

    /**
     * TLtSlash 118 and TSlashGt 119 are numbered apart from TLt 64, TDiv 83 and TGt 65. The index
     * depends only on which token class the lexer produced, not on the characters it covers.
     */
    @Override
    public Integer caseTLtSlash(TLtSlash node)
    {
        return 118;
    }

    @Override
    public Integer caseTSlashGt(TSlashGt node)
    {
        return 119;
    }

    @Override
    public Integer caseTContentData(TContentData node)
    {
        return 120;
    }

    @Override
    public Integer caseTCdata(TCdata node)
    {
        return 121;
    }

    /**
     * EOF takes 122, the highest index. A table indexed by these values needs 123 entries, 0
     * through 122, to include it.
     */
    @Override
    public Integer caseEOF(EOF node)
    {
        return 122;
    }

    /**
     * A Token subclass without its own case method here ends up in this method and gets -1. That
     * value lies outside 0 to 122, so it can be told apart from every real index. A caller using
     * the result as an array position must check for it first.
     */
    @Override
    public Integer defaultToken(Token node)
    {
        return -1;
    }

}
