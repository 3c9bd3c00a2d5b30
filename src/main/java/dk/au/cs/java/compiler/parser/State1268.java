/*
 * Parser state reached after a full enhanced-for header and its no-short-if body, met while inside
 * an if branch. It keeps the state or data for each matched symbol. On an elif or else token it
 * builds the enhanced-for statement from those symbols through Parser.reduce335. It passes that
 * statement to the reduce target's shift method and re-applies the token to the state that comes
 * back. Any other token ends parsing with an error.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

class State1268 extends State implements StatePStatementNoShortIf
{
    /**
     * Each argument carries one matched symbol of the rule, so the reduction can read them back in
     * grammar order.
     */
    State1268(final Parser.Data1<PStm> statement, final StateTRParen rParen, final StatePExp exp, final StateTColon colon, final StateTIdentifier identifier, final StatePType type, final StateTLParen lParen, final StateTFor forToken, final ReducePEnhancedForStatementNoShortIf enhancedFor) {
        this.statement = statement;
        this.rParen = rParen;
        this.exp = exp;
        this.colon = colon;
        this.identifier = identifier;
        this.type = type;
        this.lParen = lParen;
        this.forToken = forToken;
        this.enhancedFor = enhancedFor;
    }

    /**
     * Returns the same body object the constructor stored.
     */
    public Parser.Data1<PStm> getPStatementNoShortIf() {
        return this.statement;
    }

    public State caseTElif(final TElif token) {
        // Reduces without consuming the token, which is applied again to the state the shift
        // returns. The arguments follow the rule order: for, '(', type, identifier, ':',
        // expression, ')', body.
        return token.apply(this.enhancedFor.shiftPEnhancedForStatementNoShortIf(Parser.reduce335(this.forToken.getTFor(), this.lParen.getTLParen(), this.type.getPType(), this.identifier.getTIdentifier(), this.colon.getTColon(), this.exp.getPExp(), this.rParen.getTRParen(), this.statement)));
    }

    public State caseTElse(final TElse token) {
        // Performs the same reduction as for elif, since both lookaheads complete this production.
        return token.apply(this.enhancedFor.shiftPEnhancedForStatementNoShortIf(Parser.reduce335(this.forToken.getTFor(), this.lParen.getTLParen(), this.type.getPType(), this.identifier.getTIdentifier(), this.colon.getTColon(), this.exp.getPExp(), this.rParen.getTRParen(), this.statement)));
    }

    /**
     * Only elif or else may follow this body here, so any other token raises an exception that
     * quotes its text.
     */
    public State defaultToken(final Token token) {
        throw new Parser.ErrorException(
                token,
                new StringBuilder()
                        .append("Unexpected token ")
                        .append(token.getText())
                        .append(" expecting: '#elif' or 'else'")
                        .toString());
    }

    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(144115188076118031L, 0L);

    public String toString() {
        return "1268 :  TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PType TIdentifier TColon PExp TRParen PStatementNoShortIf \n  [ PEnhancedForStatementNoShortIf = TFor TLParen PType TIdentifier TColon PExp TRParen PStatementNoShortIf * ]\n  TElif =REDUCE=> [ PEnhancedForStatementNoShortIf = TFor TLParen PType TIdentifier TColon PExp TRParen PStatementNoShortIf * ]\n  TElse =REDUCE=> [ PEnhancedForStatementNoShortIf = TFor TLParen PType TIdentifier TColon PExp TRParen PStatementNoShortIf * ]\n";
    }

    final Parser.Data1<PStm> statement;

    final StateTRParen rParen;

    final StatePExp exp;

    final StateTColon colon;

    final StateTIdentifier identifier;

    final StatePType type;

    final StateTLParen lParen;

    final StateTFor forToken;

    /**
     * Receives the finished enhanced-for statement and yields the state that continues the parse.
     */
    final ReducePEnhancedForStatementNoShortIf enhancedFor;
}
