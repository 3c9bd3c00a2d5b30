/*
 * Parser state reached after the keyword 'default' in an annotation type member, where an element
 * value must follow. Each token handler shifts. It wraps the token in a Parser.Data1 and builds
 * the next state with this one as its predecessor, so the chain of states acts as the parse stack.
 * The shiftP methods form the goto side: when a reduction yields a nonterminal whose left context
 * is this state, the matching method picks the state that follows. Only a complete PElementValue
 * leads on to State1202, which also receives stack1 so the PDefaultValue rule can finish. Any
 * other token ends parsing with an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AAnnotation;
import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
import dk.au.cs.java.compiler.node.AArrayInitializerExp;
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
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TBooleanLiteral;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TCharacterLiteral;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDefault;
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
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * Each Reduce interface listed here pairs with one shiftP method below. StateTDefault pairs with
 * getTDefault, which lets later states read the keyword's data.
 */
class State1134
extends State
implements StateTDefault, ReducePMethodInvocation, ReducePPrimary, ReducePLiteral, ReducePUnaryExpNn, ReducePNewClassExp, ReducePPrimaryNoNewArray, ReducePCastExp, ReducePShortAndExpNn, ReducePInstanceofExpNn, ReducePElementValueArrayInitializer, ReducePName, ReducePArrayAccess, ReducePSingleElementAnnotation, ReducePPrimitiveType, ReducePOrExpNn, ReducePPostfixExpNn, ReducePFieldAccess, ReducePQualifiedName, ReducePAndExpNn, ReducePNewArrayExp, ReducePPostIncrementExp, ReducePUnaryExpNotPlusMinusNn, ReducePElementValue, ReducePEqualityExpNn, ReducePAdditiveExpNn, ReducePPreIncrementExp, ReducePPreDecrementExp, ReducePXorExpNn, ReducePXml, ReducePNormalAnnotation, ReducePSimpleName, ReducePAnnotation, ReducePMultiplicativeExpNn, ReducePShortOrExpNn, ReducePShiftExpNn, ReducePMarkerAnnotation, ReducePRelationalExpNn, ReducePConditionalExpNn, ReducePPostDecrementExp, ReducePPostfixExp
{
    /**
     * Wrapped 'default' token whose shift created this state. It stays the top symbol until an
     * element value is reduced.
     */
    final Parser.Data1<TDefault> symbol;
    /**
     * State below the 'default' keyword, typed as ReducePDefaultValue. This class never calls it.
     * It only hands it to State1202, so that state has it once the element value is complete.
     */
    final ReducePDefaultValue stack1;

    /**
     * Stores both references as given, with no null checks.
     */
    State1134(Parser.Data1<TDefault> symbol, ReducePDefaultValue stack1)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
    }
    
    /**
     * Returns the same Data1 instance that the constructor received, not a copy of its token.
     */
    public Parser.Data1<TDefault> getTDefault()
    {
        return symbol;
    }
    
    /**
     * Every handler from here to caseTVoid follows one pattern: a fresh Data1 wraps the token, and
     * the new state links back to this one. Per the toString text, 'this' goes to State175, whose
     * own description reads TAt PName TLParen TThis. So the expression states reached from here
     * are the same ones used inside annotation arguments.
     */
    @Override
    public State caseTThis(TThis token)
    {
        return new State175(new Parser.Data1<TThis>(token), this);
    }
    
    /**
     * A left brace starts the braced form of a value. Its finished result comes back through
     * shiftPElementValueArrayInitializer rather than through an expression shift.
     */
    @Override
    public State caseTLBrace(TLBrace token)
    {
        return new State181(new Parser.Data1<TLBrace>(token), this);
    }
    
    @Override
    public State caseTSuper(TSuper token)
    {
        return new State174<>(new Parser.Data1<TSuper>(token), this);
    }
    
    @Override
    public State caseTStringLiteral(TStringLiteral token)
    {
        return new State191(new Parser.Data1<TStringLiteral>(token), this);
    }
    
    @Override
    public State caseTComplement(TComplement token)
    {
        return new State183(new Parser.Data1<TComplement>(token), this);
    }
    
    @Override
    public State caseTPlus(TPlus token)
    {
        return new State186(new Parser.Data1<TPlus>(token), this);
    }
    
    /**
     * An identifier goes to State372. Later reductions settle what it becomes, returning through
     * shiftPSimpleName, shiftPName, shiftPQualifiedName or one of the expression shift methods.
     */
    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        return new State372<>(new Parser.Data1<TIdentifier>(token), this);
    }
    
    @Override
    public State caseTIntegerLiteral(TIntegerLiteral token)
    {
        return new State192(new Parser.Data1<TIntegerLiteral>(token), this);
    }
    
    /**
     * The primitive type keywords, from 'boolean' through 'byte', go to states whose own
     * descriptions begin with TClazz. So those states are shared with class body declarations, and
     * the finished type returns here through shiftPPrimitiveType.
     */
    @Override
    public State caseTBoolean(TBoolean token)
    {
        return new State97(new Parser.Data1<TBoolean>(token), this);
    }
    
    @Override
    public State caseTLong(TLong token)
    {
        return new State103(new Parser.Data1<TLong>(token), this);
    }
    
    @Override
    public State caseTShort(TShort token)
    {
        return new State104(new Parser.Data1<TShort>(token), this);
    }
    
    @Override
    public State caseTMinusMinus(TMinusMinus token)
    {
        return new State185(new Parser.Data1<TMinusMinus>(token), this);
    }
    
    /**
     * The '[[' token shifts to State188. Whatever that opens comes back finished through
     * shiftPXml, the only shift method here for a primary of that kind.
     */
    @Override
    public State caseTLlBracket(TLlBracket token)
    {
        return new State188(new Parser.Data1<TLlBracket>(token), this);
    }
    
    @Override
    public State caseTNullLiteral(TNullLiteral token)
    {
        return new State178(new Parser.Data1<TNullLiteral>(token), this);
    }
    
    @Override
    public State caseTPlusPlus(TPlusPlus token)
    {
        return new State184(new Parser.Data1<TPlusPlus>(token), this);
    }
    
    @Override
    public State caseTFloatingPointLiteral(TFloatingPointLiteral token)
    {
        return new State189(new Parser.Data1<TFloatingPointLiteral>(token), this);
    }
    
    @Override
    public State caseTLParen(TLParen token)
    {
        return new State179<>(new Parser.Data1<TLParen>(token), this);
    }
    
    /**
     * An '@' starts a nested annotation used as the default value. Its completed form returns
     * through shiftPMarkerAnnotation, shiftPSingleElementAnnotation, shiftPNormalAnnotation or
     * shiftPAnnotation.
     */
    @Override
    public State caseTAt(TAt token)
    {
        return new State144<>(new Parser.Data1<TAt>(token), this);
    }
    
    @Override
    public State caseTInt(TInt token)
    {
        return new State102(new Parser.Data1<TInt>(token), this);
    }
    
    /**
     * The 'new' keyword shifts to State173, where object and array creation both begin. Their
     * results return through shiftPNewClassExp and shiftPNewArrayExp.
     */
    @Override
    public State caseTNew(TNew token)
    {
        return new State173<>(new Parser.Data1<TNew>(token), this);
    }
    
    @Override
    public State caseTFloat(TFloat token)
    {
        return new State101(new Parser.Data1<TFloat>(token), this);
    }
    
    @Override
    public State caseTMinus(TMinus token)
    {
        return new State187(new Parser.Data1<TMinus>(token), this);
    }
    
    @Override
    public State caseTCharacterLiteral(TCharacterLiteral token)
    {
        return new State190(new Parser.Data1<TCharacterLiteral>(token), this);
    }
    
    @Override
    public State caseTChar(TChar token)
    {
        return new State99(new Parser.Data1<TChar>(token), this);
    }
    
    @Override
    public State caseTDouble(TDouble token)
    {
        return new State100(new Parser.Data1<TDouble>(token), this);
    }
    
    @Override
    public State caseTNot(TNot token)
    {
        return new State182(new Parser.Data1<TNot>(token), this);
    }
    
    @Override
    public State caseTBooleanLiteral(TBooleanLiteral token)
    {
        return new State177(new Parser.Data1<TBooleanLiteral>(token), this);
    }
    
    @Override
    public State caseTByte(TByte token)
    {
        return new State98(new Parser.Data1<TByte>(token), this);
    }
    
    @Override
    public State caseTVoid(TVoid token)
    {
        return new State176(new Parser.Data1<TVoid>(token), this);
    }
    
    /**
     * Any token without its own handler lands here, so this state never skips input. Parsing stops
     * with the offending token attached to the exception.
     */
    @Override
    public State defaultToken(Token token)
    {
        // The message names the same tokens that the case methods handle, in the same order.
        // Adding or removing a handler means updating this text and LOOKAHEAD along with it.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'this', '{', 'super', string literal, '~', '+', identifier, integer literal, 'boolean', 'long', 'short', '--', '[[', 'null', '++', floating point literal, '(', '@', 'int', 'new', 'float', '-', character literal, 'char', 'double', '!', boolean literal, 'byte' or 'void'");
    }
    
    /**
     * From here on, each shift method passes the reduced node and this state to the successor.
     * Only shiftPElementValue also passes stack1.
     */
    public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node)
    {
        return new State203(node, this);
    }
    
    public State shiftPPrimary(Parser.Data1<PPrimary> node)
    {
        return new State197<>(node, this);
    }
    
    public State shiftPLiteral(Parser.Data1<PLiteral> node)
    {
        return new State194(node, this);
    }
    
    public State shiftPUnaryExpNn(Parser.Data1<PExp> node)
    {
        return new State209(node, this);
    }
    
    public State shiftPNewClassExp(Parser.Data1<ANewPrimary> node)
    {
        return new State200(node, this);
    }
    
    public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node)
    {
        return new State198<>(node, this);
    }
    
    public State shiftPCastExp(Parser.Data1<ACastExp> node)
    {
        return new State213(node, this);
    }
    
    public State shiftPShortAndExpNn(Parser.Data1<PExp> node)
    {
        return new State223<>(node, this);
    }
    
    public State shiftPInstanceofExpNn(Parser.Data1<PExp> node)
    {
        return new State218<>(node, this);
    }
    
    public State shiftPElementValueArrayInitializer(Parser.Data1<AArrayInitializerExp> node)
    {
        return new State230(node, this);
    }
    
    /**
     * A name arrives as a list of identifier tokens rather than as a tree node, so a dotted name
     * reaches the next state as its separate parts.
     */
    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State196<>(node, this);
    }
    
    public State shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node)
    {
        return new State204(node, this);
    }
    
    public State shiftPSingleElementAnnotation(Parser.Data1<AAnnotation> node)
    {
        return new State36(node, this);
    }
    
    public State shiftPPrimitiveType(Parser.Data1<PType> node)
    {
        return new State195(node, this);
    }
    
    public State shiftPOrExpNn(Parser.Data1<PExp> node)
    {
        return new State222<>(node, this);
    }
    
    public State shiftPPostfixExpNn(Parser.Data1<PExp> node)
    {
        return new State206(node, this);
    }
    
    public State shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> node)
    {
        return new State202(node, this);
    }
    
    /**
     * A qualified name uses the same list type as PName but goes to a different state, State46.
     * Which of the two methods the parser calls therefore decides how a dotted name is read.
     */
    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(node, this);
    }
    
    public State shiftPAndExpNn(Parser.Data1<PExp> node)
    {
        return new State220<>(node, this);
    }
    
    public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node)
    {
        return new State201(node, this);
    }
    
    public State shiftPPostIncrementExp(Parser.Data1<APostExp> node)
    {
        return new State207<>(node, this);
    }
    
    public State shiftPUnaryExpNotPlusMinusNn(Parser.Data1<PExp> node)
    {
        return new State212(node, this);
    }
    
    /**
     * An element value is the only nonterminal that completes the item PDefaultValue = TDefault *
     * PElementValue. That is why this transition alone carries stack1 forward. State1202 then
     * holds the value, this state with its keyword, and the state below that will receive the
     * finished PDefaultValue.
     */
    public State shiftPElementValue(Parser.Data1<PExp> node)
    {
        // Passing stack1 here keeps the lower state reachable without walking back through this
        // state's fields. Dropping that argument would leave State1202 unable to hand on the
        // default value.
        return new State1202(node, this, this.stack1);
    }
    
    public State shiftPEqualityExpNn(Parser.Data1<PExp> node)
    {
        return new State219<>(node, this);
    }
    
    public State shiftPAdditiveExpNn(Parser.Data1<PExp> node)
    {
        return new State215<>(node, this);
    }
    
    public State shiftPPreIncrementExp(Parser.Data1<APreExp> node)
    {
        return new State210(node, this);
    }
    
    public State shiftPPreDecrementExp(Parser.Data1<APreExp> node)
    {
        return new State211(node, this);
    }
    
    public State shiftPXorExpNn(Parser.Data1<PExp> node)
    {
        return new State221<>(node, this);
    }
    
    public State shiftPXml(Parser.Data1<AXmlPrimary> node)
    {
        return new State199(node, this);
    }
    
    public State shiftPNormalAnnotation(Parser.Data1<AAnnotation> node)
    {
        return new State34(node, this);
    }
    
    public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node, this);
    }
    
    public State shiftPAnnotation(Parser.Data1<AAnnotation> node)
    {
        // A general annotation result has its own target, State226. The three specific annotation
        // shapes above go to States 34, 35 and 36 instead.
        return new State226(node, this);
    }
    
    public State shiftPMultiplicativeExpNn(Parser.Data1<PExp> node)
    {
        return new State214<>(node, this);
    }
    
    public State shiftPShortOrExpNn(Parser.Data1<PExp> node)
    {
        return new State224<>(node, this);
    }
    
    public State shiftPShiftExpNn(Parser.Data1<PExp> node)
    {
        return new State216<>(node, this);
    }
    
    public State shiftPMarkerAnnotation(Parser.Data1<AAnnotation> node)
    {
        return new State35(node, this);
    }
    
    public State shiftPRelationalExpNn(Parser.Data1<PExp> node)
    {
        return new State217<>(node, this);
    }
    
    /**
     * The conditional expression has the widest reach of the binary expression levels listed.
     * Narrower levels, from multiplicative up through short-circuit or, each have their own shift
     * method and target state.
     */
    public State shiftPConditionalExpNn(Parser.Data1<PExp> node)
    {
        return new State225(node, this);
    }
    
    public State shiftPPostDecrementExp(Parser.Data1<APostExp> node)
    {
        return new State208<>(node, this);
    }
    
    /**
     * The plain postfix expression goes to State205, separate from the Nn variant handled by
     * shiftPPostfixExpNn. Both can reach this state, and each has a distinct successor.
     */
    public State shiftPPostfixExp(Parser.Data1<PExp> node)
    {
        return new State205<>(node, this);
    }
    
    /**
     * Returns a single static set built once when the class loads, so every instance of this state
     * gives back the same object.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * Packed token set built from two long words. The case handlers above are the readable list of
     * what this state accepts.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1729382256910270463L, 8743316468009152L);
    
    /**
     * Debug text for the state. The first line is the symbol sequence on the stack. The bracketed
     * line is the item, with * marking the parse position. Each later line gives a shift token,
     * the target state number and that state's own symbol sequence.
     */
    @Override
    public String toString()
    {
        // The string is fixed text, so it does not reflect the token actually held in symbol or
        // the contents of stack1.
        return "1134 :  TAt TInterface TIdentifier TLBrace PType TIdentifier TLParen TRParen TDefault \n  [ PDefaultValue = TDefault * PElementValue ]\n  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n  TLBrace =SHIFT=> 181 :  TAt PName TLParen TLBrace \n  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n  TComplement =SHIFT=> 183 :  TAt PName TLParen TComplement \n  TPlus =SHIFT=> 186 :  TAt PName TLParen TPlus \n  TIdentifier =SHIFT=> 372 :  TAt PName TLParen TLParen TIdentifier \n  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n  TMinusMinus =SHIFT=> 185 :  TAt PName TLParen TMinusMinus \n  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n  TPlusPlus =SHIFT=> 184 :  TAt PName TLParen TPlusPlus \n  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n  TLParen =SHIFT=> 179 :  TAt PName TLParen TLParen \n  TAt =SHIFT=> 144 :  TEnum TIdentifier TLBrace TAt \n  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n  TMinus =SHIFT=> 187 :  TAt PName TLParen TMinus \n  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n  TNot =SHIFT=> 182 :  TAt PName TLParen TNot \n  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n";
    }
}
