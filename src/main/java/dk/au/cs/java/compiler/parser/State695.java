/*
 * Parser state inside a conditional expression after the condition, '?' and the true branch have
 * been read; only ':' may come next. On ':' it shifts to a state that carries all of these pieces
 * forward, so the whole conditional can be reduced once the false branch has been parsed.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.Token;

@SuppressWarnings("cast")
class State695 extends State implements StatePExp
{
	/**
	 * The true branch; later states read it back through getPExp.
	 */
	final Parser.Data1<PExp> value;
	final StateTQuestion question;
	final StatePShortOrExpNn shortOrExp;
	final ReducePConditionalExpNn reducer;

	
	State695(Parser.Data1<PExp> value, StateTQuestion question, StatePShortOrExpNn shortOrExp, ReducePConditionalExpNn reducer)
	{
		this.value = value;
		this.question = question;
		this.shortOrExp = shortOrExp;
		this.reducer = reducer;
	}


	@Override
	public Parser.Data1<PExp> getPExp()
	{
		return this.value;
	}
	
	
	@Override
	public State caseTColon(TColon token)
	{
		// Hands this state, the '?' holder, the condition's state and the reducer on unchanged;
		// nothing is reduced yet because the rule is not complete until the false branch is read.
		return new State890(new Parser.Data1<TColon>(token), this, this.question, this.shortOrExp, this.reducer);
	}


	@Override
	public State defaultToken(Token token)
	{
		// Any other token, even ')' or ';', is an error here, because a '?' without its ':' cannot
		// be completed.
		throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ':'");
	}


	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L,512L);



	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("695 : ");
		sb.append(" TAt");
		sb.append(" PName");
		sb.append(" TLParen");
		sb.append(" PShortOrExpNn");
		sb.append(" TQuestion");
		sb.append(" PExp");
		sb.append(" ");
		sb.append("\n");

		sb.append("  ");
		sb.append("[ PConditionalExpNn = PShortOrExpNn TQuestion PExp * TColon PConditionalExp ]");
		sb.append("\n");

		sb.append("  ");
		sb.append("TColon");
		sb.append(" =SHIFT=> ");
		sb.append("890 : ");
		sb.append(" TAt");
		sb.append(" PName");
		sb.append(" TLParen");
		sb.append(" PShortOrExpNn");
		sb.append(" TQuestion");
		sb.append(" PExp");
		sb.append(" TColon");
		sb.append(" ");
		sb.append("\n");
		return sb.toString();
	}
}
