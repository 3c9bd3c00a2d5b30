/*
 * Parser state after the loop variable name in a for header that has a type but no modifiers,
 * nested inside an if after its condition; here the parser chooses between an enhanced for and an
 * ordinary variable declarator. A ':' commits to the enhanced for and shifts to State1227. A ',',
 * '=' or ';' first reduces the lone identifier to PVariableDeclaratorId and then hands the same
 * token to the state that reduction returns. A '[' begins dimension brackets, which come back
 * through shiftPDim and shiftLPDim.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/*
 * 1172 : 
 * 	TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PType TIdentifier
 * 	[ PVariableDeclaratorId = TIdentifier * PDim+ ]
 * 	[ PEnhancedForStatementNoShortIf = TFor TLParen PType TIdentifier * TColon PExp TRParen PStatementNoShortIf ]
 * 	[ PVariableDeclaratorId = TIdentifier * ]
 * 	[ PEnhancedForStatement = TFor TLParen PType TIdentifier * TColon PExp TRParen PStm ]
 * 	TComma => reduce PVariableDeclaratorId
 * 	TColon => 1227
 * 	TLBracket => 312
 * 	TAssign => reduce PVariableDeclaratorId
 * 	TSemicolon => reduce PVariableDeclaratorId
 */
class State1172<V1 extends StatePType & ReducePVariableDeclaratorId, V4 extends ReducePEnhancedForStatement & ReducePEnhancedForStatementNoShortIf> extends State implements StateTIdentifier, ReducePDim, ReduceLPDim
{ 
    /**
     * The variable name. reduce104 reads it when a plain declarator is formed, and later states
     * read it through getTIdentifier.
     */
    final Parser.Data1<TIdentifier> identifier;
    /**
     * The state holding the type before the name. Its bounds require both StatePType and
     * ReducePVariableDeclaratorId, so the same object supplies the type to successors and accepts
     * the reduced declarator as its goto.
     */
    final V1 declaratorId;
    final StateTLParen lparen;
    final StateTFor forKeyword;
    /**
     * Bounded by both enhanced for reduce interfaces, because at this point it is still open
     * whether the loop body will be a no-short-if statement.
     */
    final V4 statement;

    State1172(Parser.Data1<TIdentifier> identifier, V1 declaratorId, StateTLParen lparen, StateTFor forKeyword, V4 statement)
    {
        this.identifier = identifier;
        this.declaratorId = declaratorId;
        this.lparen = lparen;
        this.forKeyword = forKeyword;
        this.statement = statement;
    }

    @Override
    public Parser.Data1<TIdentifier> getTIdentifier()
    {
        return identifier;
    }
	
    @Override
    public State caseTComma(TComma token)
    {
        // Reduction without consuming the token: reduce104 builds the declarator from the
        // identifier alone, the type state's goto returns the next state, and token.apply hands
        // the comma to that state. '=' and ';' take the same three steps.
        return token.apply(declaratorId.shiftPVariableDeclaratorId(Parser.reduce104(identifier)));
    }

    @Override
    public State caseTColon(TColon token)
    {
        // ':' commits to the enhanced for. State1227 receives this state together with the type,
        // '(' and for states and the pending statement state.
        return new State1227(new Parser.Data1<TColon>(token), this, declaratorId, lparen, forKeyword, statement);
    }

    @Override
    public State caseTLBracket(TLBracket token)
    {
        return new State312(new Parser.Data1<TLBracket>(token), this);
    }

    @Override
    public State caseTAssign(TAssign token)
    {
        return token.apply(declaratorId.shiftPVariableDeclaratorId(Parser.reduce104(identifier)));
    }

    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        return token.apply(declaratorId.shiftPVariableDeclaratorId(Parser.reduce104(identifier)));
    }

        
    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', ':', '[', '=' or ';'");
    }
	
    @Override
    public State shiftPDim(Parser.Data1<ABracketDim> node)
    {
        return new State313(node, this);
    }

    @Override
    public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node)
    {
        // A complete dimension list, as in x[][], goes to State557 along with declaratorId, so the
        // declarator with dimensions can later be reduced back onto the type state.
        return new State557(node, this, declaratorId);
    }
	
    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
        0x400000000000000fL,
        0x20bL
    );
    
    @Override
    public String toString()
    {
        return
            "1172 : " + " TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PType TIdentifier \n" + 
            "  [ PVariableDeclaratorId = TIdentifier * PDim+ ]\n" + 
            "  [ PEnhancedForStatementNoShortIf = TFor TLParen PType TIdentifier * TColon PExp TRParen PStatementNoShortIf ]\n" + 
            "  [ PVariableDeclaratorId = TIdentifier * ]\n" + 
            "  [ PEnhancedForStatement = TFor TLParen PType TIdentifier * TColon PExp TRParen PStm ]\n" + 
            "  TComma =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n" + 
            "  TColon =SHIFT=> 1227 : " + " TClazz TIdentifier TLBrace TLBrace TIf PCondition TFor TLParen PType TIdentifier TColon \n" + 
            "  TLBracket =SHIFT=> 312 : " + " TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n" + 
            "  TAssign =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n" + 
            "  TSemicolon =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n" + 
            "";
    }	    	    
}
