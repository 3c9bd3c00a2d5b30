/*
 * Parser state reached after '=' and an identifier, which finishes an attribute's value part. On
 * ']' or ',' it reduces PAEq = TEq PId via Parser.reduce27, passes the result to the ReducePAEq
 * target's shiftPAEq, and re-applies the token to the state that call returns. It has no shift
 * action, so every other token raises Parser.ErrorException, whose message lists the two accepted
 * tokens.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.Token;

/*
 *  97 :  TGraph PId TLBrace TGraph TLBracket PId TEq PId 
 *    [ PAEq = TEq PId * ]
 *    TRBracket =REDUCE=> [ PAEq = TEq PId * ]
 *    TComma =REDUCE=> [ PAEq = TEq PId * ]
 */
@SuppressWarnings("all")
class State97 extends State implements StatePId
{
	final Parser.Data1<PId> symbol;
	final StateTEq tEq;
	/**
	 * State that requested the PAEq. It decides which state follows once the value is reduced.
	 */
	final ReducePAEq reducePAEq;
	State97(Parser.Data1<PId> symbol, StateTEq tEq, ReducePAEq reducePAEq) {
		this.symbol=symbol;
		this.tEq=tEq;
		this.reducePAEq=reducePAEq;
	}
	@Override
	public Parser.Data1<PId> getPId() {
		return this.symbol;
	}
	@Override
	public State caseTRBracket(TRBracket node) {
		// The ']' is not consumed here: the '=' entry is read from tEq and joined with the
		// identifier, and the bracket is then handled by the resulting state.
		return node.apply(this.reducePAEq.shiftPAEq(Parser.reduce27(this.tEq.getTEq(),this.symbol)));
	}
	@Override
	public State caseTComma(TComma node) {
		return node.apply(this.reducePAEq.shiftPAEq(Parser.reduce27(this.tEq.getTEq(),this.symbol)));
	}
	@Override
	public State defaultToken(Token node) {
		throw new Parser.ErrorException(node,"Unexpected token "+node.getText()+" expecting: ']' or ','");
	}
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	/**
	 * Fixed token set returned as this state's valid lookahead.
	 */
	private static final Lexer.TokenSet LOOKAHEAD=new Lexer.TokenSet(0x9007);
	@Override
	public String toString() {
		StringBuilder builder=new StringBuilder();
		builder.append("97 : ");
		builder.append(" TGraph");
		builder.append(" PId");
		builder.append(" TLBrace");
		builder.append(" TGraph");
		builder.append(" TLBracket");
		builder.append(" PId");
		builder.append(" TEq");
		builder.append(" PId");
		builder.append(" ");
		builder.append("\n  [ PAEq = TEq PId * ]");
		builder.append("\n  TRBracket =REDUCE=> [ PAEq = TEq PId * ]");
		builder.append("\n  TComma =REDUCE=> [ PAEq = TEq PId * ]");
		builder.append("\n");
		return builder.toString();
	}
}
