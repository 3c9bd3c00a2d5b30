/*
 * Parser state inside a catch clause after the closing parenthesis of its parameter, where only
 * '{' may follow. That brace is shifted into State107 with this state as its predecessor. When the
 * block is later reduced, shiftPBlock builds State1233 and forwards the parameter, parenthesis,
 * catch and catch-clause states so the finished clause can be reduced against them. Any other
 * token throws ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.Token;

class State1180 extends State implements StateTRParen, ReducePBlock {
    final Parser.Data1<TRParen> rParen;
    final StatePFormalParameter formalParameterState;
    final StateTLParen lParenState;
    final StateTCatch catchState;
    final ReducePCatchClause catchClauseState;
    State1180(Parser.Data1<TRParen> rParen,StatePFormalParameter formalParameterState,StateTLParen lParenState,StateTCatch catchState,ReducePCatchClause catchClauseState) {
        this.rParen = rParen;
        this.formalParameterState = formalParameterState;
        this.lParenState = lParenState;
        this.catchState = catchState;
        this.catchClauseState = catchClauseState;
    }
    public Parser.Data1<TRParen> getTRParen() {
        return this.rParen;
    }
    /**
     * Consumes the brace, unlike a reduction, by wrapping it in a new stack entry; passing this
     * lets the block's states return here through shiftPBlock.
     */
    public State caseTLBrace(TLBrace token) {
        return new State107(new Parser.Data1 < TLBrace > (token),
        this)
        ;
    }
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token,
            new StringBuilder()
            .append("Unexpected token ")
            .append(token.getText())
            .append(" expecting: '{'")
            .toString());
    }
    /**
     * Goto on a completed block: the new state receives the block, this state as the one holding
     * ')', and the four earlier states unchanged.
     */
    public State shiftPBlock(Parser.Data1<ABlock> block) {
        return new State1233(block,
            this,
            this.formalParameterState,
            this.lParenState,
            this.catchState,
            this.catchClauseState);
    }
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1152921504606846991L,0L);
    public String toString() {
        return "1180 :  TClazz TIdentifier TLBrace TLBrace TTry PBlock TCatch TLParen PFormalParameter TRParen \n  [ PCatchClause = TCatch TLParen PFormalParameter TRParen * PBlock ]\n  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n";
    }
}
