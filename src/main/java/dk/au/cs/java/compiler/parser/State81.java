/*
 * Parser state reached after "interface Name" and its type parameters, choosing between an
 * interface body and an extends clause. On '{' or 'extends' it shifts to a new state that keeps
 * this one as predecessor; other tokens raise an error. When the body or the extends list is later
 * reduced, the matching shift method builds the next state, passing along the identifier,
 * interface-keyword and outer reducer states so that the whole interface declaration can be
 * reduced at the end.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.ATypeParameter;
import dk.au.cs.java.compiler.node.PDecl;
import dk.au.cs.java.compiler.node.TExtends;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.Token;

class State81 extends State implements StatePTypeParameters, dk.au.cs.java.compiler.parser.ReducePInterfaceBody, dk.au.cs.java.compiler.parser.ReducePExtendsInterfaces {
    final Parser.Data1<java.util.List<? extends ATypeParameter>> symbol;
    final StateTIdentifier identifierState; 
    final StateTInterface interfaceState; 
    final dk.au.cs.java.compiler.parser.ReducePInterfaceDecl reducer;

    State81(Parser.Data1<java.util.List<? extends ATypeParameter>> symbol , StateTIdentifier identifierState, StateTInterface interfaceState, dk.au.cs.java.compiler.parser.ReducePInterfaceDecl reducer) {
        this.symbol = symbol;
        this.identifierState = identifierState; 
        this.interfaceState = interfaceState; 
        this.reducer = reducer;
    }

    @Override 
    public Parser.Data1<java.util.List<? extends ATypeParameter>> getPTypeParameters() {
        return symbol;
    }

	/**
	 * Shifts '{', wrapping the token and linking back to this state so the body's parse can later
	 * return here.
	 */
	@Override
	public State caseTLBrace(TLBrace token) {
		return new State78(new Parser.Data1<TLBrace>(token),this);  // SHIFT
	}
	
	@Override
	public State caseTExtends(TExtends token) {
		return new State77(new Parser.Data1<TExtends>(token),this);  // SHIFT
	}
	
    /**
     * Only '{' and 'extends' may follow the type parameters at this point.
     */
    @Override   public State defaultToken(Token token) { throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + 
        " expecting: '{' or 'extends'");
    }
                
    /**
     * Goto after the interface body is reduced: the body, this state and the earlier states are
     * carried forward into the state that completes the declaration.
     */
    @Override public State shiftPInterfaceBody(Parser.Data1<java.util.List<? extends PDecl>> node) { return new State170(node,this,identifierState,interfaceState,reducer); }
    
    /**
     * Goto after the extends clause is reduced; the body still has to follow, so the new state
     * keeps the same predecessors.
     */
    @Override public State shiftPExtendsInterfaces(Parser.Data1<java.util.List<? extends AReferenceType>> node) { return new State169(node,this,identifierState,interfaceState,reducer); }
	@Override
	Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}

	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1152921504607895567L, 0L);

    @Override public String toString() {
        return "81 :  TInterface TIdentifier PTypeParameters \n" +
        "  [ PInterfaceDecl = TInterface TIdentifier PTypeParameters * PInterfaceBody ]\n" +
        "  [ PInterfaceDecl = TInterface TIdentifier PTypeParameters * PExtendsInterfaces PInterfaceBody ]\n" +
        "  TLBrace =SHIFT=> 78 :  TInterface TIdentifier TLBrace \n" +
        "  TExtends =SHIFT=> 77 :  TInterface TIdentifier TExtends \n" 
        ;
    }
}
