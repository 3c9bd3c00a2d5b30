/*
 * Parser state for the point just after the colon of an enhanced for header that has modifiers,
 * where the iterated expression must begin. Each token that can start an expression is shifted: it
 * is wrapped in Parser.Data1, and a successor state is built that points back to this one, so the
 * chain of state objects serves as the parse stack. When a reduction further up finishes a
 * nonterminal and returns to this state, the matching shiftP method acts as the goto and builds
 * the next state. Only shiftPExp passes the stored header states on, to State1226, so the whole
 * enhanced for statement can be reduced later. Any other token ends the parse with an error that
 * names the accepted tokens.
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

/*
 * 1171 : 
 * 	TClazz TIdentifier TLBrace TLBrace TFor TLParen PModifier+ PType TIdentifier TColon
 * 	[ PEnhancedForStatement = TFor TLParen PModifier+ PType TIdentifier TColon * PExp TRParen PStm ]
 * 	TThis => 175
 * 	TSuper => 174
 * 	TStringLiteral => 191
 * 	TComplement => 384
 * 	TPlus => 385
 * 	TIdentifier => 372
 * 	TIntegerLiteral => 192
 * 	TBoolean => 97
 * 	TLong => 103
 * 	TShort => 104
 * 	TMinusMinus => 185
 * 	TLlBracket => 188
 * 	TNullLiteral => 178
 * 	TPlusPlus => 184
 * 	TFloatingPointLiteral => 189
 * 	TLParen => 179
 * 	TInt => 102
 * 	TNew => 173
 * 	TFloat => 101
 * 	TMinus => 386
 * 	TCharacterLiteral => 190
 * 	TChar => 99
 * 	TDouble => 100
 * 	TNot => 383
 * 	TBooleanLiteral => 177
 * 	TByte => 98
 * 	TVoid => 176
 */
class State1171 extends State implements StateTColon, ReducePRelationalExp, ReducePMethodInvocation, ReducePPrimary, ReducePMultiplicativeExp, ReducePLiteral, ReducePNewClassExp, ReducePPrimaryNoNewArray, ReducePCastExp, ReducePOrExp, ReducePShortAndExp, ReducePAndExp, ReducePName, ReducePArrayAccess, ReducePAssignmentExp, ReducePShortOrExp, ReducePPrimitiveType, ReducePInstanceofExp, ReducePFieldAccess, ReducePQualifiedName, ReducePUnaryExp, ReducePNewArrayExp, ReducePPostIncrementExp, ReducePPreIncrementExp, ReducePPreDecrementExp, ReducePShiftExp, ReducePXml, ReducePAdditiveExp, ReducePSimpleName, ReducePAssignment, ReducePExp, ReducePPostDecrementExp, ReducePPostfixExp, ReducePEqualityExp, ReducePPlugExp, ReducePConditionalExp, ReducePXorExp, ReducePUnaryExpNotPlusMinus
{ 
    /**
     * The colon token just shifted. getTColon exposes it so that later states, which hold this one
     * as a StateTColon, can collect it when the enhanced for rule is reduced.
     */
    final Parser.Data1<TColon> symbol;
    /**
     * Predecessor states for the header symbols left of the colon, from the loop variable name
     * back to the for keyword. Nothing in this class reads them except shiftPExp, which hands each
     * one to State1226.
     */
    final StateTIdentifier identifier;
    final StatePType type;
    final StateLPModifier modifiers;
    final StateTLParen lparen;
    final StateTFor forKeyword;
    /**
     * The state that will receive the finished enhanced for statement. It is typed only by the
     * ReducePEnhancedForStatement interface it must implement.
     */
    final ReducePEnhancedForStatement forStatement;
	
    /**
     * Stores the references without checking or copying them. The caller that shifted the colon
     * supplies the states already on the stack, in order from the identifier back to the for
     * keyword.
     */
    State1171(Parser.Data1<TColon> symbol, StateTIdentifier identifier, StatePType type, StateLPModifier modifiers, StateTLParen lparen, StateTFor forKeyword, ReducePEnhancedForStatement forStatement)
    {
        this.symbol = symbol;
        this.identifier = identifier;
        this.type = type;
        this.modifiers = modifiers;
        this.lparen = lparen;
        this.forKeyword = forKeyword;
        this.forStatement = forStatement;
    }

    /**
     * Accessor required by StateTColon, so that successor states can read the colon through that
     * interface.
     */
    @Override
    public Parser.Data1<TColon> getTColon()
    {
        return symbol;
    }

    /**
     * Shift of 'this': the token is boxed in Parser.Data1, and State175 gets this state as its
     * predecessor. Every caseT method below has this same shape and differs only in the token type
     * and the target state.
     */
    @Override
    public State caseTThis(TThis token)
    {
        return new State175(new Parser.Data1<TThis>(token), this);
    }

    @Override
    public State caseTSuper(TSuper token)
    {
        return new State174((new Parser.Data1<TSuper>(token)), this);
    }

    @Override
    public State caseTStringLiteral(TStringLiteral token)
    {
        return new State191(new Parser.Data1<TStringLiteral>(token), this);
    }

    @Override
    public State caseTComplement(TComplement token)
    {
        return new State384(new Parser.Data1<TComplement>(token), this);
    }

    @Override
    public State caseTPlus(TPlus token)
    {
        return new State385(new Parser.Data1<TPlus>(token), this);
    }

    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        return new State372((new Parser.Data1<TIdentifier>(token)), this);
    }

    @Override
    public State caseTIntegerLiteral(TIntegerLiteral token)
    {
        return new State192(new Parser.Data1<TIntegerLiteral>(token), this);
    }

    @Override
    public State caseTBoolean(TBoolean token)
    {
        // Primitive type keywords such as boolean are valid at the start of the expression. Once
        // reduced, they come back as a PPrimitiveType through shiftPPrimitiveType below.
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
        // At the very start of the expression, '--' can only be a prefix operator. The finished
        // node returns through shiftPPreDecrementExp, just as '++' returns through
        // shiftPPreIncrementExp.
        return new State185(new Parser.Data1<TMinusMinus>(token), this);
    }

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
        return new State179((new Parser.Data1<TLParen>(token)), this);
    }

    @Override
    public State caseTInt(TInt token)
    {
        return new State102(new Parser.Data1<TInt>(token), this);
    }

    @Override
    public State caseTNew(TNew token)
    {
        return new State173((new Parser.Data1<TNew>(token)), this);
    }

    @Override
    public State caseTFloat(TFloat token)
    {
        return new State101(new Parser.Data1<TFloat>(token), this);
    }

    @Override
    public State caseTMinus(TMinus token)
    {
        return new State386(new Parser.Data1<TMinus>(token), this);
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
        return new State383(new Parser.Data1<TNot>(token), this);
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
     * Any token without a case method lands here, and the parse stops with Parser.ErrorException.
     * The message lists all 27 shiftable tokens in the same order as the case methods above, so
     * adding or removing a case means editing this text too, or the message will no longer match
     * what is accepted.
     */
    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'this', 'super', string literal, '~', '+', identifier, integer literal, 'boolean', 'long', 'short', '--', '[[', 'null', '++', floating point literal, '(', 'int', 'new', 'float', '-', character literal, 'char', 'double', '!', boolean literal, 'byte' or 'void'");
    }
	
    /**
     * Gotos start here: when a reduction pops back to this state, it calls the shiftP method for
     * the nonterminal it built, and the returned state becomes the new top. Each goto except
     * shiftPExp just pairs the node with this state as its predecessor.
     */
    @Override
    public State shiftPRelationalExp(Parser.Data1<PExp> node)
    {
        return new State491(node, this);
    }

    @Override
    public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node)
    {
        return new State203(node, this);
    }

    /**
     * State294 is generic, and the diamond lets the compiler infer its type arguments from what
     * this state implements.
     */
    @Override
    public State shiftPPrimary(Parser.Data1<PPrimary> node)
    {
        return new State294<>(node, this);
    }

    @Override
    public State shiftPMultiplicativeExp(Parser.Data1<PExp> node)
    {
        return new State488(node, this);
    }

    @Override
    public State shiftPLiteral(Parser.Data1<PLiteral> node)
    {
        return new State194(node, this);
    }

    @Override
    public State shiftPNewClassExp(Parser.Data1<ANewPrimary> node)
    {
        return new State200(node, this);
    }

    @Override
    public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node)
    {
        return new State198(node, this);
    }

    @Override
    public State shiftPCastExp(Parser.Data1<ACastExp> node)
    {
        return new State395(node, this);
    }

    @Override
    public State shiftPOrExp(Parser.Data1<PExp> node)
    {
        return new State496(node, this);
    }

    @Override
    public State shiftPShortAndExp(Parser.Data1<PExp> node)
    {
        return new State497(node, this);
    }

    @Override
    public State shiftPAndExp(Parser.Data1<PExp> node)
    {
        return new State494(node, this);
    }

    /**
     * PName and PQualifiedName both carry a list of identifiers, yet they lead to different
     * states, State387 and State46. So the grammar symbol, not the node's Java type, selects the
     * successor.
     */
    @Override
    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State387(node, this);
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

    @Override
    public State shiftPShortOrExp(Parser.Data1<PExp> node)
    {
        return new State498(node, this);
    }

    @Override
    public State shiftPPrimitiveType(Parser.Data1<PType> node)
    {
        return new State195(node, this);
    }

    @Override
    public State shiftPInstanceofExp(Parser.Data1<PExp> node)
    {
        return new State492(node, this);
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

    /**
     * Postfix forms still come back to this state, because the operand is parsed first and only
     * the finished PPostIncrementExp node returns as a goto. The same holds for PPostDecrementExp.
     */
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

    @Override
    public State shiftPShiftExp(Parser.Data1<PExp> node)
    {
        return new State490(node, this);
    }

    @Override
    public State shiftPXml(Parser.Data1<AXmlPrimary> node)
    {
        return new State199(node, this);
    }

    @Override
    public State shiftPAdditiveExp(Parser.Data1<PExp> node)
    {
        return new State489(node, this);
    }

    /**
     * A simple name is carried as a single TIdentifier, unlike the list shape used by PName and
     * PQualifiedName.
     */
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
     * The only goto that leaves the expression grammar. For example, in for (final int x : xs),
     * the identifier xs is shifted to State372; once reductions complete the expression, this
     * method receives its PExp node. State1226 then gets the node, this state and all six stored
     * header states, and it sits at the item where ')' and the loop body follow.
     */
    @Override
    public State shiftPExp(Parser.Data1<PExp> node)
    {
        return new State1226(node, this, identifier, type, modifiers, lparen, forKeyword, forStatement);
    }

    @Override
    public State shiftPPostDecrementExp(Parser.Data1<APostExp> node)
    {
        return new State390(node, this);
    }

    @Override
    public State shiftPPostfixExp(Parser.Data1<PExp> node)
    {
        return new State486(node, this);
    }

    @Override
    public State shiftPEqualityExp(Parser.Data1<PExp> node)
    {
        return new State493(node, this);
    }

    @Override
    public State shiftPPlugExp(Parser.Data1<PExp> node)
    {
        return new State499(node, this);
    }

    @Override
    public State shiftPConditionalExp(Parser.Data1<PExp> node)
    {
        return new State500(node, this);
    }

    @Override
    public State shiftPXorExp(Parser.Data1<PExp> node)
    {
        return new State495(node, this);
    }

    @Override
    public State shiftPUnaryExpNotPlusMinus(Parser.Data1<PExp> node)
    {
        return new State394(node, this);
    }
	
    /**
     * Overrides the State hook with the class-wide LOOKAHEAD constant, which is built once and
     * shared by every instance of this state.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    /**
     * The two constants are passed to Lexer.TokenSet as they stand. They must describe the same
     * tokens that the case methods accept.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        0x7ffffffffffffffL,
        0x1f1000003c00c0L
    );
    
    /**
     * Repeats the header comment, adding each successor state's own stack prefix. Keep it in step
     * with the case methods when they change.
     */
    @Override
    public String toString()
    {
        return
            "1171 : " + " TClazz TIdentifier TLBrace TLBrace TFor TLParen PModifier+ PType TIdentifier TColon \n" + 
            "  [ PEnhancedForStatement = TFor TLParen PModifier+ PType TIdentifier TColon * PExp TRParen PStm ]\n" + 
            "  TThis =SHIFT=> 175 : " + " TAt PName TLParen TThis \n" + 
            "  TSuper =SHIFT=> 174 : " + " TAt PName TLParen TSuper \n" + 
            "  TStringLiteral =SHIFT=> 191 : " + " TAt PName TLParen TStringLiteral \n" + 
            "  TComplement =SHIFT=> 384 : " + " TAt PName TLParen TNot TComplement \n" + 
            "  TPlus =SHIFT=> 385 : " + " TAt PName TLParen TNot TPlus \n" + 
            "  TIdentifier =SHIFT=> 372 : " + " TAt PName TLParen TLParen TIdentifier \n" + 
            "  TIntegerLiteral =SHIFT=> 192 : " + " TAt PName TLParen TIntegerLiteral \n" + 
            "  TBoolean =SHIFT=> 97 : " + " TClazz TIdentifier TLBrace TBoolean \n" + 
            "  TLong =SHIFT=> 103 : " + " TClazz TIdentifier TLBrace TLong \n" + 
            "  TShort =SHIFT=> 104 : " + " TClazz TIdentifier TLBrace TShort \n" + 
            "  TMinusMinus =SHIFT=> 185 : " + " TAt PName TLParen TMinusMinus \n" + 
            "  TLlBracket =SHIFT=> 188 : " + " TAt PName TLParen TLlBracket \n" + 
            "  TNullLiteral =SHIFT=> 178 : " + " TAt PName TLParen TNullLiteral \n" + 
            "  TPlusPlus =SHIFT=> 184 : " + " TAt PName TLParen TPlusPlus \n" + 
            "  TFloatingPointLiteral =SHIFT=> 189 : " + " TAt PName TLParen TFloatingPointLiteral \n" + 
            "  TLParen =SHIFT=> 179 : " + " TAt PName TLParen TLParen \n" + 
            "  TInt =SHIFT=> 102 : " + " TClazz TIdentifier TLBrace TInt \n" + 
            "  TNew =SHIFT=> 173 : " + " TAt PName TLParen TNew \n" + 
            "  TFloat =SHIFT=> 101 : " + " TClazz TIdentifier TLBrace TFloat \n" + 
            "  TMinus =SHIFT=> 386 : " + " TAt PName TLParen TNot TMinus \n" + 
            "  TCharacterLiteral =SHIFT=> 190 : " + " TAt PName TLParen TCharacterLiteral \n" + 
            "  TChar =SHIFT=> 99 : " + " TClazz TIdentifier TLBrace TChar \n" + 
            "  TDouble =SHIFT=> 100 : " + " TClazz TIdentifier TLBrace TDouble \n" + 
            "  TNot =SHIFT=> 383 : " + " TAt PName TLParen TNot TNot \n" + 
            "  TBooleanLiteral =SHIFT=> 177 : " + " TAt PName TLParen TBooleanLiteral \n" + 
            "  TByte =SHIFT=> 98 : " + " TClazz TIdentifier TLBrace TByte \n" + 
            "  TVoid =SHIFT=> 176 : " + " TAt PName TLParen TVoid \n" + 
            "";
    }	    	    
}
