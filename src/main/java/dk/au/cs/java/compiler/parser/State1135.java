/*
 * Completes an annotation type element declaration of the form type, name, '(', ')' and ';' once
 * the semicolon has been shifted. Every token this state accepts triggers the same reduction.
 * Parser.reduce214 gathers the type, identifier and both parentheses from the chain of predecessor
 * states, along with this state's own semicolon, and builds one PAnnotationTypeElementDecl. The
 * result goes to the reduce state's goto method, and the lookahead token is then dispatched again
 * to the state that comes back. Any other token raises a parse error listing the accepted tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TAbstract;
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TClazz;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TEnum;
import dk.au.cs.java.compiler.node.TFinal;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TInterface;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TNative;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.Token;

/**
 * Parse state whose item has the dot at the very end, so it never shifts and only reduces. The
 * accepted lookaheads are the tokens that can begin the next element or close the enclosing body
 * with '}'.
 */
class State1135
extends State
implements StateTSemicolon
{
	/**
	 * The ';' token that was just shifted, wrapped in the parser's single-value holder; it becomes
	 * the last component of the reduced declaration.
	 */
	final Parser.Data1<TSemicolon> symbol;
	/**
	 * These four fields and the one below point back along the parse stack to the states holding
	 * the earlier symbols of the rule. Each is read only through its getter at reduction time, so
	 * the stack is a linked chain of state objects rather than an array.
	 */
	final StateTRParen rParen;
	final StateTLParen lParen;
	final StateTIdentifier identifier;
	final StatePType type;
	/**
	 * The state that was current before the declaration began; its shiftPAnnotationTypeElementDecl
	 * performs the goto on the reduced nonterminal and returns the next state.
	 */
	final ReducePAnnotationTypeElementDecl reduce;
	
	/**
	 * Built by the state that shifts the ';'. It passes its own predecessors through, so this
	 * state sees the whole rule without walking the stack itself.
	 */
	State1135(Parser.Data1<TSemicolon> symbol, StateTRParen rParen, StateTLParen lParen,
			StateTIdentifier identifier, StatePType type,
			ReducePAnnotationTypeElementDecl reduce)
	{
		this.symbol = symbol;
		this.rParen = rParen;
		this.lParen = lParen;
		this.identifier = identifier;
		this.type = type;
		this.reduce = reduce;
	}
	
	/**
	 * Exposes the held semicolon through the StateTSemicolon interface, so any state that keeps
	 * this one as a predecessor can read it.
	 */
	public Parser.Data1<TSemicolon> getTSemicolon() { return this.symbol; }
	
	/**
	 * Reduce-then-retry, shared by every case method here. Evaluation runs innermost first: the
	 * getters fetch the symbols, reduce214 builds the declaration node, the goto returns the
	 * follow-on state, and token.apply passes this same TClazz to that state. For input such as
	 * "int x(); class C {}", this state sees 'class', reduces "int x();", and the goto state then
	 * handles 'class' as the start of the next member, so the token is not consumed here.
	 */
	public State caseTClazz(TClazz token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTComplement(TComplement token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTStrictfp(TStrictfp token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTSynchronized(TSynchronized token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	/**
	 * An identifier can start the next element's type, so it is a valid lookahead here. The
	 * declaration is reduced first, and the identifier is left for the goto state.
	 */
	public State caseTIdentifier(TIdentifier token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTPublic(TPublic token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTNative(TNative token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTFinal(TFinal token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTBoolean(TBoolean token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTLong(TLong token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTEnum(TEnum token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTShort(TShort token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTAbstract(TAbstract token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	/**
	 * '@' after the semicolon belongs to whatever follows, such as an annotation on the next
	 * element. It only selects the reduction and is then replayed unchanged.
	 */
	public State caseTAt(TAt token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTPrivate(TPrivate token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTInt(TInt token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTFloat(TFloat token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTInterface(TInterface token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTVolatile(TVolatile token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTStatic(TStatic token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTChar(TChar token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTProtected(TProtected token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	/**
	 * '}' ends the enclosing body. The last element is reduced here, and the closing brace is
	 * handled by the state returned from the goto, not by this state.
	 */
	public State caseTRBrace(TRBrace token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTDouble(TDouble token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTByte(TByte token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	/**
	 * A further ';' directly after the declaration is also accepted as lookahead. It reduces the
	 * finished element, and the extra semicolon is left for the goto state to interpret.
	 */
	public State caseTSemicolon(TSemicolon token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
	public State caseTTransient(TTransient token)
	{
		return (token.apply(this.reduce.shiftPAnnotationTypeElementDecl(Parser.reduce214(this.type.getPType(), this.identifier.getTIdentifier(), this.lParen.getTLParen(), this.rParen.getTRParen(), this.symbol))));
	}
	
    /**
     * Reached for any token without an overriding case method, for example '(' or '='. Parsing
     * stops with an ErrorException that reports the token's text. The quoted list should name
     * exactly the tokens handled above, or error messages will mislead.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', '~', 'strictfp', 'synchronized', identifier, 'public', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';' or 'transient'");
    }
    
    /**
     * Returns the set of tokens this state can act on, matching the case methods above.
     */
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    
    /**
     * Token membership is encoded as two bit words built once per class; each bit corresponds to a
     * token kind in the lexer's numbering.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
            	0x23FFFFFFFFFFFFFFL,
            	0x0010000000000881L);
    
    /**
     * Debug description: the state number, the symbols on the stack, the item with '*' marking the
     * dot, and the action taken for each lookahead.
     */
    public String toString() {
    	return "" + 1135 + " : " +
			" TAt TInterface TIdentifier TLBrace PType TIdentifier TLParen TRParen TSemicolon \n" +
			
			"  [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TClazz =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TComplement =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TStrictfp =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TSynchronized =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TIdentifier =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TPublic =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TNative =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TFinal =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TBoolean =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TLong =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TEnum =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TShort =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TAbstract =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TAt =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TPrivate =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TInt =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TFloat =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TInterface =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TVolatile =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TStatic =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TChar =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TProtected =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TRBrace =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TDouble =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TByte =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TSemicolon =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n" +
			"  TTransient =REDUCE=> [ PAnnotationTypeElementDecl = PType TIdentifier TLParen TRParen TSemicolon * ]\n";
    }
}
