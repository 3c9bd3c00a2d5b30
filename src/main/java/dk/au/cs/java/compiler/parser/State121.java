/*
 * Parser state entered once a field declaration (PFieldDecl) has been recognised right after the
 * opening brace of a class body, as the stack prefix in toString shows. It only reduces. On each
 * of the thirty accepted lookahead tokens, it turns the held field list into a PClassMemberDecl
 * with Parser.reduce94. It then asks the state beneath it, reduceClassMemberDecl, which state
 * comes next, and hands the same token on to that state. Any other token is rejected by throwing a
 * Parser.ErrorException that names the expected tokens.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AFieldDecl;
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
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TLt;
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
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State121 extends State implements StatePFieldDecl
{
    /**
     * Semantic value of the PFieldDecl this state was entered on: a Parser.Data1 wrapping a list
     * of AFieldDecl nodes, which reduce94 consumes to build the class member.
     */
    final Parser.Data1<List<? extends AFieldDecl>> symbol;
	/**
	 * The state beneath this one on the stack. Its shiftPClassMemberDecl acts as the goto on
	 * PClassMemberDecl and returns the state to continue in. Because it is given at construction,
	 * the reduction never has to search the stack for its target.
	 */
	final ReducePClassMemberDecl reduceClassMemberDecl;

    State121(
        Parser.Data1<List<? extends AFieldDecl>> symbol,
		ReducePClassMemberDecl reduceClassMemberDecl)
    {
        this.symbol = symbol;
		this.reduceClassMemberDecl = reduceClassMemberDecl;
    }

	/**
	 * Satisfies StatePFieldDecl, so a state that holds this one through that interface can read
	 * the field list without knowing this concrete class.
	 */
	public Parser.Data1<List<? extends AFieldDecl>> getPFieldDecl()
	{
		return symbol;
	}

    /**
     * Every case method below repeats this action. reduce94 builds the member from symbol,
     * reduceClassMemberDecl yields the goto state, and token.apply sends this same token on to
     * that state. The reduction shifts nothing, so the token is still waiting to be matched. The
     * cases must stay identical because the item has one completed rule and toString lists only
     * REDUCE actions.
     */
    public State caseTClazz(TClazz token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    /**
     * '{' is an accepted lookahead, so a brace that opens the next member also ends the current
     * field declaration.
     */
    public State caseTLBrace(TLBrace token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTComplement(TComplement token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTStrictfp(TStrictfp token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTSynchronized(TSynchronized token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTIdentifier(TIdentifier token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTPublic(TPublic token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTLt(TLt token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTNative(TNative token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTFinal(TFinal token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTBoolean(TBoolean token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTLong(TLong token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTEnum(TEnum token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTShort(TShort token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTAbstract(TAbstract token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTAt(TAt token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTPrivate(TPrivate token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTInt(TInt token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTFloat(TFloat token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTInterface(TInterface token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTVolatile(TVolatile token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTStatic(TStatic token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTChar(TChar token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTProtected(TProtected token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    /**
     * '}' is accepted too, so a field that is the last member is reduced the same way before the
     * closing brace is handled by the state the goto leads to.
     */
    public State caseTRBrace(TRBrace token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTDouble(TDouble token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTByte(TByte token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    /**
     * ';' is accepted, so an empty member written right after the field reduces the field first.
     */
    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTTransient(TTransient token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    public State caseTVoid(TVoid token)
    {
        return token.apply(reduceClassMemberDecl.shiftPClassMemberDecl(Parser.reduce94(symbol)));
    }

    /**
     * Reached for any token without its own case. The message lists the same thirty tokens in the
     * same order as the case methods, so adding or removing a case means changing this text,
     * LOOKAHEAD and toString together.
     */
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
    }

    /**
     * Returns the shared static set of tokens this state accepts, which is the data form of the
     * case methods above.
     */
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Built once from two long masks whose bit layout belongs to Lexer.TokenSet. Being static and
     * final, it is shared by every instance of this state.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x33ffffffffffffffL, 0x0010000000000891L);

    /**
     * Debug description. The first line shows the stack prefix the state assumes, then comes the
     * item with * marking the parse position at the end of the rule, then one REDUCE line for each
     * lookahead.
     */
    public String toString()
    {
        return ""
    + "121 :  TClazz TIdentifier TLBrace PFieldDecl \n"
    + "  [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TClazz =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TLBrace =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TComplement =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TStrictfp =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TSynchronized =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TIdentifier =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TPublic =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TLt =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TNative =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TFinal =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TBoolean =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TLong =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TEnum =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TShort =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TAbstract =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TAt =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TPrivate =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TInt =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TFloat =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TInterface =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TVolatile =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TStatic =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TChar =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TProtected =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TRBrace =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TDouble =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TByte =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TSemicolon =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TTransient =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n"
    + "  TVoid =REDUCE=> [ PClassMemberDecl = PFieldDecl * ]\n";
    }
}
