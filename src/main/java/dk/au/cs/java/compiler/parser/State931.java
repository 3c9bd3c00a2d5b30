/*
 * Parser state reached after the variable name in a for header with a type, where the next token
 * chooses between an enhanced for, array dimensions and a plain variable declarator. A ':' shifts
 * to State1062 with every held state and the enhanced-for reducer; '[' shifts to State312 to read
 * dimensions, which are later delivered through shiftPDim and shiftLPDim. The tokens ',', '=' and
 * ';' reduce the identifier alone to a declarator id via Parser.reduce104 and replay the token
 * against the state that typeState returns.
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

//   931 :  TClazz TIdentifier TLBrace TLBrace TFor TLParen PType TIdentifier 
//     [ PVariableDeclaratorId = TIdentifier * PDim+ ]
//     [ PVariableDeclaratorId = TIdentifier * ]
//     [ PEnhancedForStatement = TFor TLParen PType TIdentifier * TColon PExp TRParen PStm ]
//     TComma =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]
//     TColon =SHIFT=> 1062
//     TLBracket =SHIFT=> 312
//     TAssign =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]
//     TSemicolon =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]
class State931<V1 extends StatePType & ReducePVariableDeclaratorId> extends State implements StateTIdentifier, ReducePDim, ReduceLPDim
{

    /**
     * Variable name token, exposed through getTIdentifier to the states that follow.
     */
    final Parser.Data1<TIdentifier> symbol;

    @Override
    public Parser.Data1<TIdentifier> getTIdentifier() {return this.symbol;}

    /**
     * These states and the reducer are only forwarded to State1062, so that the enhanced for can
     * later be rebuilt from them.
     */
    final StateTLParen lParenState;
    final StateTFor forState;
    final ReducePEnhancedForStatement enhancedForReducer;

    State931(

    Parser.Data1<TIdentifier> p_symbol, V1 p_s_typeState_as_ReduceX, StateTLParen p_lParenState, StateTFor p_forState, ReducePEnhancedForStatement p_s_forState_as_ReduceX

    )
    {
        super();
        symbol = p_symbol;
        typeState = p_s_typeState_as_ReduceX;
        lParenState = p_lParenState;
        forState = p_forState;
        enhancedForReducer = p_s_forState_as_ReduceX;
    }

    /**
     * Type state; its bound makes it also a ReducePVariableDeclaratorId, so it both receives
     * reduced declarator ids and is handed to State557 and State1062.
     */
    final V1 typeState;

    /**
     * For for (int i, ... the ',' reduces i to a declarator id without dimensions; '=' and ';'
     * below follow the same path.
     */
    public State caseTComma(TComma token) 
    {
       return token.apply(this.typeState.shiftPVariableDeclaratorId( Parser.reduce104(this.symbol)));
    }

    /**
     * ':' commits to the enhanced form, as in for (T x : xs), shifting instead of reducing the
     * identifier.
     */
    public State caseTColon(TColon token) 
    {
        return new State1062(
          new Parser.Data1<>(token),
          this,
          this.typeState,
          this.lParenState,
          this.forState,
          this.enhancedForReducer);
    }

    /**
     * A '[' after the name, as in int x[], begins a dimension; State312 keeps this state to return
     * the parsed dimension.
     */
    public State caseTLBracket(TLBracket token) 
    {
        return new State312(
          new Parser.Data1<>(token),
          this);
    }

    public State caseTAssign(TAssign token) 
    {
       return token.apply(this.typeState.shiftPVariableDeclaratorId( Parser.reduce104(this.symbol)));
    }

    public State caseTSemicolon(TSemicolon token) 
    {
       return token.apply(this.typeState.shiftPVariableDeclaratorId( Parser.reduce104(this.symbol)));
    }

    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: ',', ':', '[', '=' or ';'");
    }
    /**
     * A single parsed dimension goes to State313, which keeps this state as its predecessor.
     */
    public State shiftPDim(Parser.Data1<ABracketDim> node) {
        return new State313(node,this);
    }
    /**
     * The complete dimension list goes to State557 together with typeState, which then builds the
     * declarator id with its dimensions.
     */
    public State shiftLPDim(Parser.Data1<List<? extends ABracketDim>> node) {
        return new State557<>(node,this,this.typeState);
    }
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    /**
     * Static set shared by every instance and returned by getValidLookahead.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4611686018427387919L,523L);

    public String toString() {
         return "931 :  TClazz TIdentifier TLBrace TLBrace TFor TLParen PType TIdentifier \n  [ PVariableDeclaratorId = TIdentifier * PDim+ ]\n  [ PVariableDeclaratorId = TIdentifier * ]\n  [ PEnhancedForStatement = TFor TLParen PType TIdentifier * TColon PExp TRParen PStm ]\n  TComma =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n  TColon =SHIFT=> 1062 :  TClazz TIdentifier TLBrace TLBrace TFor TLParen PType TIdentifier TColon \n  TLBracket =SHIFT=> 312 :  TClazz TIdentifier TLBrace PPrimitiveType TLBracket \n  TAssign =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n  TSemicolon =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n";
    }

}
