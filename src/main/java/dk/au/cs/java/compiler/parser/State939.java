/*
 * Parser state reached right after the '(' of a for statement, where the header may begin with an
 * initializer, an enhanced-for variable type, modifiers, an expression or an immediate ';'. Each
 * token case wraps the token in a Parser.Data1 and moves to a successor state that holds this as
 * its predecessor. When a successor later reduces a nonterminal, it calls one of this class's
 * shift methods, which builds the next state. Only the shifts that carry a for-statement rule
 * forward (modifier list, for-init, type) pass along the 'for' state and the outer state. Any
 * token without a case method ends parsing with an error, so this state never reduces.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AAnnotation;
import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.ALocalDeclStm;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.ANewArrayPrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.APostExp;
import dk.au.cs.java.compiler.node.APreExp;
import dk.au.cs.java.compiler.node.AXmlPrimary;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PLiteral;
import dk.au.cs.java.compiler.node.PModifier;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TAbstract;
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TBooleanLiteral;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TCharacterLiteral;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TFinal;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TFloatingPointLiteral;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TIntegerLiteral;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TLlBracket;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TNative;
import dk.au.cs.java.compiler.node.TNew;
import dk.au.cs.java.compiler.node.TNullLiteral;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * F must accept all four for-statement forms (plain, no-short-if, enhanced and enhanced
 * no-short-if) because which form is being parsed is not settled until later tokens. Each
 * implemented Reduce interface lets a successor hand back that nonterminal through the matching
 * shift method.
 */
class State939<F extends ReducePForStatement & ReducePForStatementNoShortIf & ReducePEnhancedForStatement &
        ReducePEnhancedForStatementNoShortIf>
        extends State
        implements StateTLParen, ReducePMethodInvocation, ReduceLPModifier, ReducePPrimary
        , ReducePForInit, ReducePLiteral, ReducePType, ReducePNewClassExp, ReducePPrimaryNoNewArray, ReducePReferenceType
        , ReducePStatementExp, ReducePLocalDeclStm, ReducePName, ReducePArrayAccess, ReducePSingleElementAnnotation
        , ReducePPrimitiveType, ReducePClassOrInterfaceName, ReducePFieldAccess, ReducePQualifiedName, ReducePNewArrayExp
        , ReducePPostIncrementExp, ReducePPreIncrementExp, ReducePPreDecrementExp, ReducePClassOrInterfaceType, ReducePXml
        , ReducePStatementExpList, ReducePNormalAnnotation, ReducePSimpleName, ReducePAnnotation, ReducePMarkerAnnotation
        , ReducePAssignment, ReducePPostDecrementExp, ReducePPostfixExp, ReducePUnrelatedType, ReducePModifier
{
    /**
     * The '(' token wrapped in Data1, returned through getTLParen as required by StateTLParen.
     */
    final Parser.Data1<TLParen> symbol;
/**
 * The state that consumed 'for'. This class never reads it itself; it only forwards it to
 * State1068, State1069 and State1070.
 */
final StateTFor forState;
/**
 * The enclosing state that will receive the finished for statement. Like forState, it is only
 * forwarded on the three shifts that continue a for rule.
 */
final F outer;

    /**
     * Stores the three references as given, with no null checks.
     */
    State939(Parser.Data1<TLParen> symbol, StateTFor forState, F outer) {
        this.symbol = symbol;
this.forState = forState;
this.outer = outer;
}

    @Override
public Parser.Data1<TLParen> getTLParen() {
        return this.symbol;
    }

/**
 * Every case method below shifts in the same way: it wraps the token in a fresh Data1 and creates
 * the successor with this as its predecessor. That successor can later return a reduced
 * nonterminal to this state, the way State94 calls back its owner.
 */
@Override
public State caseTThis(TThis token) {
    return new State175(new Parser.Data1<>(token), this);
}

@Override
public State caseTSuper(TSuper token) {
    // State174 is generic, so the diamond infers its type argument from this, which must satisfy
    // whatever bounds State174 declares. The same applies to the other diamond shifts.
    return new State174<>(new Parser.Data1<>(token), this);
}

@Override
public State caseTStringLiteral(TStringLiteral token) {
    return new State191(new Parser.Data1<>(token), this);
}

@Override
public State caseTComplement(TComplement token) {
    return new State109(new Parser.Data1<>(token), this);
}

/**
 * The modifier keywords all shift to small states whose description shows a path of just the
 * modifier token. What they build comes back through shiftPModifier and shiftLPModifier, feeding
 * the 'PModifier+ PType' enhanced-for items.
 */
@Override
public State caseTStrictfp(TStrictfp token) {
    return new State13(new Parser.Data1<>(token), this);
}

@Override
public State caseTSynchronized(TSynchronized token) {
    return new State14(new Parser.Data1<>(token), this);
}

/**
 * An identifier here could start a type, a name or an expression. The same shift serves all three,
 * and later tokens decide which reduction the successor makes.
 */
@Override
public State caseTIdentifier(TIdentifier token) {
    return new State372<>(new Parser.Data1<>(token), this);
}

@Override
public State caseTPublic(TPublic token) {
    return new State11(new Parser.Data1<>(token), this);
}

@Override
public State caseTIntegerLiteral(TIntegerLiteral token) {
    return new State192(new Parser.Data1<>(token), this);
}

@Override
public State caseTNative(TNative token) {
    return new State7(new Parser.Data1<>(token), this);
}

@Override
public State caseTFinal(TFinal token) {
    return new State4(new Parser.Data1<>(token), this);
}

/**
 * The primitive type keywords (boolean, long, short, int, float, char, double, byte) each shift to
 * their own state. The resulting type returns through shiftPPrimitiveType.
 */
@Override
public State caseTBoolean(TBoolean token) {
    return new State97(new Parser.Data1<>(token), this);
}

@Override
public State caseTLong(TLong token) {
    return new State103(new Parser.Data1<>(token), this);
}

@Override
public State caseTShort(TShort token) {
    return new State104(new Parser.Data1<>(token), this);
}

/**
 * A leading '--' or '++' begins a pre-decrement or pre-increment expression. It returns through
 * shiftPPreDecrementExp or shiftPPreIncrementExp.
 */
@Override
public State caseTMinusMinus(TMinusMinus token) {
    return new State185(new Parser.Data1<>(token), this);
}

@Override
public State caseTLlBracket(TLlBracket token) {
    return new State188(new Parser.Data1<>(token), this);
}

@Override
public State caseTNullLiteral(TNullLiteral token) {
    return new State178(new Parser.Data1<>(token), this);
}

@Override
public State caseTPlusPlus(TPlusPlus token) {
    return new State184(new Parser.Data1<>(token), this);
}

@Override
public State caseTAbstract(TAbstract token) {
    return new State1(new Parser.Data1<>(token), this);
}

@Override
public State caseTFloatingPointLiteral(TFloatingPointLiteral token) {
    return new State189(new Parser.Data1<>(token), this);
}

/**
 * A second '(' directly after the for's '(' starts a nested parenthesised construct in State260.
 */
@Override
public State caseTLParen(TLParen token) {
    return new State260(new Parser.Data1<>(token), this);
}

/**
 * '@' begins an annotation, which comes back through one of the annotation shift methods below.
 */
@Override
public State caseTAt(TAt token) {
    return new State144<>(new Parser.Data1<>(token), this);
}

@Override
public State caseTPrivate(TPrivate token) {
    return new State9(new Parser.Data1<>(token), this);
}

@Override
public State caseTInt(TInt token) {
    return new State102(new Parser.Data1<>(token), this);
}

@Override
public State caseTNew(TNew token) {
    return new State173<>(new Parser.Data1<>(token), this);
}

@Override
public State caseTFloat(TFloat token) {
    return new State101(new Parser.Data1<>(token), this);
}

@Override
public State caseTCharacterLiteral(TCharacterLiteral token) {
    return new State190(new Parser.Data1<>(token), this);
}

@Override
public State caseTVolatile(TVolatile token) {
    return new State16(new Parser.Data1<>(token), this);
}

@Override
public State caseTStatic(TStatic token) {
    return new State12(new Parser.Data1<>(token), this);
}

@Override
public State caseTChar(TChar token) {
    return new State99(new Parser.Data1<>(token), this);
}

@Override
public State caseTProtected(TProtected token) {
    return new State10(new Parser.Data1<>(token), this);
}

@Override
public State caseTDouble(TDouble token) {
    return new State100(new Parser.Data1<>(token), this);
}

@Override
public State caseTBooleanLiteral(TBooleanLiteral token) {
    return new State177(new Parser.Data1<>(token), this);
}

@Override
public State caseTByte(TByte token) {
    return new State98(new Parser.Data1<>(token), this);
}

/**
 * ';' as the first token after '(' means the init part is empty, as in "for (;;)". The description
 * records the successor's path as TFor TLParen TSemicolon. State742 receives only this, not
 * forState or outer.
 */
@Override
public State caseTSemicolon(TSemicolon token) {
    return new State742(new Parser.Data1<>(token), this);
}

@Override
public State caseTTransient(TTransient token) {
    return new State15(new Parser.Data1<>(token), this);
}

@Override
public State caseTVoid(TVoid token) {
    return new State176(new Parser.Data1<>(token), this);
}

/**
 * Reached for any token lacking a case method above. The message lists the accepted tokens in the
 * same order as those case methods, so adding or removing a case here needs the same change in
 * this text and in toString.
 */
@Override
public State defaultToken(Token token) {
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
            " expecting: 'this', 'super', string literal, '~', 'strictfp', 'synchronized', identifier, 'public'," +
            " integer literal, 'native', 'final', 'boolean', 'long', 'short', '--', '[[', 'null', '++', 'abstract'," +
            " floating point literal, '(', '@', 'private', 'int', 'new', 'float', character literal, 'volatile'," +
            " 'static', 'char', 'protected', 'double', boolean literal, 'byte', ';', 'transient' or 'void'");
}

/**
 * The shift methods act as gotos after a successor reduces. Most receive only this, because the
 * nonterminal is still part of some larger construct whose reduction returns here.
 */
@Override
public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node) {
    return new State296<>(node, this);
}

/**
 * A modifier list can only continue the 'PModifier+ PType TIdentifier TColon' enhanced-for items,
 * so State1070 also receives forState and outer to build the final statement.
 */
@Override
public State shiftLPModifier(Parser.Data1<List<? extends PModifier>> node) {
    return new State1070<>(node, this, forState, outer);
}

@Override
public State shiftPPrimary(Parser.Data1<PPrimary> node) {
    return new State294<>(node, this);
}

/**
 * A finished for-init continues the basic for items, both with and without a condition PExp, so
 * State1069 gets forState and outer.
 */
@Override
public State shiftPForInit(Parser.Data1<List<? extends PStm>> node) {
    return new State1069<>(node, this, forState, outer);
}

@Override
public State shiftPLiteral(Parser.Data1<PLiteral> node) {
    return new State194(node, this);
}

/**
 * A reduced type continues the enhanced-for items that start with PType, so State1068 gets
 * forState and outer as well.
 */
@Override
public State shiftPType(Parser.Data1<PType> node) {
    return new State1068<>(node, this, forState, outer);
}

@Override
public State shiftPNewClassExp(Parser.Data1<ANewPrimary> node) {
    return new State295<>(node, this);
}

@Override
public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node) {
    return new State198<>(node, this);
}

@Override
public State shiftPReferenceType(Parser.Data1<PType> node) {
    return new State113(node, this);
}

/**
 * Statement expressions, local declarations and statement-expression lists go to successors
 * holding only this. Since this implements ReducePForInit, a for-init built from them can come
 * back through shiftPForInit.
 */
@Override
public State shiftPStatementExp(Parser.Data1<PExp> node) {
    return new State745(node, this);
}

@Override
public State shiftPLocalDeclStm(Parser.Data1<List<? extends ALocalDeclStm>> node) {
    return new State744(node, this);
}

@Override
public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node) {
    return new State266<>(node, this);
}

@Override
public State shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node) {
    return new State204(node, this);
}

/**
 * The single-element, normal and marker annotation shifts all carry an AAnnotation but go to
 * different states, so each annotation form is continued separately.
 */
@Override
public State shiftPSingleElementAnnotation(Parser.Data1<AAnnotation> node) {
    return new State36(node, this);
}

@Override
public State shiftPPrimitiveType(Parser.Data1<PType> node) {
    return new State265<>(node, this);
}

/**
 * The class-or-interface name arrives as a pair: the generic identifier list and the AName, in
 * Data2 rather than Data1.
 */
@Override
public State shiftPClassOrInterfaceName(Parser.Data2<List<? extends AGenericIdentifier>, AName> node) {
    return new State116<>(node, this);
}

@Override
public State shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> node) {
    return new State202(node, this);
}

@Override
public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node) {
    return new State46(node, this);
}

/**
 * A new-array expression is kept apart from other primaries (State201 versus State198), so what
 * may follow an array creation is handled separately.
 */
@Override
public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node) {
    return new State201(node, this);
}

@Override
public State shiftPPostIncrementExp(Parser.Data1<APostExp> node) {
    return new State298<>(node, this);
}

@Override
public State shiftPPreIncrementExp(Parser.Data1<APreExp> node) {
    return new State300(node, this);
}

@Override
public State shiftPPreDecrementExp(Parser.Data1<APreExp> node) {
    return new State301(node, this);
}

@Override
public State shiftPClassOrInterfaceType(Parser.Data1<List<? extends AGenericIdentifier>> node) {
    return new State115(node, this);
}

@Override
public State shiftPXml(Parser.Data1<AXmlPrimary> node) {
    return new State199(node, this);
}

/**
 * State747 is generic; its diamond type argument is inferred from this, as with the token shifts.
 */
@Override
public State shiftPStatementExpList(Parser.Data1<List<? extends PExp>> node) {
    return new State747<>(node, this);
}

@Override
public State shiftPNormalAnnotation(Parser.Data1<AAnnotation> node) {
    return new State34(node, this);
}

@Override
public State shiftPSimpleName(Parser.Data1<TIdentifier> node) {
    return new State45(node, this);
}

@Override
public State shiftPAnnotation(Parser.Data1<AAnnotation> node) {
    return new State33(node, this);
}

@Override
public State shiftPMarkerAnnotation(Parser.Data1<AAnnotation> node) {
    return new State35(node, this);
}

@Override
public State shiftPAssignment(Parser.Data1<AAssignExp> node) {
    return new State302(node, this);
}

@Override
public State shiftPPostDecrementExp(Parser.Data1<APostExp> node) {
    return new State299<>(node, this);
}

@Override
public State shiftPPostfixExp(Parser.Data1<PExp> node) {
    return new State297<>(node, this);
}

@Override
public State shiftPUnrelatedType(Parser.Data1<PType> node) {
    return new State114(node, this);
}

/**
 * A single reduced modifier goes to State28. Lists of modifiers return separately through
 * shiftLPModifier, which is the shift that carries the for context.
 */
@Override
public State shiftPModifier(Parser.Data1<PModifier> node) {
    return new State28(node, this);
}

/**
 * Returns the one static set shared by every instance, so calling this allocates nothing.
 */
@Override
Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Built once when the class loads, from the two long constants passed to Lexer.TokenSet
     * exactly as written.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
576460752303423487L,
8743316464863361L
);

/**
 * Returns a readable description of this state for diagnostics; the parsing methods above never
 * read it. It gives the state number, the symbols on the path here, the grammar items with '*'
 * marking the parse position, and each shift with its target state and that state's path.
 */
@Override
public String toString() {
        return "939 " + 
": " +
" TClazz" +
" TIdentifier" +
" TLBrace" +
" TLBrace" +
" TIf" +
" PCondition" +
" TFor" +
" TLParen" +
" \n" +
"  [ PForStatement = TFor TLParen * PForInit PExp PForUpdate TRParen PStm ]\n" +
"  [ PForStatement = TFor TLParen * PForInit PForUpdate TRParen PStm ]\n" +
"  [ PEnhancedForStatementNoShortIf = TFor TLParen * PType TIdentifier TColon PExp TRParen PStatementNoShortIf ]\n" +
"  [ PEnhancedForStatement = TFor TLParen * PType TIdentifier TColon PExp TRParen PStm ]\n" +
"  [ PEnhancedForStatement = TFor TLParen * PModifier+ PType TIdentifier TColon PExp TRParen PStm ]\n" +
"  [ PForStatementNoShortIf = TFor TLParen * PForInit PForUpdate TRParen PStatementNoShortIf ]\n" +
"  [ PEnhancedForStatementNoShortIf = TFor TLParen * PModifier+ PType TIdentifier TColon PExp TRParen PStatementNoShortIf ]\n" +
"  [ PForStatementNoShortIf = TFor TLParen * PForInit PExp PForUpdate TRParen PStatementNoShortIf ]\n" +
"  TThis =SHIFT=> 175 : " +
" TAt" +
" PName" +
" TLParen" +
" TThis" +
" \n" +
"  TSuper =SHIFT=> 174 : " +
" TAt" +
" PName" +
" TLParen" +
" TSuper" +
" \n" +
"  TStringLiteral =SHIFT=> 191 : " +
" TAt" +
" PName" +
" TLParen" +
" TStringLiteral" +
" \n" +
"  TComplement =SHIFT=> 109 : " +
" TClazz" +
" TIdentifier" +
" TLBrace" +
" TComplement" +
" \n" +
"  TStrictfp =SHIFT=> 13 : " +
" TStrictfp" +
" \n" +
"  TSynchronized =SHIFT=> 14 : " +
" TSynchronized" +
" \n" +
"  TIdentifier =SHIFT=> 372 : " +
" TAt" +
" PName" +
" TLParen" +
" TLParen" +
" TIdentifier" +
" \n" +
"  TPublic =SHIFT=> 11 : " +
" TPublic" +
" \n" +
"  TIntegerLiteral =SHIFT=> 192 : " +
" TAt" +
" PName" +
" TLParen" +
" TIntegerLiteral" +
" \n" +
"  TNative =SHIFT=> 7 : " +
" TNative" +
" \n" +
"  TFinal =SHIFT=> 4 : " +
" TFinal" +
" \n" +
"  TBoolean =SHIFT=> 97 : " +
" TClazz" +
" TIdentifier" +
" TLBrace" +
" TBoolean" +
" \n" +
"  TLong =SHIFT=> 103 : " +
" TClazz" +
" TIdentifier" +
" TLBrace" +
" TLong" +
" \n" +
"  TShort =SHIFT=> 104 : " +
" TClazz" +
" TIdentifier" +
" TLBrace" +
" TShort" +
" \n" +
"  TMinusMinus =SHIFT=> 185 : " +
" TAt" +
" PName" +
" TLParen" +
" TMinusMinus" +
" \n" +
"  TLlBracket =SHIFT=> 188 : " +
" TAt" +
" PName" +
" TLParen" +
" TLlBracket" +
" \n" +
"  TNullLiteral =SHIFT=> 178 : " +
" TAt" +
" PName" +
" TLParen" +
" TNullLiteral" +
" \n" +
"  TPlusPlus =SHIFT=> 184 : " +
" TAt" +
" PName" +
" TLParen" +
" TPlusPlus" +
" \n" +
"  TAbstract =SHIFT=> 1 : " +
" TAbstract" +
" \n" +
"  TFloatingPointLiteral =SHIFT=> 189 : " +
" TAt" +
" PName" +
" TLParen" +
" TFloatingPointLiteral" +
" \n" +
"  TLParen =SHIFT=> 260 : " +
" TClazz" +
" TIdentifier" +
" TLBrace" +
" TLBrace" +
" TLParen" +
" \n" +
"  TAt =SHIFT=> 144 : " +
" TEnum" +
" TIdentifier" +
" TLBrace" +
" TAt" +
" \n" +
"  TPrivate =SHIFT=> 9 : " +
" TPrivate" +
" \n" +
"  TInt =SHIFT=> 102 : " +
" TClazz" +
" TIdentifier" +
" TLBrace" +
" TInt" +
" \n" +
"  TNew =SHIFT=> 173 : " +
" TAt" +
" PName" +
" TLParen" +
" TNew" +
" \n" +
"  TFloat =SHIFT=> 101 : " +
" TClazz" +
" TIdentifier" +
" TLBrace" +
" TFloat" +
" \n" +
"  TCharacterLiteral =SHIFT=> 190 : " +
" TAt" +
" PName" +
" TLParen" +
" TCharacterLiteral" +
" \n" +
"  TVolatile =SHIFT=> 16 : " +
" TVolatile" +
" \n" +
"  TStatic =SHIFT=> 12 : " +
" TStatic" +
" \n" +
"  TChar =SHIFT=> 99 : " +
" TClazz" +
" TIdentifier" +
" TLBrace" +
" TChar" +
" \n" +
"  TProtected =SHIFT=> 10 : " +
" TProtected" +
" \n" +
"  TDouble =SHIFT=> 100 : " +
" TClazz" +
" TIdentifier" +
" TLBrace" +
" TDouble" +
" \n" +
"  TBooleanLiteral =SHIFT=> 177 : " +
" TAt" +
" PName" +
" TLParen" +
" TBooleanLiteral" +
" \n" +
"  TByte =SHIFT=> 98 : " +
" TClazz" +
" TIdentifier" +
" TLBrace" +
" TByte" +
" \n" +
"  TSemicolon =SHIFT=> 742 : " +
" TClazz" +
" TIdentifier" +
" TLBrace" +
" TLBrace" +
" TFor" +
" TLParen" +
" TSemicolon" +
" \n" +
"  TTransient =SHIFT=> 15 : " +
" TTransient" +
" \n" +
"  TVoid =SHIFT=> 176 : " +
" TAt" +
" PName" +
" TLParen" +
" TVoid" +
" \n" ;
}
}
