/*
 * Parser state reached after a field's type and its first declarator, deciding between ending the
 * field declaration and continuing with more declarators. A ',' shifts to State559 to start an
 * extra declarator, and a ';' shifts to State558. Once extra declarators are reduced, they come
 * back here through the two shift methods. A single extra declarator leads to State560, and the
 * list of them leads to State561.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State310 extends State implements StatePFieldDeclarator, ReduceLPFieldDeclaratorAdditional, ReducePFieldDeclaratorAdditional
{
	/**
	 * Identifier, bracket dimensions and expression of the first declarator, held as one Data3.
	 */
	final Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> symbol;
	/**
	 * The type state and the field-declaration receiver are not used here. They are passed on to
	 * State558 and State561, the states that finish the declaration.
	 */
	final StatePType typeState;
	final ReducePFieldDecl fieldDeclReduce;

	State310(Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> symbol, StatePType typeState, ReducePFieldDecl fieldDeclReduce)
	{
		this.symbol = symbol;
		this.typeState = typeState;
		this.fieldDeclReduce = fieldDeclReduce;
	}

	@Override
	public Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> getPFieldDeclarator()
	{
		return this.symbol;
	}

	@Override
	public State caseTComma(TComma token)
	{
		return new State559(new Parser.Data1<TComma>(token), this);
	}

	@Override
	public State caseTSemicolon(TSemicolon token)
	{
		return new State558(new Parser.Data1<TSemicolon>(token), this, this.typeState, this.fieldDeclReduce);
	}

	@Override
	public State defaultToken(Token token)
	{
		throw new Parser.ErrorException(token, new StringBuilder()
			.append("Unexpected token ")
			.append(token.getText())
			.append(" expecting: ',' or ';'")
			.toString());
	}

	/**
	 * Taking the list of extra declarators moves to State561 with the same context as the ';'
	 * path, so both forms of the field declaration end at the same receiver.
	 */
	@Override
	public State shiftLPFieldDeclaratorAdditional(Parser.Data1<List<? extends AFieldDecl>> node)
	{
		return new State561<>(node, this, this.typeState, this.fieldDeclReduce);
	}

	@Override
	public State shiftPFieldDeclaratorAdditional(Parser.Data1<AFieldDecl> node)
	{
		return new State560(node, this);
	}

	@Override
	Lexer.TokenSet getValidLookahead()
	{
		return LOOKAHEAD;
	}

	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 3L);

	@Override
	public String toString()
	{
		return "310 : " + " TClazz TIdentifier TLBrace PType PFieldDeclarator \n" +
			"  [ PFieldDecl = PType PFieldDeclarator * TSemicolon ]\n" +
			"  [ PFieldDecl = PType PFieldDeclarator * PFieldDeclaratorAdditional+ TSemicolon ]\n" +
			"  TComma =SHIFT=> 559 : " + " TClazz TIdentifier TLBrace PType PFieldDeclarator TComma \n" +
			"  TSemicolon =SHIFT=> 558 : " + " TClazz TIdentifier TLBrace PType PFieldDeclarator TSemicolon \n";
	}
}
