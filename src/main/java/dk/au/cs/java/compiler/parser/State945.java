/*
 * One state of a table-driven LR parser, reached once the `case` keyword of a switch label has
 * been shifted and the constant expression of that label is expected next. Each token handler
 * shifts the incoming token: it wraps the token in a Parser.Data1 and builds the successor state
 * with this object as its predecessor, so the linked state objects form the parse stack. When a
 * reduction later produces a nonterminal above this state, the matching shift method acts as the
 * goto and pushes the next state the same way. The `case` token and the ReducePSwitchLabel
 * predecessor are kept so the label can be reduced once its constant expression and colon are
 * complete. Tokens with no handler reach defaultToken and stop the parse.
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
import dk.au.cs.java.compiler.node.TCase;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TCharacterLiteral;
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
 * The Reduce interfaces let a reduction at any expression level, from names and literals up to
 * assignments and plug expressions, come back to this state and call the matching shift method
 * with its result.
 */
class State945 extends State
    implements  
        StateTCase,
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
        ReducePConstantExp,
        ReducePArrayAccess,
        ReducePAssignmentExp,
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
     * The wrapped `case` token shifted into this state. getTCase returns it so that a later
     * switch-label reduction can read it back from the stack.
     */
    final Parser.Data1<TCase> symbol;

    /**
     * The state beneath the `case` token. It is kept apart from the ordinary predecessor link
     * because the switch-label reduction must return to it. Of all the goto methods below, only
     * shiftPConstantExp passes it on.
     */
    final ReducePSwitchLabel stack1;

    /**
     * Takes the shifted `case` token and the state that accepted it. Neither argument is checked
     * for null.
     */
    State945(Parser.Data1<TCase> symbol, ReducePSwitchLabel stack1)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    /**
     * Implements the StateTCase accessor, so code that holds this state through that interface can
     * retrieve the `case` token.
     */
    @Override
    public Parser.Data1<TCase> getTCase()
    {
        return this.symbol;
    }



    /**
     * The token handlers start here. Each covers one token that can begin the constant expression,
     * and its successor state number matches the SHIFT line for that token in toString; for
     * example, `this` goes to 175.
     */
    @Override
    public State caseTThis(TThis token)
    {
        // Nothing is popped here. This state stays on the stack beneath the new one until a
        // reduction returns through one of the shift methods.
        return new State175(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTSuper(TSuper token)
    {
        // The diamond has the compiler infer the generic successor's type argument from this
        // state.
        return new State174<>(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTStringLiteral(TStringLiteral token)
    {
        return new State191(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTComplement(TComplement token)
    {
        return new State384(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTPlus(TPlus token)
    {
        return new State385(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        return new State372<>(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTIntegerLiteral(TIntegerLiteral token)
    {
        return new State192(new Parser.Data1<>(token), this);
    }


    /**
     * Primitive type keywords are among the accepted starting tokens, as the error text in
     * defaultToken also lists.
     */
    @Override
    public State caseTBoolean(TBoolean token)
    {
        return new State97(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTLong(TLong token)
    {
        return new State103(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTShort(TShort token)
    {
        return new State104(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTMinusMinus(TMinusMinus token)
    {
        return new State185(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTLlBracket(TLlBracket token)
    {
        return new State188(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTNullLiteral(TNullLiteral token)
    {
        return new State178(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTPlusPlus(TPlusPlus token)
    {
        return new State184(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTFloatingPointLiteral(TFloatingPointLiteral token)
    {
        return new State189(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTLParen(TLParen token)
    {
        return new State179<>(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTInt(TInt token)
    {
        return new State102(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTNew(TNew token)
    {
        return new State173<>(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTFloat(TFloat token)
    {
        return new State101(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTMinus(TMinus token)
    {
        return new State386(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTCharacterLiteral(TCharacterLiteral token)
    {
        return new State190(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTChar(TChar token)
    {
        return new State99(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTDouble(TDouble token)
    {
        return new State100(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTNot(TNot token)
    {
        return new State383(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTBooleanLiteral(TBooleanLiteral token)
    {
        return new State177(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTByte(TByte token)
    {
        return new State98(new Parser.Data1<>(token), this);
    }


    @Override
    public State caseTVoid(TVoid token)
    {
        return new State176(new Parser.Data1<>(token), this);
    }

    /**
     * Handles every token that has no case method above. It throws instead of returning a state,
     * so parsing ends at the first unexpected token.
     */
    public State defaultToken(Token token)
    {
        // The message names the 27 accepted tokens in the same order as the 27 handlers. If a
        // handler is added or removed without editing this text, the error report goes out of step
        // with what the state really accepts.
        throw new Parser.ErrorException(token, "Unexpected token " +
            token.getText() + " expecting: 'this', 'super', string literal, '~', '+', identifier, integer literal, 'boolean', 'long', 'short', '--', '[[', 'null', '++', floating point literal, '(', 'int', 'new', 'float', '-', character literal, 'char', 'double', '!', boolean literal, 'byte' or 'void'");
    }

    /**
     * The goto methods start here. Most of them handle intermediate expression levels and push the
     * state that continues that level. Only the PConstantExp goto advances the switch-label item
     * shown in toString.
     */
    public State shiftPRelationalExp(Parser.Data1<PExp> node)
    {
        return new State491<>(node, this);
    }

    public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node)
    {
        return new State203(node, this);
    }

    public State shiftPPrimary(Parser.Data1<PPrimary> node)
    {
        return new State294<>(node, this);
    }

    public State shiftPMultiplicativeExp(Parser.Data1<PExp> node)
    {
        return new State488<>(node, this);
    }

    public State shiftPLiteral(Parser.Data1<PLiteral> node)
    {
        return new State194(node, this);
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
        return new State395(node, this);
    }

    public State shiftPOrExp(Parser.Data1<PExp> node)
    {
        return new State496<>(node, this);
    }

    public State shiftPShortAndExp(Parser.Data1<PExp> node)
    {
        return new State497<>(node, this);
    }

    public State shiftPAndExp(Parser.Data1<PExp> node)
    {
        return new State494<>(node, this);
    }

    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State387<>(node, this);
    }

    /**
     * Unlike every other goto in this class, this one also hands stack1 to State1077. That gives
     * the state after the constant expression access to the state beneath `case`, which is needed
     * when `case`, the expression and the colon are reduced to a PSwitchLabel.
     */
    public State shiftPConstantExp(Parser.Data1<PExp> node)
    {
        return new State1077(node, this, this.stack1);
    }

    public State shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node)
    {
        return new State204(node, this);
    }

    public State shiftPAssignmentExp(Parser.Data1<PExp> node)
    {
        return new State501(node, this);
    }

    public State shiftPShortOrExp(Parser.Data1<PExp> node)
    {
        return new State498<>(node, this);
    }

    public State shiftPPrimitiveType(Parser.Data1<PType> node)
    {
        return new State195(node, this);
    }

    public State shiftPInstanceofExp(Parser.Data1<PExp> node)
    {
        return new State492<>(node, this);
    }

    public State shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> node)
    {
        return new State202(node, this);
    }

    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(node, this);
    }

    public State shiftPUnaryExp(Parser.Data1<PExp> node)
    {
        return new State487(node, this);
    }

    public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node)
    {
        return new State201(node, this);
    }

    public State shiftPPostIncrementExp(Parser.Data1<APostExp> node)
    {
        return new State389(node, this);
    }

    public State shiftPPreIncrementExp(Parser.Data1<APreExp> node)
    {
        return new State392(node, this);
    }

    public State shiftPPreDecrementExp(Parser.Data1<APreExp> node)
    {
        return new State393(node, this);
    }

    public State shiftPShiftExp(Parser.Data1<PExp> node)
    {
        return new State490<>(node, this);
    }

    public State shiftPXml(Parser.Data1<AXmlPrimary> node)
    {
        return new State199(node, this);
    }

    public State shiftPAdditiveExp(Parser.Data1<PExp> node)
    {
        return new State489<>(node, this);
    }

    public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node, this);
    }

    public State shiftPAssignment(Parser.Data1<AAssignExp> node)
    {
        return new State502(node, this);
    }

    /**
     * A general PExp goes to its own successor, State1076. This path is separate from the
     * PConstantExp path that carries stack1.
     */
    public State shiftPExp(Parser.Data1<PExp> node)
    {
        return new State1076(node, this);
    }

    public State shiftPPostDecrementExp(Parser.Data1<APostExp> node)
    {
        return new State390(node, this);
    }

    public State shiftPPostfixExp(Parser.Data1<PExp> node)
    {
        return new State486<>(node, this);
    }

    public State shiftPEqualityExp(Parser.Data1<PExp> node)
    {
        return new State493<>(node, this);
    }

    public State shiftPPlugExp(Parser.Data1<PExp> node)
    {
        return new State499<>(node, this);
    }

    public State shiftPConditionalExp(Parser.Data1<PExp> node)
    {
        return new State500(node, this);
    }

    public State shiftPXorExp(Parser.Data1<PExp> node)
    {
        return new State495<>(node, this);
    }

    public State shiftPUnaryExpNotPlusMinus(Parser.Data1<PExp> node)
    {
        return new State394(node, this);
    }

    
    /**
     * Returns the fixed set of tokens this state accepts next. Every instance shares it through a
     * static constant.
     */
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    /**
     * Built once at class load from two 64-bit words. How their bits map to tokens is defined by
     * Lexer.TokenSet.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(576460752303423487L, 8743316468007104L);
    /**
     * Debug description of the state. The first line is a symbol prefix that leads here, and the
     * bracketed line is the item, with `*` marking the parse position. Each later line gives a
     * token, its SHIFT target and a prefix for that target state.
     */
    public String toString()
    {
        return "945 :  TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace TCase \n"
        + "  [ PSwitchLabel = TCase * PConstantExp TColon ]\n"
        + "  TThis =SHIFT=> 175 :  TAt PName TLParen TThis \n"
        + "  TSuper =SHIFT=> 174 :  TAt PName TLParen TSuper \n"
        + "  TStringLiteral =SHIFT=> 191 :  TAt PName TLParen TStringLiteral \n"
        + "  TComplement =SHIFT=> 384 :  TAt PName TLParen TNot TComplement \n"
        + "  TPlus =SHIFT=> 385 :  TAt PName TLParen TNot TPlus \n"
        + "  TIdentifier =SHIFT=> 372 :  TAt PName TLParen TLParen TIdentifier \n"
        + "  TIntegerLiteral =SHIFT=> 192 :  TAt PName TLParen TIntegerLiteral \n"
        + "  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean \n"
        + "  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong \n"
        + "  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort \n"
        + "  TMinusMinus =SHIFT=> 185 :  TAt PName TLParen TMinusMinus \n"
        + "  TLlBracket =SHIFT=> 188 :  TAt PName TLParen TLlBracket \n"
        + "  TNullLiteral =SHIFT=> 178 :  TAt PName TLParen TNullLiteral \n"
        + "  TPlusPlus =SHIFT=> 184 :  TAt PName TLParen TPlusPlus \n"
        + "  TFloatingPointLiteral =SHIFT=> 189 :  TAt PName TLParen TFloatingPointLiteral \n"
        + "  TLParen =SHIFT=> 179 :  TAt PName TLParen TLParen \n"
        + "  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt \n"
        + "  TNew =SHIFT=> 173 :  TAt PName TLParen TNew \n"
        + "  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat \n"
        + "  TMinus =SHIFT=> 386 :  TAt PName TLParen TNot TMinus \n"
        + "  TCharacterLiteral =SHIFT=> 190 :  TAt PName TLParen TCharacterLiteral \n"
        + "  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar \n"
        + "  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble \n"
        + "  TNot =SHIFT=> 383 :  TAt PName TLParen TNot TNot \n"
        + "  TBooleanLiteral =SHIFT=> 177 :  TAt PName TLParen TBooleanLiteral \n"
        + "  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte \n"
        + "  TVoid =SHIFT=> 176 :  TAt PName TLParen TVoid \n";
    }
}
