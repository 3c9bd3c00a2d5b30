/*
 * Parser state within a type parameter list, after a TClaf token, where the next thing must be the
 * parameter's simple name. It shifts an identifier and later accepts the reduced PSimpleName,
 * pushing the state that finishes the parameter.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer.TokenSet;
import dk.au.cs.java.compiler.node.TClaf;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.parser.Parser.Data1;
import dk.au.cs.java.compiler.parser.Parser.ErrorException;

/**
 * stack1 must accept both PTypeParameter and PTypeParameterGt, because the items show the
 * parameter may end plainly, with a bound, with a bound that closes '>' or with '>' itself.
 */
class State129<V1 extends ReducePTypeParameter & ReducePTypeParameterGt>
    extends State
    implements
        StateTClaf,
        ReducePSimpleName
{
    final  Data1<TClaf> symbol;
    final  V1 stack1;

    State129(Data1<TClaf> symbol,
        V1 stack1)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
    }


    @Override
    public Data1<TClaf> getTClaf()
    {
        return this.symbol;
    }


    /**
     * State 43 is described as import followed by identifier, so it is shared with import parsing
     * and is not specific to type parameters.
     */
    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        // SHIFT action (43):
        return new State43(new Data1<TIdentifier>(token),
            this);
    }

    @Override
    public State defaultToken(Token token)
    {
        throw new ErrorException(token, "Unexpected token "+token.getText()+" expecting: identifier");
    }


    /**
     * stack1 goes along so that state 326 can hand the finished parameter to whichever of the two
     * rules applies.
     */
    @Override
    public State shiftPSimpleName(Data1<TIdentifier> node)
    {
        // GOTO action (326):
        return new State326<>(node,
            this,
            this.stack1);
    }



    @Override
    TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }
    private final static TokenSet LOOKAHEAD = new TokenSet(
        288230376151711743L,
        4503599627370496L);
	
	@Override
	public String toString()
	{
		return "129 :  TClazz TIdentifier TLt TClaf \n" +
			"  [ PTypeParameter = TClaf * PSimpleName ]" +
			"\n  [ PTypeParameterGt = TClaf * PSimpleName PTypeBoundGt ]" +
			"\n  [ PTypeParameterGt = TClaf * PSimpleName TGt ]" +
			"\n  [ PTypeParameter = TClaf * PSimpleName PTypeBound ]" +
			"\n  TIdentifier =SHIFT=> 43 :  TImport TIdentifier " +
			"\n";
	}
}
