/*
 * Parser state holding a single import declaration that has just been recognised. It has one
 * action only: reduce the declaration to the one-or-more import list, push that onto the state
 * below through shiftLPImportDecl, and pass the current token to the state that results. All
 * eighteen accepted tokens take that path. They include 'import' for a further declaration, the
 * class and member modifiers, 'class', 'interface', 'enum', '@', ';' and EOF. Any other token
 * raises an error listing what was expected.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.EOF;
import dk.au.cs.java.compiler.node.PImportDecl;
import dk.au.cs.java.compiler.node.TAbstract;
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TClazz;
import dk.au.cs.java.compiler.node.TEnum;
import dk.au.cs.java.compiler.node.TFinal;
import dk.au.cs.java.compiler.node.TImport;
import dk.au.cs.java.compiler.node.TInterface;
import dk.au.cs.java.compiler.node.TNative;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.Token;

/**
 * Implements StatePImportDecl so the declaration can be read back through getPImportDecl wherever
 * this state is held as that interface type.
 */
class State22 extends State implements StatePImportDecl {
    /**
     * The declaration parsed just before this state was entered.
     */
    final Parser.Data1<PImportDecl> symbol;
    /**
     * State below this one; it must accept a shifted import-declaration list.
     */
    final ReduceLPImportDecl stack;

    State22(final Parser.Data1<PImportDecl> symbol, final ReduceLPImportDecl stack) {
        this.symbol = symbol;
        this.stack = stack;
    }


    @Override
    public Parser.Data1<PImportDecl> getPImportDecl() {
        return this.symbol;
    }


    @Override
    public State caseTClazz(final TClazz token) {
        // reduce661 builds the list symbol from the single declaration, and the shift returns the
        // next state. apply then hands the same 'class' token to that state, so the token is not
        // consumed here. The declaration is therefore closed off before the type declaration that
        // 'class' begins is parsed.
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTStrictfp(final TStrictfp token) {
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTSynchronized(final TSynchronized token) {
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTPublic(final TPublic token) {
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseEOF(final EOF token) {
        // At EOF the same reduction runs, so a source made only of imports still ends with the
        // list on the stack before end of input is handled.
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTNative(final TNative token) {
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTFinal(final TFinal token) {
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTEnum(final TEnum token) {
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTImport(final TImport token) {
        // A second 'import' does not shift here. The first declaration is reduced to a list first,
        // and the state reached after that push deals with the new declaration.
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTAbstract(final TAbstract token) {
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTAt(final TAt token) {
        // '@' reduces like the modifiers, so the import list is complete before any annotation
        // after it is parsed.
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTPrivate(final TPrivate token) {
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTInterface(final TInterface token) {
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTVolatile(final TVolatile token) {
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTStatic(final TStatic token) {
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTProtected(final TProtected token) {
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTSemicolon(final TSemicolon token) {
        // A ';' after an import is handled the same way: the reduction runs first, and then the
        // next state processes the semicolon.
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State caseTTransient(final TTransient token) {
        return token.apply(stack.shiftLPImportDecl(Parser.reduce661(symbol)));
    }


    @Override
    public State defaultToken(final Token token) {
        // The message lists the eighteen tokens that have case methods here, in the same order as
        // the methods.
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: 'class', 'strictfp', 'synchronized', 'public', EOF, 'native', 'final', 'enum', 'import', 'abstract', '@', 'private', 'interface', 'volatile', 'static', 'protected', ';' or 'transient'");
    }


    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Shared lookahead set for this state, returned by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(5108823067463727L, 2049L);

    @Override
    public String toString() {
        // Debug text naming the single item '[ PImportDecl+ = PImportDecl * ]' and mapping every
        // accepted token to that reduction.
        return "22 :  PImportDecl " + "\n" + "  [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TClazz =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TStrictfp =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TSynchronized =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TPublic =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  EOF =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TNative =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TFinal =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TEnum =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TImport =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TAbstract =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TAt =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TPrivate =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TInterface =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TVolatile =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TStatic =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TProtected =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TSemicolon =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n" + "  TTransient =REDUCE=> [ PImportDecl+ = PImportDecl * ]" + "\n";
    }
}
