/*
 * Handles the parser state after TVoid in the context TAt PName TLParen, working on the item
 * PPrimaryNoNewArray = TVoid * TDot TClazz. Only a dot is accepted: it is shifted into State371
 * together with this state and the lower stack, and any other token throws.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.Token;

class State176 
    extends State
    implements StateTVoid
{

    final Parser.Data1<TVoid> symbol;
    final ReducePPrimaryNoNewArray stack;

    State176(Parser.Data1<TVoid> symbol, ReducePPrimaryNoNewArray stack)
    {
        this.symbol=symbol;
        this.stack=stack;
    }

    public Parser.Data1<TVoid> getTVoid()
    {
        return symbol;
    }

    public State caseTDot(TDot token)
    {
        // Unlike a reduction, this consumes the dot; passing stack along lets the later reduction
        // return to the state below TVoid.
        return new State371(new Parser.Data1<TDot>(token), this, stack);
    }

    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token, 
            new StringBuilder("Unexpected token ")
            .append(token.getText())
            .append(" expecting: '.'")
            .toString());
    }

    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD=new Lexer.TokenSet(
            15L,
            4L);

    public String toString()
    {
        return "176 : " +
            " TAt PName TLParen TVoid \n" +
            "  [ PPrimaryNoNewArray = TVoid * TDot TClazz ]\n" +
            "  TDot =SHIFT=> 371 :  TAt PName TLParen TVoid TDot \n";
    }
}
