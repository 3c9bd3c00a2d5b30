/*
 * Parser state reached after `default` in a switch label, where a colon is the only token
 * accepted. The colon is shifted into State1078 along with the saved ReducePSwitchLabel
 * predecessor, so the complete label can be reduced there. Any other token goes to defaultToken,
 * which throws Parser.ErrorException naming the expected colon.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TDefault;
import dk.au.cs.java.compiler.node.Token;

class State946 extends State
    implements  
        StateTDefault
{
    final Parser.Data1<TDefault> symbol;

    /**
     * State beneath `default`, passed along so the label reduction can return to it.
     */
    final ReducePSwitchLabel stack1;

    State946(Parser.Data1<TDefault> symbol, ReducePSwitchLabel stack1)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    @Override
    public Parser.Data1<TDefault> getTDefault()
    {
        return this.symbol;
    }



    @Override
    public State caseTColon(TColon token)
    {
        return new State1078(new Parser.Data1<>(token), this, this.stack1);
    }

    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, "Unexpected token " +
            token.getText() + " expecting: '" + ":" + "'");
    }

    
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }
    /**
     * Shared fixed lookahead set. Its encoding is defined by Lexer.TokenSet.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(0xfL, 0x200L);
    public String toString()
    {
        return "946 :  TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace TDefault \n"
        + "  [ PSwitchLabel = TDefault * TColon ]\n"
        + "  TColon =SHIFT=> 1078 :  TClazz TIdentifier TLBrace TLBrace TSwitch PCondition TLBrace TDefault TColon \n";
    }
}
