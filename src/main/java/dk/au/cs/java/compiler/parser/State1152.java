/*
 * Acts as one state of a table-driven shift-reduce parser. It is reached after a qualified class
 * instance creation (name, dot, new, type arguments, identifier, arguments) has been read, and
 * only the optional anonymous class body remains. An opening brace is shifted into State65 to
 * start a body. Each other listed token first reduces an empty anonymous class body, moves to
 * State1217 and re-applies the same token there. The fields keep the states for the earlier
 * symbols, so the linked state objects serve as the parse stack, and any token outside the listed
 * set raises a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AAnonymousTypeDecl;
import dk.au.cs.java.compiler.node.PDecl;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TDiv;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLBracket;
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

import java.util.List;

/**
 * Implementing StatePArguments is what lets a later state that holds a reference to this one read
 * the argument list through getPArguments.
 */
class State1152 extends State implements
    StatePArguments, 
    ReducePAnonymousClassBody , 
    ReducePClassBody {

	/**
	 * Semantic value of the PArguments symbol just parsed: the list of argument expressions,
	 * returned unchanged by getPArguments.
	 */
	final Parser.Data1<List<? extends PExp>> symbol;
	/**
	 * These fields hold the states for the earlier symbols of the rule, from the identifier back
	 * to the name. This class never reads them except to pass them unchanged into State1217 when a
	 * body is shifted.
	 */
	final StateTIdentifier identifier;
	final StatePTypeArguments typeArguments;
	final StateTNew newToken;
	final StateTDot dot;
	final StatePName name;
	/**
	 * Also passed unchanged to State1217; this class never calls it.
	 */
	final ReducePNewClassExp newClassExp;

	/**
	 * Stores the references as given, with no copying or null checks, so a null here would only
	 * surface later in whichever state uses it.
	 */
	State1152(Parser.Data1<List<? extends PExp>> symbol, StateTIdentifier identifier, StatePTypeArguments typeArguments, StateTNew newToken, StateTDot dot, StatePName name, ReducePNewClassExp newClassExp) {
		this.symbol = symbol;
		this.identifier = identifier;
		this.typeArguments = typeArguments;
		this.newToken = newToken;
		this.dot = dot;
		this.name = name;
		this.newClassExp = newClassExp;
	}

	/**
	 * Returns the stored argument data itself. State1217 receives this state rather than the list,
	 * so this getter is how the arguments travel forward.
	 */
	public Parser.Data1<List<? extends PExp>> getPArguments() {
		return symbol;
	}

	/**
	 * Reduce pattern shared by every case except '{'. reduce412 builds the body node without
	 * consuming input, matching the empty rule "PAnonymousClassBody = *" in toString.
	 * shiftPAnonymousClassBody then moves to State1217, and token.apply hands the same token to
	 * that state. Without the apply call the token would be lost.
	 */
	public State caseTPlug(TPlug token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTComma(TComma token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTColon(TColon token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	/**
	 * The only shift in this state: wraps the brace in Data1 and enters State65 with this state as
	 * predecessor, so a real body's braces and declarations are parsed there instead of reducing
	 * an empty body.
	 */
	public State caseTLBrace(TLBrace token) {
		return new State65(new Parser.Data1<TLBrace>(token), this);
	}

	public State caseTDot(TDot token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTXor(TXor token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTSshrAssign(TSshrAssign token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTInstanceof(TInstanceof token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTDiv(TDiv token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTXorAssign(TXorAssign token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTPlus(TPlus token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTStar(TStar token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTUshrAssign(TUshrAssign token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTLt(TLt token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTShl(TShl token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTAndAssign(TAndAssign token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTEq(TEq token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTGtEq(TGtEq token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTAndAnd(TAndAnd token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTGt(TGt token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTOrAssign(TOrAssign token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTStarAssign(TStarAssign token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTMinusMinus(TMinusMinus token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTPlusPlus(TPlusPlus token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTShlAssign(TShlAssign token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTAnd(TAnd token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTLtEq(TLtEq token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	/**
	 * '[' and '.' reduce as well, so text such as x.new C(a).f first closes the creation with an
	 * empty body and then gives the '.' to State1217.
	 */
	public State caseTLBracket(TLBracket token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTMinus(TMinus token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTRParen(TRParen token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTMinusAssign(TMinusAssign token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTAssign(TAssign token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTSshr(TSshr token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTUshr(TUshr token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTRBrace(TRBrace token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTMod(TMod token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTModAssign(TModAssign token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTPlusAssign(TPlusAssign token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTOr(TOr token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTOrOr(TOrOr token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTNeq(TNeq token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTDivAssign(TDivAssign token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	/**
	 * Worked trace for p.new <T>C(a); at the ';'. This method runs reduce412 and builds State1217
	 * holding the empty body, this state and the six forwarded fields. It then calls apply so that
	 * State1217 sees the ';'.
	 */
	public State caseTSemicolon(TSemicolon token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTRBracket(TRBracket token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTPlugAssign(TPlugAssign token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	public State caseTQuestion(TQuestion token) {
		return token.apply(shiftPAnonymousClassBody(Parser.reduce412()));
	}

	/**
	 * Throws a parse error naming the offending token's text. The expected list has 46 entries in
	 * the same order as the 46 case methods above, so it must be kept in step whenever a case is
	 * added or removed.
	 */
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: '<[', ',', ':', '{', '.', '^', '>>=', 'instanceof', '/', '^=', '+', '*', '>>>=', '<', '<<', '&=', '==', '>=', '&&', '>', '|=', '*=', '--', '++', '<<=', '&', '<=', '[', '-', ')', '-=', '=', '>>', '>>>', '}', '%', '%=', '+=', '|', '||', '!=', '/=', ';', ']', '<[=' or '?'");
	}

	/**
	 * Creates State1217 from the body node, this state (which carries the arguments), and the
	 * predecessors from identifier back to name, ending with newClassExp. The argument order must
	 * match State1217's constructor.
	 */
	public State shiftPAnonymousClassBody(Parser.Data1<AAnonymousTypeDecl> node) {
		return new State1217(node, this, identifier, typeArguments, newToken, dot, name, newClassExp);
	}

	/**
	 * Takes the brace token and declaration list as one Data2 value and builds State854 on top of
	 * this state.
	 */
	public State shiftPClassBody(Parser.Data2<TLBrace, List<? extends PDecl>> node) {
		return new State854(node, this);
	}

	/**
	 * Returns one shared set on every call, for every instance.
	 */
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	/**
	 * Built once when the class loads from two long constants and held in a static final field, so
	 * no instance allocates its own.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(-576460751766552561L,79164837196607L);

	/**
	 * Debugging text giving the item with * marking the parse position, then the action for each
	 * token. It mirrors the case methods above, where only TLBrace shifts, so edits to either
	 * should be kept in agreement.
	 */
	@Override
	public String toString() {
		return "1152 :  TAt PName TLParen PName TDot TNew PTypeArguments TIdentifier PArguments \n  [ PNewClassExp = PName TDot TNew PTypeArguments TIdentifier PArguments * PAnonymousClassBody ]\n  TPlug =REDUCE=> [ PAnonymousClassBody = * ]\n  TComma =REDUCE=> [ PAnonymousClassBody = * ]\n  TColon =REDUCE=> [ PAnonymousClassBody = * ]\n  TLBrace =SHIFT=> 65 :  TClazz TIdentifier TLBrace \n  TDot =REDUCE=> [ PAnonymousClassBody = * ]\n  TXor =REDUCE=> [ PAnonymousClassBody = * ]\n  TSshrAssign =REDUCE=> [ PAnonymousClassBody = * ]\n  TInstanceof =REDUCE=> [ PAnonymousClassBody = * ]\n  TDiv =REDUCE=> [ PAnonymousClassBody = * ]\n  TXorAssign =REDUCE=> [ PAnonymousClassBody = * ]\n  TPlus =REDUCE=> [ PAnonymousClassBody = * ]\n  TStar =REDUCE=> [ PAnonymousClassBody = * ]\n  TUshrAssign =REDUCE=> [ PAnonymousClassBody = * ]\n  TLt =REDUCE=> [ PAnonymousClassBody = * ]\n  TShl =REDUCE=> [ PAnonymousClassBody = * ]\n  TAndAssign =REDUCE=> [ PAnonymousClassBody = * ]\n  TEq =REDUCE=> [ PAnonymousClassBody = * ]\n  TGtEq =REDUCE=> [ PAnonymousClassBody = * ]\n  TAndAnd =REDUCE=> [ PAnonymousClassBody = * ]\n  TGt =REDUCE=> [ PAnonymousClassBody = * ]\n  TOrAssign =REDUCE=> [ PAnonymousClassBody = * ]\n  TStarAssign =REDUCE=> [ PAnonymousClassBody = * ]\n  TMinusMinus =REDUCE=> [ PAnonymousClassBody = * ]\n  TPlusPlus =REDUCE=> [ PAnonymousClassBody = * ]\n  TShlAssign =REDUCE=> [ PAnonymousClassBody = * ]\n  TAnd =REDUCE=> [ PAnonymousClassBody = * ]\n  TLtEq =REDUCE=> [ PAnonymousClassBody = * ]\n  TLBracket =REDUCE=> [ PAnonymousClassBody = * ]\n  TMinus =REDUCE=> [ PAnonymousClassBody = * ]\n  TRParen =REDUCE=> [ PAnonymousClassBody = * ]\n  TMinusAssign =REDUCE=> [ PAnonymousClassBody = * ]\n  TAssign =REDUCE=> [ PAnonymousClassBody = * ]\n  TSshr =REDUCE=> [ PAnonymousClassBody = * ]\n  TUshr =REDUCE=> [ PAnonymousClassBody = * ]\n  TRBrace =REDUCE=> [ PAnonymousClassBody = * ]\n  TMod =REDUCE=> [ PAnonymousClassBody = * ]\n  TModAssign =REDUCE=> [ PAnonymousClassBody = * ]\n  TPlusAssign =REDUCE=> [ PAnonymousClassBody = * ]\n  TOr =REDUCE=> [ PAnonymousClassBody = * ]\n  TOrOr =REDUCE=> [ PAnonymousClassBody = * ]\n  TNeq =REDUCE=> [ PAnonymousClassBody = * ]\n  TDivAssign =REDUCE=> [ PAnonymousClassBody = * ]\n  TSemicolon =REDUCE=> [ PAnonymousClassBody = * ]\n  TRBracket =REDUCE=> [ PAnonymousClassBody = * ]\n  TPlugAssign =REDUCE=> [ PAnonymousClassBody = * ]\n  TQuestion =REDUCE=> [ PAnonymousClassBody = * ]\n";
	}
}
