/*
 * Handles an enhanced for header that has read modifiers, type, identifier, colon and the iterated
 * expression, and now needs a ')'. The expression is kept as this state's symbol, and each earlier
 * symbol is reached through its own state field. On ')' it shifts to State1269, passing itself as
 * the expression state along with all earlier states and the reducer. Other tokens reach
 * defaultToken, which throws a parse error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

/**
 * R must handle both enhanced-for productions because the body kind, plain or no-short-if, is not
 * yet known here; a later state makes that choice.
 */
class State1264<R extends ReducePEnhancedForStatement & ReducePEnhancedForStatementNoShortIf>
        extends State
        implements StatePExp
{
    final Parser.Data1<PExp> symbol;

    final StateTColon colon;
    final StateTIdentifier identifier;
    final StatePType type;
    final StateLPModifier modifiers;
    final StateTLParen lParen;
    final StateTFor forToken;

    final R reducer;

    State1264(Parser.Data1<PExp> symbol, StateTColon colon, StateTIdentifier identifier, StatePType type, StateLPModifier modifiers, StateTLParen lParen, StateTFor forToken, R reducer)
    {
        this.symbol = symbol;

        this.colon = colon;
        this.identifier = identifier;
        this.type = type;
        this.modifiers = modifiers;
        this.lParen = lParen;
        this.forToken = forToken;

        this.reducer = reducer;

    }

    public Parser.Data1<PExp> getPExp()
    {
        return this.symbol;
    }

    public State caseTRParen(TRParen token)
    {
        {
            return new State1269<>(new Parser.Data1<>(token),this, colon, identifier, type, modifiers, lParen, forToken, reducer);
        }

    }

    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ')'");
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0x080000000000000FL, 0x0L);

    public String toString() {
        return "1264 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PModifier+ PType TIdentifier TColon PExp \n"+
                "  [ PEnhancedForStatement = TFor TLParen PModifier+ PType TIdentifier TColon PExp * TRParen PStm ]\n"+
                "  [ PEnhancedForStatementNoShortIf = TFor TLParen PModifier+ PType TIdentifier TColon PExp * TRParen PStatementNoShortIf ]\n"+
                "  TRParen =SHIFT=> 1269 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PModifier+ PType TIdentifier TColon PExp TRParen \n";
    }
}
