/*
 * Parser state reached after a comma and an identifier inside a bracketed attribute list, holding
 * links to the earlier stack entries it will need. An '=' shifts to State84, while ']' or ','
 * reduce PAList = PAList ',' PId through Parser.reduce25, hand the result to the goto target, and
 * then re-apply the same token there. When a later PAEq reduction reports back through shiftPAEq,
 * parsing continues in State101. Any other token raises Parser.ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.Token;

/*
 *  96 :  TGraph PId TLBrace TGraph TLBracket PAList TComma PId 
 *    [ PAList = PAList TComma PId * PAEq ]
 *    [ PAList = PAList TComma PId * ]
 *    TEq =SHIFT=> 84
 *    TRBracket =REDUCE=> [ PAList = PAList TComma PId * ]
 *    TComma =REDUCE=> [ PAList = PAList TComma PId * ]
 */
@SuppressWarnings("all")
class State96 extends State implements StatePId, ReducePAEq
{
	/**
	 * The identifier just shifted, which getPId also returns to later states.
	 */
	final Parser.Data1<PId> symbol;
	final StateTComma tComma;
	final StatePAList paList;
	/**
	 * Goto target that receives the rebuilt PAList after either reduction.
	 */
	final ReducePAList reducePAList;
	State96(Parser.Data1<PId> symbol, StateTComma tComma, StatePAList paList, ReducePAList reducePAList) {
		this.symbol=symbol;
		this.tComma=tComma;
		this.paList=paList;
		this.reducePAList=reducePAList;
	}
	@Override
	public Parser.Data1<PId> getPId() {
		return this.symbol;
	}
	@Override
	public State caseTEq(TEq node) {
		// Shift: the '=' is wrapped and this state is passed along, so the states that follow can
		// reach back to it.
		return new State84(new Parser.Data1<TEq>(node),this);
	}
	@Override
	public State caseTRBracket(TRBracket node) {
		// The reduction does not consume the ']'. The list is rebuilt from the three stack entries
		// in grammar order (list, comma, id) and given to the goto target, and the token is then
		// applied to the state that target returns.
		return node.apply(this.reducePAList.shiftPAList(Parser.reduce25(this.paList.getPAList(),this.tComma.getTComma(),this.symbol)));
	}
	@Override
	public State caseTComma(TComma node) {
		// A comma reduces the same way, so the list so far is closed before the next entry starts.
		return node.apply(this.reducePAList.shiftPAList(Parser.reduce25(this.paList.getPAList(),this.tComma.getTComma(),this.symbol)));
	}
	@Override
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node,"Unexpected token "+node.getText()+" expecting: '=', ']' or ','");
	}
	@Override
	public State shiftPAEq(Parser.Data1<PId> data) {
		// Receives the reduced PAEq value. State101 gets it plus every stack link held here, so it
		// can later reduce the longer PAList form.
		return new State101(data,this,this.tComma,this.paList,this.reducePAList);
	}
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	/**
	 * Fixed token set that getValidLookahead reports for this state.
	 */
	private static final Lexer.TokenSet LOOKAHEAD=new Lexer.TokenSet(0x19007);
	@Override
	public String toString() {
		// Debug text echoing the stack prefix, the items and the actions of this state.
		StringBuilder builder=new StringBuilder();
		builder.append("96 : ");
		builder.append(" TGraph");
		builder.append(" PId");
		builder.append(" TLBrace");
		builder.append(" TGraph");
		builder.append(" TLBracket");
		builder.append(" PAList");
		builder.append(" TComma");
		builder.append(" PId");
		builder.append(" ");
		builder.append("\n  [ PAList = PAList TComma PId * PAEq ]");
		builder.append("\n  [ PAList = PAList TComma PId * ]");
		builder.append("\n  TEq =SHIFT=> 84");
		builder.append(" : ");
		builder.append(" TGraph");
		builder.append(" PId");
		builder.append(" TLBrace");
		builder.append(" TGraph");
		builder.append(" TLBracket");
		builder.append(" PId");
		builder.append(" TEq");
		builder.append(" ");
		builder.append("\n  TRBracket =REDUCE=> [ PAList = PAList TComma PId * ]");
		builder.append("\n  TComma =REDUCE=> [ PAList = PAList TComma PId * ]");
		builder.append("\n");
		return builder.toString();
	}
}
