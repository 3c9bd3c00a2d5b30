/*
 * Models one parser state, reached right after a '--' token where a unary operand must follow, as
 * in the item PPreDecrementExp = TMinusMinus * PUnaryExp. Each caseT method shifts an allowed
 * token by wrapping it in Parser.Data1 and returning a new state that keeps this state as its
 * predecessor, so the State objects form an explicit parse stack. Each shiftP method is the goto
 * taken after a reduction has built a nonterminal on top of this state. Any other token reaches
 * defaultToken and stops parsing with an error that lists the expected tokens. The stack1 field
 * holds the state below '--', which is needed to finish the pre-decrement once its operand is
 * parsed.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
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
 * Implements StateTMinusMinus so later states can read the '--' token. It also implements one
 * ReduceP interface for each nonterminal that can be reduced while this state is on top, and each
 * of those interfaces supplies the matching shiftP goto below.
 */
class State185 extends State implements StateTMinusMinus, ReducePMethodInvocation, ReducePPrimary, ReducePLiteral, ReducePNewClassExp, ReducePPrimaryNoNewArray, ReducePCastExp, ReducePName, ReducePArrayAccess, ReducePPrimitiveType, ReducePFieldAccess, ReducePQualifiedName, ReducePUnaryExp, ReducePNewArrayExp, ReducePPostIncrementExp, ReducePPreIncrementExp, ReducePPreDecrementExp, ReducePXml, ReducePSimpleName, ReducePPostDecrementExp, ReducePPostfixExp, ReducePUnaryExpNotPlusMinus{
   /**
    * The shifted '--' token, kept so that the state which reduces the pre-decrement can use it as
    * the operator token.
    */
   final Parser.Data1 <TMinusMinus> symbol;
   /**
    * The state that was on top before '--' was shifted. It is passed on only through
    * shiftPUnaryExp, so the finished pre-decrement can later be shifted into it.
    */
   final ReducePPreDecrementExp stack1;
   
   /**
    * Called by a predecessor state when it sees '--', with that predecessor as stack1.
    * caseTMinusMinus below shows this state playing that role for a nested '--'.
    */
   State185(Parser.Data1 <TMinusMinus> symbol, ReducePPreDecrementExp stack1){
     this.symbol = symbol;
     this.stack1 = stack1;
   }
   
   
   /**
    * Lets whichever state reduces PPreDecrementExp get the operator token through the
    * StateTMinusMinus interface without knowing this concrete class.
    */
   public Parser.Data1 <TMinusMinus> getTMinusMinus(){
     return symbol;
   }
   
   /**
    * Shifts 'this'. The new state keeps this state as its predecessor, so a later reduction
    * returns here through one of the shiftP gotos.
    */
   public State caseTThis (TThis token){
        return new State175(new Parser.Data1(token), this);
   }
   
   public State caseTSuper (TSuper token){
        return new State174(new Parser.Data1(token), this);
   }
   
   public State caseTStringLiteral (TStringLiteral token){
        return new State191(new Parser.Data1(token), this);
   }
   
   public State caseTComplement (TComplement token){
        return new State384(new Parser.Data1(token), this);
   }
   
   public State caseTPlus (TPlus token){
        return new State385(new Parser.Data1(token), this);
   }
   
   public State caseTIdentifier (TIdentifier token){
        return new State372(new Parser.Data1(token), this);
   }
   
   public State caseTIntegerLiteral (TIntegerLiteral token){
        return new State192(new Parser.Data1(token), this);
   }
   
   /**
    * Primitive type keywords lead to states that are shared with class-body contexts, as the
    * prefixes in toString show.
    */
   public State caseTBoolean (TBoolean token){
        return new State97(new Parser.Data1(token), this);
   }
   
   public State caseTLong (TLong token){
        return new State103(new Parser.Data1(token), this);
   }
   
   public State caseTShort (TShort token){
        return new State104(new Parser.Data1(token), this);
   }
   
   /**
    * A second '--' nests another pre-decrement, as in '-- --x'. The new State185 takes this state
    * as its stack1, so the inner pre-decrement is completed first and handed back to this state.
    */
   public State caseTMinusMinus (TMinusMinus token){
        return new State185(new Parser.Data1(token), this);
   }
   
   public State caseTLlBracket (TLlBracket token){
        return new State188(new Parser.Data1(token), this);
   }
   
   public State caseTNullLiteral (TNullLiteral token){
        return new State178(new Parser.Data1(token), this);
   }
   
   public State caseTPlusPlus (TPlusPlus token){
        return new State184(new Parser.Data1(token), this);
   }
   
   public State caseTFloatingPointLiteral (TFloatingPointLiteral token){
        return new State189(new Parser.Data1(token), this);
   }
   
   public State caseTLParen (TLParen token){
        return new State179(new Parser.Data1(token), this);
   }
   
   public State caseTInt (TInt token){
        return new State102(new Parser.Data1(token), this);
   }
   
   public State caseTNew (TNew token){
        return new State173(new Parser.Data1(token), this);
   }
   
   public State caseTFloat (TFloat token){
        return new State101(new Parser.Data1(token), this);
   }
   
   /**
    * Unary '-' starts a nested unary operand in State386. '+', '!' and '~' do the same in their
    * own states.
    */
   public State caseTMinus (TMinus token){
        return new State386(new Parser.Data1(token), this);
   }
   
   public State caseTCharacterLiteral (TCharacterLiteral token){
        return new State190(new Parser.Data1(token), this);
   }
   
   public State caseTChar (TChar token){
        return new State99(new Parser.Data1(token), this);
   }
   
   public State caseTDouble (TDouble token){
        return new State100(new Parser.Data1(token), this);
   }
   
   public State caseTNot (TNot token){
        return new State383(new Parser.Data1(token), this);
   }
   
   public State caseTBooleanLiteral (TBooleanLiteral token){
        return new State177(new Parser.Data1(token), this);
   }
   
   public State caseTByte (TByte token){
        return new State98(new Parser.Data1(token), this);
   }
   
   public State caseTVoid (TVoid token){
        return new State176(new Parser.Data1(token), this);
   }
   
   /**
    * Reached for every token that has no case method above. The quoted list must be edited by hand
    * whenever a case method is added or removed, or the error text will no longer match what this
    * state accepts.
    */
   public State defaultToken(Token token){
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: \'this\', \'super\', string literal, \'~\', \'+\', identifier, integer literal, \'boolean\', \'long\', \'short\', \'--\', \'[[\', \'null\', \'++\', floating point literal, \'(\', \'int\', \'new\', \'float\', \'-\', character literal, \'char\', \'double\', \'!\', boolean literal, \'byte\' or \'void\'");
   }
   
   /**
    * After a nonterminal is reduced with this state on top, the matching shiftP method pushes the
    * state that continues from it. Only shiftPUnaryExp also passes stack1 along.
    */
   public State shiftPMethodInvocation(Parser.Data1<AMethodInvocationPrimary> node){
         return new State203(node, this);
   }
   
   public State shiftPPrimary(Parser.Data1<PPrimary> node){
         return new State294(node, this);
   }
   
   public State shiftPLiteral(Parser.Data1<PLiteral> node){
         return new State194(node, this);
   }
   
   public State shiftPNewClassExp(Parser.Data1<ANewPrimary> node){
         return new State200(node, this);
   }
   
   public State shiftPPrimaryNoNewArray(Parser.Data1<PPrimary> node){
         return new State198(node, this);
   }
   
   public State shiftPCastExp(Parser.Data1<ACastExp> node){
         return new State395(node, this);
   }
   
   /**
    * PName and PQualifiedName both carry a list of identifiers but lead to different states, so
    * they must not be mixed up.
    */
   public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node){
         return new State387(node, this);
   }
   
   public State shiftPArrayAccess(Parser.Data1<AArrayAccessPrimary> node){
         return new State204(node, this);
   }
   
   public State shiftPPrimitiveType(Parser.Data1<PType> node){
         return new State195(node, this);
   }
   
   public State shiftPFieldAccess(Parser.Data1<AFieldAccessPrimary> node){
         return new State202(node, this);
   }
   
   public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node){
         return new State46(node, this);
   }
   
   /**
    * The only goto that completes the item. Once a PUnaryExp has been parsed after '--', State398
    * gets this state, which holds the '--' token, and also stack1, the state beneath it. That
    * gives it what it needs to build the pre-decrement and shift the result below.
    */
   public State shiftPUnaryExp(Parser.Data1<PExp> node){
         return new State398(node, this, stack1);
   }
   
   public State shiftPNewArrayExp(Parser.Data1<ANewArrayPrimary> node){
         return new State201(node, this);
   }
   
   public State shiftPPostIncrementExp(Parser.Data1<APostExp> node){
         return new State389(node, this);
   }
   
   public State shiftPPreIncrementExp(Parser.Data1<APreExp> node){
         return new State392(node, this);
   }
   
   /**
    * Reached when a nested '--' operand, started by caseTMinusMinus, has been reduced and handed
    * back to this state.
    */
   public State shiftPPreDecrementExp(Parser.Data1<APreExp> node){
         return new State393(node, this);
   }
   
   public State shiftPXml(Parser.Data1<AXmlPrimary> node){
         return new State199(node, this);
   }
   
   public State shiftPSimpleName(Parser.Data1<TIdentifier> node){
         return new State45(node, this);
   }
   
   public State shiftPPostDecrementExp(Parser.Data1<APostExp> node){
         return new State390(node, this);
   }
   
   public State shiftPPostfixExp(Parser.Data1<PExp> node){
         return new State388(node, this);
   }
   
   public State shiftPUnaryExpNotPlusMinus(Parser.Data1<PExp> node){
         return new State394(node, this);
   }
   
   /**
    * Returns the set of tokens that this state accepts as lookahead.
    */
   Lexer.TokenSet getValidLookahead(){
    return LOOKAHEAD;
  }

  /**
   * Built once from two long words and shared by every State185 instance. The bits must stay in
   * step with the case methods above.
   */
  final static private Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x07ffffffffffffffL, 0x001f1000003c00c0L);
   
   /**
    * Debug text. It shows the stack prefix leading here, then the item in brackets with '*'
    * marking the parse position, then each shift with its target state number and that state's
    * prefix. It mirrors the case methods and has to be updated together with them.
    */
   public String toString(){
     return  "185 :  TAt PName TLParen TMinusMinus \n" +
"  [ PPreDecrementExp = TMinusMinus * PUnaryExp ]\n" +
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
