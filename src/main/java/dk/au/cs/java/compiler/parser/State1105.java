/*
 * Parser state for the point just after a comma inside a brace-delimited array initializer, where
 * the stack holds an opening brace, an initializer list and that comma. Each caseT method shifts
 * one token: it wraps the token in Parser.Data1 and returns a new state that links back to this
 * one, so the parse stack is a chain of state objects. The shiftP methods are the goto side. Once
 * a later state reduces a nonterminal with this state on top, the matching method pushes the next
 * state. A closing brace or a complete variable initializer carries the saved list, brace state
 * and reducer onward, while an unexpected token raises Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
import dk.au.cs.java.compiler.node.AArrayInitializerExp;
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
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TFloatingPointLiteral;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TIntegerLiteral;
import dk.au.cs.java.compiler.node.TLBrace;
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
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * V2 is the state holding the opening brace. Its bound makes it both a StateTLBrace and a
 * ReducePVariableInitializerList, so it can supply the brace token and also accept the lengthened
 * list. The implements list names each nonterminal that can be reduced while this state is on top,
 * which is why each of those interfaces has a shiftP method below.
 */
class State1105<V2 extends StateTLBrace & ReducePVariableInitializerList>
    extends State
    implements
      StateTComma,
      ReducePRelationalExp,
      ReducePMethodInvocation,
      ReducePPrimary,
      ReducePMultiplicativeExp,
      ReducePLiteral,
      ReducePNewClassExp,
      ReducePPrimaryNoNewArray,
      ReducePCastExp,
      ReducePOrExp,
      ReducePShortAndExp,
      ReducePAndExp,
      ReducePName,
      ReducePArrayAccess,
      ReducePAssignmentExp,
      ReducePArrayInitializer,
      ReducePShortOrExp,
      ReducePPrimitiveType,
      ReducePInstanceofExp,
      ReducePFieldAccess,
      ReducePQualifiedName,
      ReducePUnaryExp,
      ReducePNewArrayExp,
      ReducePPostIncrementExp,
      ReducePPreIncrementExp,
      ReducePPreDecrementExp,
      ReducePVariableInitializer,
      ReducePShiftExp,
      ReducePXml,
      ReducePAdditiveExp,
      ReducePSimpleName,
      ReducePAssignment,
      ReducePExp,
      ReducePPostDecrementExp,
      ReducePPostfixExp,
      ReducePEqualityExp,
      ReducePPlugExp,
      ReducePConditionalExp,
      ReducePXorExp,
      ReducePUnaryExpNotPlusMinus{
    
    
    /**
     * The comma just shifted. getTComma exposes it so the states that finish "list , initializer"
     * or "list , }" can read it when they build their node.
     */
    final Parser.Data1<TComma> symbol;
    
    
    /**
     * The state holding the initializer list that came before the comma. It is never inspected
     * here, only forwarded to State1188 and State1189.
     */
    final StatePVariableInitializerList initializerList;
    
    /**
     * The state under the list, the one holding the opening brace. It is forwarded unchanged so a
     * later reduction can hand its result back to it.
     */
    final V2 previous;
    
    /**
     * Receiver for the finished array initializer. It is forwarded only to State1188, because the
     * trailing-comma form can only end with '}' from this state.
     */
    final ReducePArrayInitializer arrayInitializer;
    
    
    
    /**
     * Stores the four references as given, with no copying or checks, and none of the fields
     * change afterwards.
     */
    State1105(Parser.Data1<TComma> symbol, StatePVariableInitializerList initializerList, V2 previous, ReducePArrayInitializer arrayInitializer) {
        
        
        this.symbol = symbol;
        
        this.initializerList = initializerList;
        
        this.previous = previous;
        
        this.arrayInitializer = arrayInitializer;
        
    }
    
    /**
     * Satisfies StateTComma, and later states take the comma node from here while building their
     * reduction.
     */
    @Override
    public Parser.Data1<TComma> getTComma() {
        return this.symbol;
    }
    
    
    /**
     * Each token handler below is a shift. The token goes into a fresh Parser.Data1, and the new
     * state keeps this as its predecessor, so returning to this state later means following that
     * link. 'this' is one of the tokens that can begin the next element.
     */
    @Override
    public State caseTThis(TThis token) {
        return new State175(new Parser.Data1<>(token), this);
    }
    
    
    /**
     * A nested '{' starts an inner array initializer, as in {{1}, {2}}. State811 is the same state
     * the outer initializer entered after its own brace, so inner lists are parsed by the same
     * states.
     */
    @Override
    public State caseTLBrace(TLBrace token) {
        return new State811(new Parser.Data1<>(token), this);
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
    
    
    /**
     * An identifier may begin a simple name, a qualified name, a field access, a method call or an
     * assignment. Later tokens settle which, and the matching goto brings the result back here.
     */
    @Override
    public State caseTIdentifier(TIdentifier token) {
        return new State372<>(new Parser.Data1<>(token), this);
    }
    
    
    @Override
    public State caseTIntegerLiteral(TIntegerLiteral token) {
        return new State192(new Parser.Data1<>(token), this);
    }
    
    
    /**
     * Primitive type keywords are accepted because an element can begin with a primitive type,
     * which returns here through shiftPPrimitiveType.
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
     * '(' may open a parenthesized expression or a cast. State179 is generic and takes this state
     * as its typed predecessor.
     */
    @Override
    public State caseTLParen(TLParen token) {
        return new State179<>(new Parser.Data1<>(token), this);
    }
    
    
    @Override
    public State caseTInt(TInt token) {
        return new State102(new Parser.Data1<>(token), this);
    }
    
    
    /**
     * 'new' starts an object creation or an array creation. Each has its own goto here,
     * shiftPNewClassExp and shiftPNewArrayExp.
     */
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
    
    
    /**
     * '}' right after the comma closes an initializer with a trailing comma, for example {1, 2, }.
     * State1188 receives this state (for the comma), the list state, the brace state and the
     * reducer, matching the item PArrayInitializer = TLBrace PVariableInitializerList TComma
     * TRBrace.
     */
    @Override
    public State caseTRBrace(TRBrace token) {
        return new State1188(new Parser.Data1<>(token), this, this.initializerList, this.previous, this.arrayInitializer);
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
    
    
    @Override
    public State caseTVoid(TVoid token) {
        return new State176(new Parser.Data1<>(token), this);
    }
    
    /**
     * Handles tokens with no case method in this state, for example a second comma in {1,,2},
     * since TComma has no handler here. The message names the 29 accepted tokens in the same order
     * as the handlers above, so adding or removing a handler means editing this text as well.
     */
    @Override
    public State defaultToken(Token token) {
        
        // Keywords and symbols are quoted, but token classes such as identifier or string literal
        // are not. That is why the separators switch between "', '", "', " and ", '", and why the
        // last pair is joined by "' or '".
        throw new Parser.ErrorException(token,
                                        new StringBuilder()
                                            .append("Unexpected token ")
                                            .append(token.getText())
                                            .append(" expecting: '")
                                            .append("this")
                                            .append("', '")
                                            .append("{")
                                            .append("', '")
                                            .append("super")
                                            .append("', ")
                                            .append("string literal")
                                            .append(", '")
                                            .append("~")
                                            .append("', '")
                                            .append("+")
                                            .append("', ")
                                            .append("identifier")
                                            .append(", ")
                                            .append("integer literal")
                                            .append(", '")
                                            .append("boolean")
                                            .append("', '")
                                            .append("long")
                                            .append("', '")
                                            .append("short")
                                            .append("', '")
                                            .append("--")
                                            .append("', '")
                                            .append("[[")
                                            .append("', '")
                                            .append("null")
                                            .append("', '")
                                            .append("++")
                                            .append("', ")
                                            .append("floating point literal")
                                            .append(", '")
                                            .append("(")
                                            .append("', '")
                                            .append("int")
                                            .append("', '")
                                            .append("new")
                                            .append("', '")
                                            .append("float")
                                            .append("', '")
                                            .append("-")
                                            .append("', ")
                                            .append("character literal")
                                            .append(", '")
                                            .append("char")
                                            .append("', '")
                                            .append("}")
                                            .append("', '")
                                            .append("double")
                                            .append("', '")
                                            .append("!")
                                            .append("', ")
                                            .append("boolean literal")
                                            .append(", '")
                                            .append("byte")
                                            .append("' or '")
                                            .append("void")
                                            .append("'").toString());
    }
    
    /**
     * Goto entries start here. After a reduction with this state on top, the reducing state calls
     * the shiftP method for the nonterminal it built, and parsing continues in the state returned.
     * Each expression level, such as relational here, has its own successor state.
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
    
    
    /**
     * PName and PQualifiedName carry the same identifier-list payload but lead to different
     * states, 387 and 46, so which reduction happened decides the continuation.
     */
    @Override
    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node) {
        return new State387<>(node, this);
    }
    
    
    @Override
    public State shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node) {
        return new State204(node, this);
    }
    
    
    @Override
    public State shiftPAssignmentExp(Parser.Data1<PExp> node) {
        return new State501(node, this);
    }
    
    
    /**
     * A complete nested initializer, such as the {3} in {1, {3}}, comes back here as
     * PArrayInitializer and moves to State813.
     */
    @Override
    public State shiftPArrayInitializer(Parser.Data1<AArrayInitializerExp> node) {
        return new State813(node, this);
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
     * The payload is the identifier list of a dotted name such as a.b.c, kept as a list rather
     * than as nested nodes.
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
    
    
    /**
     * The new element completes "list , initializer", and this is the only goto that passes the
     * saved list context on. State1189 receives the list state and the brace state so it can build
     * the longer list. The cast cannot fail because V2 is bounded by
     * ReducePVariableInitializerList. For example, in {1, 2} the 2 arrives here as a
     * PVariableInitializer.
     */
    @Override
    public State shiftPVariableInitializer(Parser.Data1<PExp> node) {
        return new State1189(node, this, this.initializerList, ((ReducePVariableInitializerList)this.previous));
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
    
    
    /**
     * A single identifier reduced as a simple name carries just its TIdentifier, not a list.
     */
    @Override
    public State shiftPSimpleName(Parser.Data1<TIdentifier> node) {
        return new State45(node, this);
    }
    
    
    @Override
    public State shiftPAssignment(Parser.Data1<AAssignExp> node) {
        return new State502(node, this);
    }
    
    
    /**
     * A full expression moves to State814. Unlike the PVariableInitializer goto, this one passes
     * none of the saved list context, only this state as its predecessor.
     */
    @Override
    public State shiftPExp(Parser.Data1<PExp> node) {
        return new State814(node, this);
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
    
    
    /**
     * The last goto covers unary expressions that do not begin with '+' or '-', such as those
     * opened by '!' or '~', and leads to State394.
     */
    @Override
    public State shiftPUnaryExpNotPlusMinus(Parser.Data1<PExp> node) {
        return new State394(node, this);
    }
    
    /**
     * Returns the set of token kinds that are legal next in this state. The set is a single static
     * constant shared by every instance, so creating many State1105 objects does not build it
     * again.
     */
    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }
    
    /**
     * Two longs form the bit set behind Lexer.TokenSet. It has to agree with the token handlers
     * above, so changing which tokens this state accepts means updating these values too.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
            4035225266123964415l,
            8743316468007104l
        );
    
    /**
     * Debug description of the state: its number, a sample prefix that reaches it, the two items
     * whose dot positions define it, and one line per shift giving the target state and a sample
     * prefix for that state.
     */
    @Override
    public String toString() {
        return "1105 :  TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign TLBrace PVariableInitializerList TComma \n  [ PVariableInitializerList = PVariableInitializerList TComma * PVariableInitializer ]\n  [ PArrayInitializer = TLBrace PVariableInitializerList TComma * TRBrace ]\n  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n  TLBrace =SHIFT=> 811 :  TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign TLBrace \n  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n  TComplement =SHIFT=> 384 :  TAt PName TLParen TNot TComplement \n  TPlus =SHIFT=> 385 :  TAt PName TLParen TNot TPlus \n  TIdentifier =SHIFT=> 372 :  TAt PName TLParen TLParen TIdentifier \n  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n  TMinusMinus =SHIFT=> 185 :  TAt PName TLParen TMinusMinus \n  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n  TPlusPlus =SHIFT=> 184 :  TAt PName TLParen TPlusPlus \n  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n  TLParen =SHIFT=> 179 :  TAt PName TLParen TLParen \n  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n  TMinus =SHIFT=> 386 :  TAt PName TLParen TNot TMinus \n  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n  TRBrace =SHIFT=> 1188 :  TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign TLBrace PVariableInitializerList TComma TRBrace \n  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n  TNot =SHIFT=> 383 :  TAt PName TLParen TNot TNot \n  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n";
    }
}
