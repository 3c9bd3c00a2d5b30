/*
 * A table-driven LR parser state, reached after a class-or-interface name, its type arguments, a
 * dot and one more name have been read, such as the tail of Outer<String>.Inner. The fields hold
 * earlier parser states, so the parse stack is a chain of state objects linked through constructor
 * arguments. For most lookahead tokens the four pieces are reduced into one class-or-interface
 * name, which is handed to the state in unrelated, and the token is then replayed against the
 * state that returns. A dot or a left bracket is shifted instead, into a new state that keeps this
 * one as its predecessor.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TEllipsis;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TExtends;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * The bounds on DotT and ClassT let one predecessor play two roles each. The dot state must both
 * supply its token and accept a reduced qualified name, and the unrelated state must accept either
 * a class-or-interface name or an unrelated type, and the compiler checks both.
 */
class State815<DotT extends StateTDot&ReducePQualifiedName, ClassT extends ReducePClassOrInterfaceName&ReducePUnrelatedType> extends State implements StatePName, ReducePDim, ReduceLPDim { 
    /**
     * The name just read, as a list of identifiers, which getPName also hands out to states pushed
     * on top of this one.
     */
    final Parser.Data1<List<? extends TIdentifier>> symbol;
	/**
	 * The state holding the dot before the name; it feeds reduce38 and is forwarded to State83 and
	 * State987.
	 */
	final DotT dot;
	/**
	 * This and classOrInterface are the predecessor states that supply the type arguments and the
	 * outer name when the reduction is built.
	 */
	final StatePTypeArguments typeArgs;
	final StatePClassOrInterfaceName classOrInterface;
	/**
	 * The state below the whole construct; it receives the reduced name and chooses the next
	 * state.
	 */
	final ClassT unrelated;
	/**
	 * Only stores the links; no parsing happens until a token is dispatched to this state.
	 */
	State815(Parser.Data1<List<? extends TIdentifier>> symbol,DotT dot,StatePTypeArguments typeArgs,StatePClassOrInterfaceName classOrInterface,ClassT unrelated) {
		this.symbol=symbol;
		this.dot=dot;
		this.typeArgs=typeArgs;
		this.classOrInterface=classOrInterface;
		this.unrelated=unrelated;
	}
	/**
	 * States pushed after a dot, such as State83, call this to fetch the name when they reduce the
	 * PQualifiedName item.
	 */
	@Override
	public Parser.Data1<List<? extends TIdentifier>> getPName() {
		return symbol;
	}
	/**
	 * Reduce action shared by most cases below: reduce38 assembles outer name, type arguments, dot
	 * and this name into one PClassOrInterfaceName. shiftPClassOrInterfaceName on unrelated yields
	 * the goto state, and token.apply sends the same token to it, so the lookahead is not consumed
	 * here but is handled again one level down.
	 */
	@Override
	public State caseTPlug(final TPlug token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTComma(final TComma token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTColon(final TColon token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	/**
	 * A dot means the name continues, for example Outer<T>.a.b, so the dot is shifted. State83
	 * gets only this state and dot, which is what the PQualifiedName item needs.
	 */
	@Override
	public State caseTDot(final TDot token) { 
		return new State83(new Parser.Data1<>(token),this,dot); }
	@Override
	public State caseTXor(final TXor token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTInstanceof(final TInstanceof token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	/**
	 * An identifier ends the type, as in Outer<T>.Inner field, where the identifier is the
	 * declared name, so the reduction fires first.
	 */
	@Override
	public State caseTIdentifier(final TIdentifier token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTLt(final TLt token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTEq(final TEq token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTAndAnd(final TAndAnd token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	/**
	 * In Map<K, Outer<T>.Inner> the closing '>' belongs to the enclosing argument list, so the
	 * inner name must be reduced before that list is closed; TSshr and TUshr below reduce for the
	 * same reason when argument lists nest two or three deep.
	 */
	@Override
	public State caseTGt(final TGt token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTAnd(final TAnd token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	/**
	 * A bracket starts array dimensions for the PUnrelatedType item. The reduced dimension nodes
	 * come back through shiftPDim and shiftLPDim.
	 */
	@Override
	public State caseTLBracket(final TLBracket token) { 
		return new State312(new Parser.Data1<>(token),this); }
	@Override
	public State caseTEllipsis(final TEllipsis token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTRParen(final TRParen token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTSshr(final TSshr token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTUshr(final TUshr token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTRBrace(final TRBrace token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTOr(final TOr token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTOrOr(final TOrOr token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTNeq(final TNeq token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTSemicolon(final TSemicolon token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTExtends(final TExtends token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTRBracket(final TRBracket token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	@Override
	public State caseTQuestion(final TQuestion token) { 
		return token.apply(unrelated.shiftPClassOrInterfaceName(Parser.reduce38(classOrInterface.getPClassOrInterfaceName(),typeArgs.getPTypeArguments(),dot.getTDot(),symbol))); }
	/**
	 * Reached for any token without its own case here; it stops the parse with an error that
	 * reports the offending token's text and the fixed list of tokens the case methods above
	 * accept.
	 */
	@Override
	public State defaultToken(final Token token) { throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: '<[', ',', ':', '.', '^', 'instanceof', identifier, '<', '==', '&&', '>', '&', '[', '...', ')', '>>', '>>>', '}', '|', '||', '!=', ';', 'extends', ']' or '?'"); }
	/**
	 * After one dimension has been reduced, State313 keeps this state as its predecessor, so
	 * further dimensions can follow.
	 */
	@Override
	public State shiftPDim(final Parser.Data1<ABracketDim> node) { 
		return new State313(node,this); }
	/**
	 * Once the dimension list is complete, State987 receives every stored predecessor, so it can
	 * build the unrelated type from the outer name, type arguments, dot, this name and the
	 * dimensions.
	 */
	@Override
	public State shiftLPDim(final Parser.Data1<List<? extends ABracketDim>> node) { 
		return new State987<>(node,this,dot,typeArgs,classOrInterface,unrelated); }
	/**
	 * A constant token set, created once for the class and shared by every instance, that
	 * getValidLookahead reports as the tokens this state can take.
	 */
	private static final Lexer.TokenSet LOOKAHEAD=new Lexer.TokenSet(-1441151880758558721L,4503603503142711L);
	@Override
	Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
	/**
	 * Diagnostic text showing the symbols on the stack, the grammar items with '*' marking the
	 * parse position, and the shift or reduce action chosen for each token.
	 */
	@Override
	public String toString() { return "815 :  TClazz TIdentifier TLBrace PClassOrInterfaceName PTypeArguments TDot PName \n  [ PUnrelatedType = PClassOrInterfaceName PTypeArguments TDot PName * PDim+ ]\n  [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  [ PQualifiedName = PName * TDot TIdentifier ]\n  TPlug =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TComma =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TColon =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TDot =SHIFT=> 83 :  TPackage PName TDot \n  TXor =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TInstanceof =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TIdentifier =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TLt =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TEq =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TAndAnd =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TGt =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TAnd =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n  TEllipsis =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TRParen =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TSshr =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TUshr =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TRBrace =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TOr =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TOrOr =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TNeq =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TSemicolon =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TExtends =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TRBracket =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n  TQuestion =REDUCE=> [ PClassOrInterfaceName = PClassOrInterfaceName PTypeArguments TDot PName * ]\n"; }
}
