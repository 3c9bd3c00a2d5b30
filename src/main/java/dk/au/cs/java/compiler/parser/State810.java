/*
 * Appends one more additional field declarator to the running list of them. When ',' or ';'
 * follows, Parser.reduce668 joins the list from the predecessor state with this element, and the
 * reducer's shiftLPFieldDeclaratorAdditional chooses the next state, which then receives the same
 * token. Because the rule is left-recursive, each extra declarator extends the list by one.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

class State810 extends State implements StatePFieldDeclaratorAdditional {
    final Parser.Data1<AFieldDecl> symbol;
    final StateLPFieldDeclaratorAdditional additionalListState;
    final ReduceLPFieldDeclaratorAdditional reducer;

    State810(Parser.Data1<AFieldDecl> symbol, StateLPFieldDeclaratorAdditional additionalListState, ReduceLPFieldDeclaratorAdditional reducer) {
        this.symbol = symbol;
        this.additionalListState = additionalListState;
        this.reducer = reducer;
    }

    @Override
    public Parser.Data1<AFieldDecl> getPFieldDeclaratorAdditional() {
        return symbol;
    }

/**
 * Reduce on ',': the list is passed first and the new element second, in rule order, then the
 * unconsumed comma is applied to the goto state so that it can start the next declarator.
 */
@Override
public State caseTComma(TComma token) { return token.apply(reducer.shiftLPFieldDeclaratorAdditional(Parser.reduce668(additionalListState.getLPFieldDeclaratorAdditional(),symbol))); }

/**
 * Reduce on ';' as well, so the list is complete before the declaration's closing semicolon is
 * shifted.
 */
@Override
public State caseTSemicolon(TSemicolon token) { return token.apply(reducer.shiftLPFieldDeclaratorAdditional(Parser.reduce668(additionalListState.getLPFieldDeclaratorAdditional(),symbol))); }

    /**
     * Only ',' and ';' may follow an additional declarator.
     */
    @Override   public State defaultToken(Token token) { throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + 
		" expecting: ',' or ';'");
    }
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(15L, 3L);

    @Override public String toString() {
        return "810 :  TClazz TIdentifier TLBrace PType PFieldDeclarator PFieldDeclaratorAdditional+ PFieldDeclaratorAdditional \n" +
        "  [ PFieldDeclaratorAdditional+ = PFieldDeclaratorAdditional+ PFieldDeclaratorAdditional * ]\n" +
        "  TComma =REDUCE=> [ PFieldDeclaratorAdditional+ = PFieldDeclaratorAdditional+ PFieldDeclaratorAdditional * ]\n" +
        "  TSemicolon =REDUCE=> [ PFieldDeclaratorAdditional+ = PFieldDeclaratorAdditional+ PFieldDeclaratorAdditional * ]\n" 
        ;
    }
}
