/*
 * Parser state for a postfix expression that has just been completed. For each possible next token
 * it either shifts, creating a new state that holds the token and a link back to this one, or
 * reduces the postfix expression to a unary expression and lets the state below take over.
 * Assignment operators start an assignment, '++' and '--' start a post-increment or
 * post-decrement, and every other handled token ends the postfix expression. Any token without a
 * handler raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PAssignOp;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TDiv;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtEq;
import dk.au.cs.java.compiler.node.TMinus;
import dk.au.cs.java.compiler.node.TMinusAssign;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TMod;
import dk.au.cs.java.compiler.node.TModAssign;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrAssign;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TPlugAssign;
import dk.au.cs.java.compiler.node.TPlus;
import dk.au.cs.java.compiler.node.TPlusAssign;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShl;
import dk.au.cs.java.compiler.node.TShlAssign;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TSshrAssign;
import dk.au.cs.java.compiler.node.TStar;
import dk.au.cs.java.compiler.node.TStarAssign;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;

/**
 * Prev is bounded by four reduce interfaces because the state below must accept whichever of the
 * four productions this state can finish: unary expression, post-decrement, post-increment or
 * assignment. Keeping it generic lets one class serve any predecessor that meets all four bounds.
 */
class State486<Prev extends ReducePUnaryExpNotPlusMinus &ReducePPostDecrementExp &ReducePPostIncrementExp &ReducePAssignment> extends State implements StatePPostfixExp, ReducePAssignmentOperator {
/**
 * The parsed postfix expression, wrapped by reduce455 on a reduction and readable through
 * getPPostfixExp by the states shifted to from here.
 */
final Parser.Data1<PExp> symbol;
/**
 * The state below this one; it receives the reduced unary expression, and it is handed to the
 * '++', '--' and assignment states so they can reduce back onto it.
 */
final Prev prev;
State486(Parser.Data1<PExp> symbol, Prev prev) {
this.symbol = symbol;
this.prev = prev;
}
public Parser.Data1<PExp> getPPostfixExp() { return symbol;}
/**
 * Reduce case: reduce455 wraps the postfix expression as a unary expression, prev shifts that
 * result into a new state, and token.apply hands the same, still unconsumed, token to that new
 * state. For example in `a ^ b`, on '^' this state reduces `a`, and the state returned by prev
 * then decides what to do with '^'. The same three-step pattern repeats for every reduce case
 * below.
 */
public State caseTPlug(TPlug token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTComma(TComma token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTColon(TColon token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTXor(TXor token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
/**
 * Shift case: the operator becomes a one-symbol state linked back here. Since this state
 * implements ReducePAssignmentOperator, shiftPAssignmentOperator is where an operator reduction
 * returns to. The other assignment operators below follow the same pattern.
 */
public State caseTSshrAssign(TSshrAssign token) { return new State538(new Parser.Data1<>(token),this); }
public State caseTInstanceof(TInstanceof token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTDiv(TDiv token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTXorAssign(TXorAssign token) { return new State535(new Parser.Data1<>(token),this); }
public State caseTPlus(TPlus token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTStar(TStar token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTUshrAssign(TUshrAssign token) { return new State539(new Parser.Data1<>(token),this); }
public State caseTLt(TLt token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTShl(TShl token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTAndAssign(TAndAssign token) { return new State533(new Parser.Data1<>(token),this); }
public State caseTEq(TEq token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTGtEq(TGtEq token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTAndAnd(TAndAnd token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTGt(TGt token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTOrAssign(TOrAssign token) { return new State534(new Parser.Data1<>(token),this); }
public State caseTStarAssign(TStarAssign token) { return new State531(new Parser.Data1<>(token),this); }
/**
 * Unlike the assignment operators, '--' also passes prev, so the new state can hand the finished
 * post-decrement straight to the state below this one.
 */
public State caseTMinusMinus(TMinusMinus token) { return new State437(new Parser.Data1<>(token),this,prev); }
/**
 * Same as '--' but for post-increment; prev satisfies ReducePPostIncrementExp through the Prev
 * bound.
 */
public State caseTPlusPlus(TPlusPlus token) { return new State436(new Parser.Data1<>(token),this,prev); }
public State caseTShlAssign(TShlAssign token) { return new State537(new Parser.Data1<>(token),this); }
public State caseTAnd(TAnd token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTLtEq(TLtEq token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTMinus(TMinus token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTRParen(TRParen token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTMinusAssign(TMinusAssign token) { return new State530(new Parser.Data1<>(token),this); }
public State caseTAssign(TAssign token) { return new State528(new Parser.Data1<>(token),this); }
public State caseTSshr(TSshr token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTUshr(TUshr token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTRBrace(TRBrace token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTMod(TMod token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTModAssign(TModAssign token) { return new State536(new Parser.Data1<>(token),this); }
public State caseTPlusAssign(TPlusAssign token) { return new State529(new Parser.Data1<>(token),this); }
public State caseTOr(TOr token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTOrOr(TOrOr token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTNeq(TNeq token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTDivAssign(TDivAssign token) { return new State532(new Parser.Data1<>(token),this); }
public State caseTSemicolon(TSemicolon token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTRBracket(TRBracket token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
public State caseTPlugAssign(TPlugAssign token) { return new State540(new Parser.Data1<>(token),this); }
public State caseTQuestion(TQuestion token) { return token.apply(prev.shiftPUnaryExpNotPlusMinus(Parser.reduce455(symbol))); }
/**
 * Tokens without a handler cannot follow a postfix expression here, so parsing stops with an error
 * naming every accepted token; '<[' is the text shown for TPlug and '<[=' for TPlugAssign.
 */
public State defaultToken(Token token) { throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: '<[', ',', ':', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'"); }
/**
 * Reached when an operator state reduces to an assignment operator; the next state needs prev as a
 * ReducePAssignment to finish the assignment, and the cast cannot fail because Prev is bounded by
 * that interface.
 */
public State shiftPAssignmentOperator(Parser.Data1<PAssignOp> node){ return new State541(node,this,(ReducePAssignment)prev);}
Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
/**
 * The constant set returned by getValidLookahead, built once when the class loads and shared by
 * all instances.
 */
private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-6341068274800787441L,79164837196603L);
/**
 * Debug text listing the parsing context, the items in progress with '*' marking the position, and
 * each token's shift or reduce action; parsing does not use it.
 */
public String toString() {
 return "486 :  TClazz TIdentifier TLBrace TLBrace TAssert PPostfixExp \n"+
"  [ PPostIncrementExp = PPostfixExp * TPlusPlus ]\n"+
"  [ PPostDecrementExp = PPostfixExp * TMinusMinus ]\n"+
"  [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  [ PAssignment = PPostfixExp * PAssignmentOperator PAssignmentExp ]\n"+
"  TPlug =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TComma =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TColon =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TXor =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TSshrAssign =SHIFT=> 538 :  TClazz TIdentifier TLBrace TLBrace PPostfixExp TSshrAssign \n"+
"  TInstanceof =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TDiv =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TXorAssign =SHIFT=> 535 :  TClazz TIdentifier TLBrace TLBrace PPostfixExp TXorAssign \n"+
"  TPlus =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TStar =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TUshrAssign =SHIFT=> 539 :  TClazz TIdentifier TLBrace TLBrace PPostfixExp TUshrAssign \n"+
"  TLt =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TShl =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TAndAssign =SHIFT=> 533 :  TClazz TIdentifier TLBrace TLBrace PPostfixExp TAndAssign \n"+
"  TEq =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TGtEq =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TAndAnd =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TGt =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TOrAssign =SHIFT=> 534 :  TClazz TIdentifier TLBrace TLBrace PPostfixExp TOrAssign \n"+
"  TStarAssign =SHIFT=> 531 :  TClazz TIdentifier TLBrace TLBrace PPostfixExp TStarAssign \n"+
"  TMinusMinus =SHIFT=> 437 :  TAt PName TLParen PPostfixExp TMinusMinus \n"+
"  TPlusPlus =SHIFT=> 436 :  TAt PName TLParen PPostfixExp TPlusPlus \n"+
"  TShlAssign =SHIFT=> 537 :  TClazz TIdentifier TLBrace TLBrace PPostfixExp TShlAssign \n"+
"  TAnd =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TLtEq =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TMinus =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TRParen =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TMinusAssign =SHIFT=> 530 :  TClazz TIdentifier TLBrace TLBrace PPostfixExp TMinusAssign \n"+
"  TAssign =SHIFT=> 528 :  TClazz TIdentifier TLBrace TLBrace PPostfixExp TAssign \n"+
"  TSshr =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TUshr =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TRBrace =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TMod =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TModAssign =SHIFT=> 536 :  TClazz TIdentifier TLBrace TLBrace PPostfixExp TModAssign \n"+
"  TPlusAssign =SHIFT=> 529 :  TClazz TIdentifier TLBrace TLBrace PPostfixExp TPlusAssign \n"+
"  TOr =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TOrOr =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TNeq =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TDivAssign =SHIFT=> 532 :  TClazz TIdentifier TLBrace TLBrace PPostfixExp TDivAssign \n"+
"  TSemicolon =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TRBracket =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"+
"  TPlugAssign =SHIFT=> 540 :  TClazz TIdentifier TLBrace TLBrace PPostfixExp TPlugAssign \n"+
"  TQuestion =REDUCE=> [ PUnaryExpNotPlusMinus = PPostfixExp * ]\n"
;}
}
