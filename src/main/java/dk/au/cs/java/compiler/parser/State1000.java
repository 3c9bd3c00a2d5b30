/*
 * Parser state reached once a field declaration has been read in full: modifiers, a type, a first
 * declarator, one or more further declarators and the closing semicolon, as the item set in
 * toString shows. Its fields hold the predecessor states that carry each part of that declaration,
 * so together they act as the parse stack for this rule. Every accepted lookahead token triggers
 * the same reduction. Parser.reduce97 combines the five parts, reduceFieldDecl picks the next
 * state from the result, and the token is then replayed into that state. Any other token raises a
 * parse error.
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

/**
 * Implements StateTSemicolon because this is the state that holds the semicolon token, and
 * getTSemicolon is the way that token is read back.
 */
class State1000 extends State implements StateTSemicolon
{
    /**
     * The semicolon token that ended the declaration, wrapped in Parser.Data1; it is the last
     * argument passed to reduce97.
     */
    final Parser.Data1<TSemicolon> symbol;
    /**
     * State below this one that holds the list of additional declarators, the part the rule writes
     * as PFieldDeclaratorAdditional+, so it needs at least one.
     */
    final StateLPFieldDeclaratorAdditional fieldDeclaratorAdditional;
    /**
     * State holding the first declarator, which was read before the additional ones.
     */
    final StatePFieldDeclarator fieldDeclarator;
    /**
     * State holding the declared type.
     */
    final StatePType type;
    /**
     * State holding the modifier list; it is the deepest symbol of this rule.
     */
    final StateLPModifier modifier;
    /**
     * State beneath the modifier list, where the parser continues once the five symbols are
     * reduced; its shiftPFieldDecl chooses the state that follows a finished field declaration.
     */
    final ReducePFieldDecl reduceFieldDecl;

    /**
     * Only links this state to its predecessors; nothing is checked, so callers must pass the
     * states that really hold each part, or reduce97 receives mismatched values.
     */
    State1000(final Parser.Data1<TSemicolon> symbol, final StateLPFieldDeclaratorAdditional fieldDeclaratorAdditional, final StatePFieldDeclarator fieldDeclarator, final StatePType type, final StateLPModifier modifier, final ReducePFieldDecl reduceFieldDecl)
    {
        this.symbol = symbol;
        this.fieldDeclaratorAdditional = fieldDeclaratorAdditional;
        this.fieldDeclarator = fieldDeclarator;
        this.type = type;
        this.modifier = modifier;
        this.reduceFieldDecl = reduceFieldDecl;
    }

    /**
     * Returns the stored semicolon unchanged, as StateTSemicolon requires.
     */
    @Override
    public Parser.Data1<TSemicolon> getTSemicolon()
    {
        return symbol;
    }

    /**
     * Reduce on 'class'. The parts are read from the predecessor states in rule order (modifiers,
     * type, first declarator, additional declarators, semicolon) and passed to reduce97, and its
     * node goes to reduceFieldDecl.shiftPFieldDecl. The state that comes back is then given the
     * same token through token.apply. So 'class' is not consumed here but handled by the state
     * after the reduction. For example, in input such as 'private int a, b; class', the 'class'
     * takes this path.
     */
    @Override
    public State caseTClazz(final TClazz token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    /**
     * '{' reduces the same way: the declaration ends, and the brace is replayed into the following
     * state instead of being shifted here.
     */
    @Override
    public State caseTLBrace(final TLBrace token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTComplement(final TComplement token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTStrictfp(final TStrictfp token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTSynchronized(final TSynchronized token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    /**
     * An identifier after the semicolon also just ends the declaration; this state looks at only
     * one token, and the replayed identifier is interpreted by the state that follows.
     */
    @Override
    public State caseTIdentifier(final TIdentifier token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTPublic(final TPublic token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    /**
     * '<' likewise reduces first, and the state reached after shiftPFieldDecl decides what it
     * begins.
     */
    @Override
    public State caseTLt(final TLt token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTNative(final TNative token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTFinal(final TFinal token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTBoolean(final TBoolean token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTLong(final TLong token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTEnum(final TEnum token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTShort(final TShort token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTAbstract(final TAbstract token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    /**
     * '@' follows the same reduce-then-replay path as every other case method in this class; none
     * of them shifts a token.
     */
    @Override
    public State caseTAt(final TAt token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTPrivate(final TPrivate token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    /**
     * For 'int' after 'private int a, b;', the first declaration is reduced and 'int' is left for
     * the next parse step.
     */
    @Override
    public State caseTInt(final TInt token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTFloat(final TFloat token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTInterface(final TInterface token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTVolatile(final TVolatile token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    /**
     * A modifier such as 'static' ends the declaration without being attached to it; the replayed
     * token is read as the start of whatever comes next.
     */
    @Override
    public State caseTStatic(final TStatic token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTChar(final TChar token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTProtected(final TProtected token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    /**
     * '}' after, for instance, 'public long x, y;' reduces the field declaration here; the brace
     * itself is handled only after the reduction, by the state returned from shiftPFieldDecl.
     */
    @Override
    public State caseTRBrace(final TRBrace token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTDouble(final TDouble token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTByte(final TByte token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    /**
     * A second ';' reduces the finished declaration first, so 'static int a, b;;' yields one field
     * declaration before the extra semicolon is examined by the next state; the stored semicolon
     * is the first one, not this token.
     */
    @Override
    public State caseTSemicolon(final TSemicolon token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTTransient(final TTransient token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    @Override
    public State caseTVoid(final TVoid token)
    {
        return token.apply(reduceFieldDecl.shiftPFieldDecl(Parser.reduce97(modifier.getLPModifier(), type.getPType(), fieldDeclarator.getPFieldDeclarator(), fieldDeclaratorAdditional.getLPFieldDeclaratorAdditional(), symbol)));
    }

    /**
     * Any token without a case method ends up here and aborts parsing with a
     * Parser.ErrorException. The message names the token's text and the tokens this state accepts.
     * No reduction runs, so no field declaration is built. The expected-token list in the message
     * is written out by hand and must match the case methods.
     */
    @Override
    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token, new StringBuilder("Unexpected token ").append(token.getText()).append(" expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'").toString());
    }

    /**
     * Returns the shared LOOKAHEAD set rather than building a set on each call.
     */
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Built once when the class loads, from two long values, and shared by every instance of this
     * state.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);

    /**
     * Describes this state for debugging: its stack of symbols, its single item with the dot after
     * TSemicolon, and the REDUCE action for each accepted token. It has no effect on parsing.
     */
    @Override
    public String toString()
    {
        return "1000 :  TClazz TIdentifier TLBrace PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon \n  [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TClazz =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TLBrace =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TComplement =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TStrictfp =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TSynchronized =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TIdentifier =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TPublic =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TLt =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TNative =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TFinal =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TBoolean =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TLong =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TEnum =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TShort =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TAbstract =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TAt =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TPrivate =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TInt =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TFloat =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TInterface =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TVolatile =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TStatic =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TChar =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TProtected =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TRBrace =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TDouble =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TByte =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TSemicolon =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TTransient =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n  TVoid =REDUCE=> [ PFieldDecl = PModifier+ PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n";
    }
}
