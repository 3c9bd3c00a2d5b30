/*
 * Reduces a completed field declaration in an LR parse: once the type, the first declarator, one
 * or more additional declarators and the closing semicolon are on the stack, every lookahead in
 * the accepted set triggers the same reduction. The pieces are fetched from earlier states held as
 * fields, combined by Parser.reduce98 into a PFieldDecl, and handed to the reducer's goto method.
 * The state that returns gets the same, still unconsumed, token through token.apply. Any other
 * token ends the parse with an error naming the expected tokens.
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
 * Parser state for the item "PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+
 * TSemicolon *", the point where the whole right-hand side has been read. It also implements
 * StateTSemicolon so that a later state holding it as a predecessor can read the semicolon back.
 */
class State809 extends State implements StateTSemicolon {
    /**
     * The semicolon just shifted; it is the last argument to reduce98, matching its place at the
     * end of the rule.
     */
    final Parser.Data1<TSemicolon> symbol;
    /**
     * Predecessor state holding the list of additional declarators; read through
     * getLPFieldDeclaratorAdditional at reduce time.
     */
    final StateLPFieldDeclaratorAdditional additionalState;
    /**
     * Predecessor state holding the first declarator that follows the type.
     */
    final StatePFieldDeclarator declaratorState;
    /**
     * Predecessor state holding the declared type, the first element of the rule's right-hand
     * side.
     */
    final StatePType typeState;
    /**
     * State that existed before the field declaration began; its shiftPFieldDecl picks the state
     * to enter once the PFieldDecl has been built.
     */
    final dk.au.cs.java.compiler.parser.ReducePFieldDecl reducer;

    /**
     * Only stores the references; no reduction runs until a lookahead token arrives in one of the
     * case methods.
     */
    State809(Parser.Data1<TSemicolon> symbol, StateLPFieldDeclaratorAdditional additionalState, StatePFieldDeclarator declaratorState, StatePType typeState, dk.au.cs.java.compiler.parser.ReducePFieldDecl reducer) {
        this.symbol = symbol;
        this.additionalState = additionalState;
        this.declaratorState = declaratorState;
        this.typeState = typeState;
        this. reducer = reducer;
    }

    /**
     * Exposes the semicolon to any state that is built on top of this one.
     */
    @Override
    public Parser.Data1<TSemicolon> getTSemicolon() {
        return symbol;
    }

/**
 * Reduce on 'class': the arguments go to reduce98 in rule order (type, declarator, additional
 * list, semicolon), the resulting PFieldDecl is passed to shiftPFieldDecl for the goto, and the
 * 'class' token is then applied to the returned state, because a reduction consumes no input. For
 * "int a, b;" followed by a nested "class", the three stacked values and the semicolon become one
 * PFieldDecl before the nested class is parsed.
 */
@Override
public State caseTClazz(TClazz token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

/**
 * A '{' after a field can start an initializer block, so the field must be closed before it is
 * read.
 */
@Override
public State caseTLBrace(TLBrace token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTComplement(TComplement token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTStrictfp(TStrictfp token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTSynchronized(TSynchronized token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

/**
 * An identifier can begin the next member's type, so the declaration just finished is reduced
 * first.
 */
@Override
public State caseTIdentifier(TIdentifier token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

/**
 * Modifiers such as 'public' open the next member; the same reduction runs before they are
 * processed.
 */
@Override
public State caseTPublic(TPublic token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

/**
 * '<' can start the type parameters of a generic method that follows the field.
 */
@Override
public State caseTLt(TLt token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTNative(TNative token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTFinal(TFinal token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTBoolean(TBoolean token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTLong(TLong token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTEnum(TEnum token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTShort(TShort token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTAbstract(TAbstract token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

/**
 * '@' can start an annotation on the next member.
 */
@Override
public State caseTAt(TAt token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTPrivate(TPrivate token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

/**
 * Primitive type keywords can begin the next field or method declaration.
 */
@Override
public State caseTInt(TInt token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTFloat(TFloat token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTInterface(TInterface token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTVolatile(TVolatile token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTStatic(TStatic token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTChar(TChar token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTProtected(TProtected token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

/**
 * '}' can end the enclosing body right after the field; reducing here lets the enclosing rule see
 * a complete PFieldDecl.
 */
@Override
public State caseTRBrace(TRBrace token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTDouble(TDouble token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTByte(TByte token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

/**
 * A second ';' is accepted as lookahead because Java allows an empty member right after a field
 * declaration.
 */
@Override
public State caseTSemicolon(TSemicolon token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

@Override
public State caseTTransient(TTransient token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

/**
 * 'void' can begin a method declaration after the field.
 */
@Override
public State caseTVoid(TVoid token) { return token.apply(reducer.shiftPFieldDecl(Parser.reduce98(typeState.getPType(),declaratorState.getPFieldDeclarator(),additionalState.getLPFieldDeclaratorAdditional(),symbol))); }

    /**
     * Reached for any token without a case above; the message lists the tokens the reductions
     * accept, in the order the case methods appear.
     */
    @Override   public State defaultToken(Token token) { throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + 
		" expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
    }
	/**
	 * Returns the shared set of token kinds this state can act on.
	 */
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	
	/**
	 * Built once as a static constant so every State809 instance shares the same set and
	 * getValidLookahead never allocates.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3746994889972252671L, 4503599627372689L);

    /**
     * Describes the item set and the reduce action per token for debugging; it has no effect on
     * parsing.
     */
    @Override public String toString() {
        return "809 :  TClazz TIdentifier TLBrace PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon \n" +
        "  [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TClazz =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TLBrace =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TComplement =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TStrictfp =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TSynchronized =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TIdentifier =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TPublic =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TLt =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TNative =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TFinal =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TBoolean =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TLong =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TEnum =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TShort =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TAbstract =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TAt =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TPrivate =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TInt =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TFloat =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TInterface =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TVolatile =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TStatic =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TChar =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TProtected =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TRBrace =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TDouble =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TByte =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TSemicolon =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TTransient =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" +
        "  TVoid =REDUCE=> [ PFieldDecl = PType PFieldDeclarator PFieldDeclaratorAdditional+ TSemicolon * ]\n" 
        ;
    }
}
