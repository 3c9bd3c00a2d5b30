/*
 * Parser state reached after a whole bracketed attribute group that follows an existing attribute
 * list. On ';' or '[' it reduces PAttrList = PAttrList '[' PAList ']' with Parser.reduce20, gives
 * the result to reducePAttrList, and lets the returned state handle the same token. A '['
 * therefore starts another bracket group only after the older groups have been folded into one
 * list. Any other token throws Parser.ErrorException.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.Token;

/*
 *  98 :  TGraph PId TLBrace TGraph PAttrList TLBracket PAList TRBracket 
 *    [ PAttrList = PAttrList TLBracket PAList TRBracket * ]
 *    TSemicolon =REDUCE=> [ PAttrList = PAttrList TLBracket PAList TRBracket * ]
 *    TLBracket =REDUCE=> [ PAttrList = PAttrList TLBracket PAList TRBracket * ]
 */
@SuppressWarnings("all")
class State98 extends State implements StateTRBracket
{
	final Parser.Data1<TRBracket> symbol;
	final StatePAList paList;
	final StateTLBracket tLBracket;
	final StatePAttrList pAttrList;
	final ReducePAttrList reducePAttrList;
	/**
	 * Arguments come nearest-first (the ']' down to the older list), while reduce20 reads them
	 * back in left-to-right grammar order.
	 */
	State98(Parser.Data1<TRBracket> symbol, StatePAList paList, StateTLBracket tLBracket, StatePAttrList pAttrList, ReducePAttrList reducePAttrList) {
		this.symbol=symbol;
		this.paList=paList;
		this.tLBracket=tLBracket;
		this.pAttrList=pAttrList;
		this.reducePAttrList=reducePAttrList;
	}
	@Override
	public Parser.Data1<TRBracket> getTRBracket() {
		return this.symbol;
	}
	@Override
	public State caseTSemicolon(TSemicolon node) {
		// Reduces the four stack entries into one attribute list. The ';' stays unconsumed and is
		// applied to the state the goto target returns.
		return node.apply(this.reducePAttrList.shiftPAttrList(Parser.reduce20(this.pAttrList.getPAttrList(),this.tLBracket.getTLBracket(),this.paList.getPAList(),this.symbol)));
	}
	@Override
	public State caseTLBracket(TLBracket node) {
		// A further '[' reduces the same way, so each group is merged before the next one opens.
		return node.apply(this.reducePAttrList.shiftPAttrList(Parser.reduce20(this.pAttrList.getPAttrList(),this.tLBracket.getTLBracket(),this.paList.getPAList(),this.symbol)));
	}
	@Override
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node,"Unexpected token "+node.getText()+" expecting: ';' or '['");
	}
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	/**
	 * Fixed lookahead set for this state.
	 */
	private static final Lexer.TokenSet LOOKAHEAD=new Lexer.TokenSet(0x4807);
	@Override
	public String toString() {
		StringBuilder builder=new StringBuilder();
		builder.append("98 : ");
		builder.append(" TGraph");
		builder.append(" PId");
		builder.append(" TLBrace");
		builder.append(" TGraph");
		builder.append(" PAttrList");
		builder.append(" TLBracket");
		builder.append(" PAList");
		builder.append(" TRBracket");
		builder.append(" ");
		builder.append("\n  [ PAttrList = PAttrList TLBracket PAList TRBracket * ]");
		builder.append("\n  TSemicolon =REDUCE=> [ PAttrList = PAttrList TLBracket PAList TRBracket * ]");
		builder.append("\n  TLBracket =REDUCE=> [ PAttrList = PAttrList TLBracket PAList TRBracket * ]");
		builder.append("\n");
		return builder.toString();
	}
}
