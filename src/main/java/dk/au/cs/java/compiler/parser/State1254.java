/*
 * An LR parser state that is entered right after the colon of an enhanced for header such as `for
 * (final String s :`, and that parses the iterated expression. Token callbacks handle shifts: each
 * one wraps the token in a `Parser.Data1` and builds the matching successor state, with this state
 * as its predecessor. The `shiftP*` callbacks handle gotos after a reduction has built a
 * nonterminal. Only `shiftPExp` hands over the six saved context states, so that the state after
 * the expression can still finish either for rule. Any token with no case method ends parsing with
 * `Parser.ErrorException`.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.ACastExp;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.ANewArrayPrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.APostExp;
import dk.au.cs.java.compiler.node.APreExp;
import dk.au.cs.java.compiler.node.AXmlPrimary;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PLiteral;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TBooleanLiteral;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TCharacterLiteral;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TFloatingPointLiteral;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TIntegerLiteral;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TLlBracket;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TMinus;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TNew;
import dk.au.cs.java.compiler.node.TNot;
import dk.au.cs.java.compiler.node.TNullLiteral;
import dk.au.cs.java.compiler.node.TPlus;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * The bound on `V6` requires the enclosing statement context to accept reductions of both
 * `PEnhancedForStatement` and `PEnhancedForStatementNoShortIf`. Both rules are still possible at
 * this point, and which one applies is only decided by what follows the closing parenthesis. The
 * long list of `ReduceP*` interfaces lets every expression-level reduction return here and call
 * the matching goto method.
 */
class State1254<V6 extends ReducePEnhancedForStatement & ReducePEnhancedForStatementNoShortIf> extends State
        implements StateTColon, ReducePRelationalExp, ReducePMethodInvocation, ReducePPrimary, ReducePMultiplicativeExp, ReducePLiteral, ReducePNewClassExp,
        ReducePPrimaryNoNewArray, ReducePCastExp, ReducePOrExp, ReducePShortAndExp, ReducePAndExp, ReducePName, ReducePArrayAccess, ReducePAssignmentExp,
        ReducePShortOrExp, ReducePPrimitiveType, ReducePInstanceofExp, ReducePFieldAccess, ReducePQualifiedName, ReducePUnaryExp,
        ReducePNewArrayExp, ReducePPostIncrementExp, ReducePPreIncrementExp, ReducePPreDecrementExp, ReducePShiftExp, ReducePXml, ReducePAdditiveExp,
        ReducePSimpleName, ReducePAssignment, ReducePExp, ReducePPostDecrementExp, ReducePPostfixExp, ReducePEqualityExp, ReducePPlugExp,
        ReducePConditionalExp, ReducePXorExp, ReducePUnaryExpNotPlusMinus {
    /**
     * Holds the colon token that led to this state. `getTColon` hands it out to states that are
     * reduced later.
     */
    final Parser.Data1<TColon> symbol;
    /**
     * The state for the loop variable's identifier, which is kept so it can be forwarded unchanged
     * to `State1264` once the expression is complete.
     */
    final StateTIdentifier identifierState;
    /**
     * The state holding the declared element type of the loop variable, forwarded in the same way.
     */
    final StatePType typeState;
    /**
     * The state for the modifier list before the type; the items in `toString` require at least
     * one modifier (`PModifier+`).
     */
    final StateLPModifier modifierState;
    /**
     * The state for the opening parenthesis of the for header.
     */
    final StateTLParen lParenState;
    /**
     * The state for the `for` keyword itself, the leftmost symbol of both enhanced for rules.
     */
    final StateTFor forState;
    /**
     * The statement-level context that receives the final reduction, whichever of the two rules it
     * turns out to be.
     */
    final V6 statementState;

    /**
     * The arguments run from the newest symbol (the colon) back to the enclosing statement
     * context, mirroring the parse stack from right to left; no argument is checked for null.
     */
    State1254(Parser.Data1<TColon> symbol, StateTIdentifier identifierState, StatePType typeState, StateLPModifier modifierState, StateTLParen lParenState, StateTFor forState, V6 statementState) {
        this.symbol = symbol;
        this.identifierState = identifierState;
        this.typeState = typeState;
        this.modifierState = modifierState;
        this.lParenState = lParenState;
        this.forState = forState;
        this.statementState = statementState;
    }

    @Override
    public Parser.Data1<TColon> getTColon() {
        return symbol;
    }

    /**
     * Every token case follows the same pattern: wrap the token, create the target state and pass
     * `this` as its predecessor. When that target later reduces, the parser can come back here
     * through one of the goto methods below.
     */
    @Override
    public State caseTThis(TThis token) {
        return new State175(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTSuper(TSuper token) {
        return new State174<>(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTStringLiteral(TStringLiteral token) {
        return new State191(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTComplement(TComplement token) {
        return new State384(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTPlus(TPlus token) {
        return new State385(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTIdentifier(TIdentifier token) {
        // An identifier can start a simple or qualified name, a method call, a field access or an
        // assignment target, so the target state has to keep several rules open.
        return new State372<>(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTIntegerLiteral(TIntegerLiteral token) {
        return new State192(new Parser.Data1<>(token), this);
    }

    /**
     * Primitive type keywords go to states whose `toString` prefixes start with `TClazz`. Those
     * states are the same ones used for declarations in a class body, reused here for casts and
     * for primitive-typed primaries.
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
    public State caseTFloatingPointLiteral(TFloatingPointLiteral token) {
        return new State189(new Parser.Data1<>(token), this);
    }

    /**
     * A left parenthesis can start either a parenthesized expression or a cast; the generic target
     * state is where the parser tells the two apart.
     */
    @Override
    public State caseTLParen(TLParen token) {
        return new State179<>(new Parser.Data1<>(token), this);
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
    public State caseTMinus(TMinus token) {
        return new State386(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTCharacterLiteral(TCharacterLiteral token) {
        return new State190(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTChar(TChar token) {
        return new State99(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTDouble(TDouble token) {
        return new State100(new Parser.Data1<>(token), this);
    }

    @Override
    public State caseTNot(TNot token) {
        return new State383(new Parser.Data1<>(token), this);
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
     * `void` is accepted as the first token of the expression here and goes to its own state; any
     * further checks belong to that state and those after it.
     */
    @Override
    public State caseTVoid(TVoid token) {
        return new State176(new Parser.Data1<>(token), this);
    }

    /**
     * Reached for every token without a case method above. Parsing stops with an error that names
     * the token's text and the accepted tokens. For example, `for (int x : )` fails here with
     * "Unexpected token ) expecting: ...". The message list follows the same order as the case
     * methods, so it needs editing whenever a case is added or removed.
     */
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'this', 'super', string literal, '~', '+', identifier, " +
                "integer literal, 'boolean', 'long', 'short', '--', '[[', 'null', '++', floating point literal, '(', 'int', 'new', 'float', '-', " +
                "character literal, 'char', 'double', '!', boolean literal, 'byte' or 'void'");
    }

    /**
     * The goto methods start here. Each is called after a reduction has produced a nonterminal
     * whose leftmost symbol sits just after the colon. Each creates the state that continues from
     * that nonterminal, for example one that waits for a binary operator at that precedence level.
     */
    @Override
    public State shiftPRelationalExp(Parser.Data1<PExp> node) {
        return new State491<>(node, this);
    }

    @Override
    public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node) {
        return new State203(node, this);
    }

    @Override
    public State shiftPPrimary(Parser.Data1<PPrimary> node) {
        return new State294<>(node, this);
    }

    @Override
    public State shiftPMultiplicativeExp(Parser.Data1<PExp> node) {
        return new State488<>(node, this);
    }

    @Override
    public State shiftPLiteral(Parser.Data1<PLiteral> node) {
        return new State194(node, this);
    }

    @Override
    public State shiftPNewClassExp(Parser.Data1<ANewPrimary> node) {
        return new State200(node, this);
    }

    @Override
    public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node) {
        return new State198<>(node, this);
    }

    @Override
    public State shiftPCastExp(Parser.Data1<ACastExp> node) {
        return new State395(node, this);
    }

    @Override
    public State shiftPOrExp(Parser.Data1<PExp> node) {
        return new State496<>(node, this);
    }

    @Override
    public State shiftPShortAndExp(Parser.Data1<PExp> node) {
        return new State497<>(node, this);
    }

    @Override
    public State shiftPAndExp(Parser.Data1<PExp> node) {
        return new State494<>(node, this);
    }

    @Override
    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node) {
        return new State387<>(node, this);
    }

    @Override
    public State shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node) {
        return new State204(node, this);
    }

    /**
     * `shiftPAssignmentExp` is separate from `shiftPAssignment` below: the first receives a
     * general `PExp` at the assignment precedence level, while the second receives a concrete
     * `AAssignExp` node and goes to a different state.
     */
    @Override
    public State shiftPAssignmentExp(Parser.Data1<PExp> node) {
        return new State501(node, this);
    }

    @Override
    public State shiftPShortOrExp(Parser.Data1<PExp> node) {
        return new State498<>(node, this);
    }

    @Override
    public State shiftPPrimitiveType(Parser.Data1<PType> node) {
        return new State195(node, this);
    }

    @Override
    public State shiftPInstanceofExp(Parser.Data1<PExp> node) {
        return new State492<>(node, this);
    }

    @Override
    public State shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> node) {
        return new State202(node, this);
    }

    /**
     * Qualified and simple names arrive as different node types: a qualified name is a list of
     * identifiers, and a simple name is a single identifier. They lead to different successor
     * states.
     */
    @Override
    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node) {
        return new State46(node, this);
    }

    @Override
    public State shiftPUnaryExp(Parser.Data1<PExp> node) {
        return new State487(node, this);
    }

    @Override
    public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node) {
        return new State201(node, this);
    }

    @Override
    public State shiftPPostIncrementExp(Parser.Data1<APostExp> node) {
        return new State389(node, this);
    }

    @Override
    public State shiftPPreIncrementExp(Parser.Data1<APreExp> node) {
        return new State392(node, this);
    }

    @Override
    public State shiftPPreDecrementExp(Parser.Data1<APreExp> node) {
        return new State393(node, this);
    }

    @Override
    public State shiftPShiftExp(Parser.Data1<PExp> node) {
        return new State490<>(node, this);
    }

    @Override
    public State shiftPXml(Parser.Data1<AXmlPrimary> node) {
        return new State199(node, this);
    }

    @Override
    public State shiftPAdditiveExp(Parser.Data1<PExp> node) {
        return new State489<>(node, this);
    }

    @Override
    public State shiftPSimpleName(Parser.Data1<TIdentifier> node) {
        return new State45(node, this);
    }

    @Override
    public State shiftPAssignment(Parser.Data1<AAssignExp> node) {
        return new State502(node, this);
    }

    /**
     * This is the only goto that forwards the saved context. `State1264` is the state after
     * `TColon PExp`, where a right parenthesis is expected next. Building the enhanced for node
     * later needs the `for`, parenthesis, modifier, type and identifier states and the statement
     * context, so all of them are passed along in stack order.
     */
    @Override
    public State shiftPExp(Parser.Data1<PExp> node) {
        return new State1264<>(node, this, identifierState, typeState, modifierState, lParenState, forState, statementState);
    }

    @Override
    public State shiftPPostDecrementExp(Parser.Data1<APostExp> node) {
        return new State390(node, this);
    }

    @Override
    public State shiftPPostfixExp(Parser.Data1<PExp> node) {
        return new State486<>(node, this);
    }

    @Override
    public State shiftPEqualityExp(Parser.Data1<PExp> node) {
        return new State493<>(node, this);
    }

    @Override
    public State shiftPPlugExp(Parser.Data1<PExp> node) {
        return new State499<>(node, this);
    }

    @Override
    public State shiftPConditionalExp(Parser.Data1<PExp> node) {
        return new State500(node, this);
    }

    @Override
    public State shiftPXorExp(Parser.Data1<PExp> node) {
        return new State495<>(node, this);
    }

    @Override
    public State shiftPUnaryExpNotPlusMinus(Parser.Data1<PExp> node) {
        return new State394(node, this);
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Built once per class as a static constant, so every instance of this state returns the same
     * set object without allocating.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423487L, 8743316468007104L);

    /**
     * A debugging dump of the item set. The first line is the symbol prefix of the stack that
     * leads here. The bracketed lines are the two rules in progress, with `*` marking the current
     * position. Each `=SHIFT=>` line names a token, its target state number and that state's own
     * prefix. Only shifts are listed, not the goto transitions handled by the `shiftP*` methods.
     */
    @Override
    public String toString() {
        return "1254 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PModifier+ PType TIdentifier " +
        "TColon \n" +
        "  [ PEnhancedForStatement = TFor TLParen PModifier+ PType TIdentifier TColon * PExp TRParen PStm ]\n" +
        "  [ PEnhancedForStatementNoShortIf = TFor TLParen PModifier+ PType TIdentifier TColon * PExp TRParen PStatementNoShortIf ]\n" +
        "  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n" +
        "  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n" +
        "  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n" +
        "  TComplement =SHIFT=> 384 :  TAt PName TLParen TNot TComplement \n" +
        "  TPlus =SHIFT=> 385 :  TAt PName TLParen TNot TPlus \n" +
        "  TIdentifier =SHIFT=> 372 :  TAt PName TLParen TLParen TIdentifier \n" +
        "  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n" +
        "  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n" +
        "  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n" +
        "  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n" +
        "  TMinusMinus =SHIFT=> 185 :  TAt PName TLParen TMinusMinus \n" +
        "  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n" +
        "  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n" +
        "  TPlusPlus =SHIFT=> 184 :  TAt PName TLParen TPlusPlus \n" +
        "  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n" +
        "  TLParen =SHIFT=> 179 :  TAt PName TLParen TLParen \n" +
        "  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n" +
        "  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n" +
        "  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n" +
        "  TMinus =SHIFT=> 386 :  TAt PName TLParen TNot TMinus \n" +
        "  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n" +
        "  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n" +
        "  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n" +
        "  TNot =SHIFT=> 383 :  TAt PName TLParen TNot TNot \n" +
        "  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n" +
        "  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n" +
        "  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n";
    }


}
