/*
 * Parses the part of an array initializer right after an opening '{', as in a field initializer
 * such as int[] a = {1, 2};. Each token method shifts: it wraps the token in Parser.Data1 and
 * returns a new state whose stack link is this object, so the parse stack is a chain of state
 * objects. Each shiftP method is the goto taken when a state further up the chain reduces and
 * hands a finished nonterminal back to this one. The stack1 link is handed unchanged to the states
 * that finish the initializer, so the completed PArrayInitializer lands on the state that was
 * below the '{'. Any other token ends parsing with a Parser.ErrorException.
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
 * Implements StateTLBrace to expose the brace it holds, and one ReduceP interface per shiftP
 * method below, so it can act as the predecessor that receives any of those nonterminals, from
 * simple names up to full expressions and nested initializers.
 */
class State811
        extends State
        implements
        StateTLBrace,
        ReducePRelationalExp,
        ReducePMethodInvocation,
        ReducePPrimary,
        ReducePMultiplicativeExp,
        ReducePLiteral,
        ReducePVariableInitializerList,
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
        ReducePUnaryExpNotPlusMinus
{
    /**
     * The '{' token that led into this state; getTLBrace returns it so a state holding this one as
     * its stack link can read the brace when the initializer rule is reduced.
     */
    final Parser.Data1<TLBrace> symbol;
    /**
     * State that will receive the finished array initializer. For a top-level '{' it is the state
     * below the brace; for a nested one, caseTLBrace passes the enclosing State811, so in {{1}, 2}
     * the inner initializer is handed to the outer state's shiftPArrayInitializer.
     */
    final ReducePArrayInitializer stack1;

    State811(Parser.Data1<TLBrace> symbol, ReducePArrayInitializer stack1)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<TLBrace> getTLBrace()
    {
        return this.symbol;
    }

    /**
     * A ',' directly after '{' follows the item PArrayInitializer = '{' ',' '}', as in {,}. Among
     * the token targets, State984 and State983 are the only ones that also get stack1, because
     * they continue the rules that close the initializer; the expression states get only this.
     */
    @Override
    public State caseTComma(TComma node)
    {
        return new State984(new Parser.Data1<>(node), this, this.stack1);
    }

    /**
     * 'this' begins an expression element. The new state links back to this one, so whatever it
     * recognises is later handed back here through one of the shiftP methods below, e.g.
     * shiftPExp.
     */
    @Override
    public State caseTThis(TThis node)
    {
        return new State175(new Parser.Data1<>(node), this);
    }

    /**
     * A '{' in element position starts a nested initializer. The new State811 gets this object as
     * its stack1, so the inner initializer, once closed, comes back through shiftPArrayInitializer
     * on this state and then through State813 to shiftPVariableInitializer.
     */
    @Override
    public State caseTLBrace(TLBrace node)
    {
        return new State811(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTSuper(TSuper node)
    {
        return new State174<>(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTStringLiteral(TStringLiteral node)
    {
        return new State191(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTComplement(TComplement node)
    {
        return new State384(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTPlus(TPlus node)
    {
        return new State385(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTIdentifier(TIdentifier node)
    {
        return new State372<>(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTIntegerLiteral(TIntegerLiteral node)
    {
        return new State192(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTBoolean(TBoolean node)
    {
        return new State97(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTLong(TLong node)
    {
        return new State103(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTShort(TShort node)
    {
        return new State104(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTMinusMinus(TMinusMinus node)
    {
        return new State185(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTLlBracket(TLlBracket node)
    {
        return new State188(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTNullLiteral(TNullLiteral node)
    {
        return new State178(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTPlusPlus(TPlusPlus node)
    {
        return new State184(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTFloatingPointLiteral(TFloatingPointLiteral node)
    {
        return new State189(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTLParen(TLParen node)
    {
        return new State179<>(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTInt(TInt node)
    {
        return new State102(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTNew(TNew node)
    {
        return new State173<>(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTFloat(TFloat node)
    {
        return new State101(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTMinus(TMinus node)
    {
        return new State386(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTCharacterLiteral(TCharacterLiteral node)
    {
        return new State190(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTChar(TChar node)
    {
        return new State99(new Parser.Data1<>(node), this);
    }

    /**
     * A '}' right after '{' closes an empty initializer {}, per the item PArrayInitializer = '{'
     * '}'. State983 gets stack1 so the finished node can be delivered to the state below the brace
     * rather than to this one.
     */
    @Override
    public State caseTRBrace(TRBrace node)
    {
        return new State983(new Parser.Data1<>(node), this, this.stack1);
    }

    @Override
    public State caseTDouble(TDouble node)
    {
        return new State100(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTNot(TNot node)
    {
        return new State383(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTBooleanLiteral(TBooleanLiteral node)
    {
        return new State177(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTByte(TByte node)
    {
        return new State98(new Parser.Data1<>(node), this);
    }

    @Override
    public State caseTVoid(TVoid node)
    {
        return new State176(new Parser.Data1<>(node), this);
    }

    /**
     * Reached for any token without a case method here, e.g. ';' right after '{'. The message
     * names the offending text and then the tokens that do have case methods above, in the same
     * order.
     */
    @Override
    public State defaultToken(Token node)
    {
        throw new Parser.ErrorException(node, new StringBuilder("Unexpected token ").append(node.getText()).append(" expecting: ',', 'this', '{', 'super', string literal, '~', '+', identifier, integer literal, 'boolean', 'long', 'short', '--', '[[', 'null', '++', floating point literal, '(', 'int', 'new', 'float', '-', character literal, 'char', '}', 'double', '!', boolean literal, 'byte' or 'void'").toString());
    }

    /**
     * Goto entries start here: each shiftP method receives a nonterminal reduced by a state
     * further up the chain and returns the next state, linked back to this one.
     */
    @Override
    public State shiftPRelationalExp(Parser.Data1<PExp> node)
    {
        return new State491<>(node, this);
    }

    @Override
    public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node)
    {
        return new State203(node, this);
    }

    @Override
    public State shiftPPrimary(Parser.Data1<PPrimary> node)
    {
        return new State294<>(node, this);
    }

    @Override
    public State shiftPMultiplicativeExp(Parser.Data1<PExp> node)
    {
        return new State488<>(node, this);
    }

    @Override
    public State shiftPLiteral(Parser.Data1<PLiteral> node)
    {
        return new State194(node, this);
    }

    /**
     * After a first element the list goes to State986 together with stack1, because that state can
     * finish the rule with '}' or with ',' '}', as the PVariableInitializerList items in toString
     * show.
     */
    @Override
    public State shiftPVariableInitializerList(Parser.Data1<List<? extends PExp>> node)
    {
        return new State986<>(node, this, this.stack1);
    }

    @Override
    public State shiftPNewClassExp(Parser.Data1<ANewPrimary> node)
    {
        return new State200(node, this);
    }

    @Override
    public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node)
    {
        return new State198<>(node, this);
    }

    @Override
    public State shiftPCastExp(Parser.Data1<ACastExp> node)
    {
        return new State395(node, this);
    }

    @Override
    public State shiftPOrExp(Parser.Data1<PExp> node)
    {
        return new State496<>(node, this);
    }

    @Override
    public State shiftPShortAndExp(Parser.Data1<PExp> node)
    {
        return new State497<>(node, this);
    }

    @Override
    public State shiftPAndExp(Parser.Data1<PExp> node)
    {
        return new State494<>(node, this);
    }

    @Override
    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State387<>(node, this);
    }

    @Override
    public State shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node)
    {
        return new State204(node, this);
    }

    @Override
    public State shiftPAssignmentExp(Parser.Data1<PExp> node)
    {
        return new State501(node, this);
    }

    /**
     * A nested initializer arrives here after the inner State811 created by caseTLBrace closes.
     * State813 then reduces it to a PVariableInitializer and passes it back to
     * shiftPVariableInitializer on this state.
     */
    @Override
    public State shiftPArrayInitializer(Parser.Data1<AArrayInitializerExp> node)
    {
        return new State813(node, this);
    }

    @Override
    public State shiftPShortOrExp(Parser.Data1<PExp> node)
    {
        return new State498<>(node, this);
    }

    @Override
    public State shiftPPrimitiveType(Parser.Data1<PType> node)
    {
        return new State195(node, this);
    }

    @Override
    public State shiftPInstanceofExp(Parser.Data1<PExp> node)
    {
        return new State492<>(node, this);
    }

    @Override
    public State shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> node)
    {
        return new State202(node, this);
    }

    @Override
    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(node, this);
    }

    @Override
    public State shiftPUnaryExp(Parser.Data1<PExp> node)
    {
        return new State487(node, this);
    }

    @Override
    public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node)
    {
        return new State201(node, this);
    }

    @Override
    public State shiftPPostIncrementExp(Parser.Data1<APostExp> node)
    {
        return new State389(node, this);
    }

    @Override
    public State shiftPPreIncrementExp(Parser.Data1<APreExp> node)
    {
        return new State392(node, this);
    }

    @Override
    public State shiftPPreDecrementExp(Parser.Data1<APreExp> node)
    {
        return new State393(node, this);
    }

    /**
     * A single element, reduced by State813 or State814, moves to State985. Trace for {1, 2}: 1
     * comes back here as a PExp, shiftPExp gives State814, the ',' makes that state reduce and
     * call this method, and node.apply then passes the same ',' on to State985.
     */
    @Override
    public State shiftPVariableInitializer(Parser.Data1<PExp> node)
    {
        return new State985(node, this);
    }

    @Override
    public State shiftPShiftExp(Parser.Data1<PExp> node)
    {
        return new State490<>(node, this);
    }

    @Override
    public State shiftPXml(Parser.Data1<AXmlPrimary> node)
    {
        return new State199(node, this);
    }

    @Override
    public State shiftPAdditiveExp(Parser.Data1<PExp> node)
    {
        return new State489<>(node, this);
    }

    @Override
    public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node, this);
    }

    @Override
    public State shiftPAssignment(Parser.Data1<AAssignExp> node)
    {
        return new State502(node, this);
    }

    /**
     * A complete expression element goes to State814, which reduces it to PVariableInitializer on
     * ',', '}' or ';' and hands it back to this state.
     */
    @Override
    public State shiftPExp(Parser.Data1<PExp> node)
    {
        return new State814(node, this);
    }

    @Override
    public State shiftPPostDecrementExp(Parser.Data1<APostExp> node)
    {
        return new State390(node, this);
    }

    @Override
    public State shiftPPostfixExp(Parser.Data1<PExp> node)
    {
        return new State486<>(node, this);
    }

    @Override
    public State shiftPEqualityExp(Parser.Data1<PExp> node)
    {
        return new State493<>(node, this);
    }

    @Override
    public State shiftPPlugExp(Parser.Data1<PExp> node)
    {
        return new State499<>(node, this);
    }

    @Override
    public State shiftPConditionalExp(Parser.Data1<PExp> node)
    {
        return new State500(node, this);
    }

    @Override
    public State shiftPXorExp(Parser.Data1<PExp> node)
    {
        return new State495<>(node, this);
    }

    @Override
    public State shiftPUnaryExpNotPlusMinus(Parser.Data1<PExp> node)
    {
        return new State394(node, this);
    }

    /**
     * Returns the set shared by all instances rather than building one per call, since LOOKAHEAD
     * is static and final.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return State811.LOOKAHEAD;
    }

    /**
     * Built once at class load from two packed long words; it is the token set that
     * getValidLookahead reports for this state.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4035225266123964415L, 8743316468007106L);

    /**
     * Debug text only. The first line is one symbol sequence that reaches this state, the
     * bracketed lines are the grammar items with * marking the parse position, and each remaining
     * line maps a token to its shift target. The sequence shown for a target need not match the
     * current stack, as the 'this' line shows, and nested braces reach state 811 without the
     * sequence changing.
     */
    public String toString()
    {
        return "811 :  TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign TLBrace \n  [ PArrayInitializer = TLBrace * PVariableInitializerList TRBrace ]\n  [ PArrayInitializer = TLBrace * TComma TRBrace ]\n  [ PArrayInitializer = TLBrace * PVariableInitializerList TComma TRBrace ]\n  [ PArrayInitializer = TLBrace * TRBrace ]\n  TComma =SHIFT=> 984 :  TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign TLBrace TComma \n  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n  TLBrace =SHIFT=> 811 :  TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign TLBrace \n  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n  TComplement =SHIFT=> 384 :  TAt PName TLParen TNot TComplement \n  TPlus =SHIFT=> 385 :  TAt PName TLParen TNot TPlus \n  TIdentifier =SHIFT=> 372 :  TAt PName TLParen TLParen TIdentifier \n  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n  TMinusMinus =SHIFT=> 185 :  TAt PName TLParen TMinusMinus \n  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n  TPlusPlus =SHIFT=> 184 :  TAt PName TLParen TPlusPlus \n  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n  TLParen =SHIFT=> 179 :  TAt PName TLParen TLParen \n  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n  TMinus =SHIFT=> 386 :  TAt PName TLParen TNot TMinus \n  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n  TRBrace =SHIFT=> 983 :  TClazz TIdentifier TLBrace PType PVariableDeclaratorId TAssign TLBrace TRBrace \n  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n  TNot =SHIFT=> 383 :  TAt PName TLParen TNot TNot \n  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n";
    }
}
