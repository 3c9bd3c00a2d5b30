/*
 * Parser state in an ifdef statement after '#ifdef ( expr ) StatementNoShortIf', where the
 * statement must continue with an else branch or an elif chain. 'else' shifts to State1181 and
 * '#elif' shifts to State1182. When the elif chain has been reduced, shiftPElifStatement brings
 * the result back to this object and moves on to State1183. The else successor and the
 * completed-elif successor both receive the stored earlier states, so the whole ifdef statement
 * can be built when it is reduced.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.Token;

class State1088 extends State implements StatePStatementNoShortIf, ReducePElifStatement
{
    State1088(
        Parser.Data1<PStm> symbol_, 
        StateTRParen rParen, 
        StatePIfdefExpression ifdefExpression, 
        StateTLParen lParen, 
        StateTIfdef ifdef, 
        ReducePIfdefStatement reduce
    )
    {
        symbol = symbol_;
        rParen_ = rParen;
        ifdefExpression_ = ifdefExpression;
        lParen_ = lParen;
        ifdef_ = ifdef;
        reduce_ = reduce;
    }
    
    @Override
    public Parser.Data1<PStm> getPStatementNoShortIf()
    {
        return symbol;
    }
    
    final Parser.Data1<PStm> symbol;
    final StateTRParen rParen_;
    final StatePIfdefExpression ifdefExpression_;
    final StateTLParen lParen_;
    final StateTIfdef ifdef_;
    final ReducePIfdefStatement reduce_;

    @Override
    public State caseTElif(final TElif token)
    {
        // Only this state is passed on, which is enough for the finished elif chain to come back
        // through shiftPElifStatement below.
        return new State1182(new Parser.Data1<>(token), this);
    }
    
    @Override
    public State caseTElse(final TElse token)
    {
        return new State1181(new Parser.Data1<>(token), this, rParen_, ifdefExpression_, lParen_, ifdef_, reduce_);
    }
    
    @Override
    public State defaultToken(final Token token)
    {
        // No reduction is possible in this state: an '#ifdef (...) stmt' followed by neither else
        // nor '#elif' is rejected with this error.
        throw new Parser.ErrorException(
            token
            , "Unexpected token " + token.getText() + " expecting: " +
        "'#elif' or 'else'"
        );
    }

    @Override public State shiftPElifStatement(Parser.Data1<AIfdefStm> node)
    {
        return new State1183(node, this, rParen_, ifdefExpression_, lParen_, ifdef_, reduce_);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Token set returned by getValidLookahead, shared by all instances.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(144115188076118031L, 0L);

    @Override public String toString() {return "1088 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf \n  [ PIfdefStatement = TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf * TElse PStm ]\n  [ PIfdefStatement = TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf * PElifStatement ]\n  TElif =SHIFT=> 1182 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElif \n  TElse =SHIFT=> 1181 :  TClazz TIdentifier TLBrace TLBrace TIfdef TLParen PIfdefExpression TRParen PStatementNoShortIf TElse \n";}
}
