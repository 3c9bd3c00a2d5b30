/*
 * Parser state reached after a class or interface name has been parsed following the extends of a
 * class header. When the next token is '<', it shifts into type-argument parsing; for each other
 * accepted token it reduces the name alone to a PClassOrInterfaceType via Parser.reduce35. After
 * the type arguments are parsed, the parser calls back into shiftPTypeArguments, which moves on to
 * State243 with the arguments, this state and the same typeReducer. The single symbol is a pair of
 * a list of generic identifiers and an AName, exposed through getPClassOrInterfaceName.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.PTypeArgument;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TImplements;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

//   93 :  TClazz TIdentifier TExtends PClassOrInterfaceName 
//     [ PClassOrInterfaceName = PClassOrInterfaceName * PTypeArguments TDot PName ]
//     [ PClassOrInterfaceType = PClassOrInterfaceName * ]
//     [ PClassOrInterfaceType = PClassOrInterfaceName * PTypeArguments ]
//     TComma =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]
//     TLBrace =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]
//     TImplements =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]
//     TLt =SHIFT=> 242
//     TLParen =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]
//     TLBracket =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]
//     TRParen =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]
//     TSemicolon =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]
class State93<V1 extends ReducePClassOrInterfaceType & ReducePClassOrInterfaceName> extends State implements StatePClassOrInterfaceName, ReducePTypeArguments
{

    /**
     * Parsed name as a pair; returned unchanged by getPClassOrInterfaceName and passed whole to
     * Parser.reduce35.
     */
    final Parser.Data2<List<? extends AGenericIdentifier>,AName> symbol;

    @Override
    public Parser.Data2<List<? extends AGenericIdentifier>,AName> getPClassOrInterfaceName() {return this.symbol;}

    State93(

    Parser.Data2<List<? extends AGenericIdentifier>,AName> p_symbol, V1 p_s_typeReducer_as_ReduceX

    )
    {
        super();
        symbol = p_symbol;
        typeReducer = p_s_typeReducer_as_ReduceX;
    }

    /**
     * Target of the reduction; the bound requires it to accept both a reduced
     * PClassOrInterfaceType and a PClassOrInterfaceName, and it is forwarded to State243.
     */
    final V1 typeReducer;

    /**
     * Reducing cases share one shape: reduce35 turns the name into a type,
     * shiftPClassOrInterfaceType picks the next state, and token.apply replays this token there;
     * for class A extends B { the '{' reduces B before being handled.
     */
    public State caseTComma(TComma token) 
    {
       return token.apply(this.typeReducer.shiftPClassOrInterfaceType( Parser.reduce35(this.symbol)));
    }

    public State caseTLBrace(TLBrace token) 
    {
       return token.apply(this.typeReducer.shiftPClassOrInterfaceType( Parser.reduce35(this.symbol)));
    }

    public State caseTImplements(TImplements token) 
    {
       return token.apply(this.typeReducer.shiftPClassOrInterfaceType( Parser.reduce35(this.symbol)));
    }

    /**
     * A '<' begins type arguments instead of reducing: for extends B<T> this state is passed to
     * State242 so the arguments can later be shifted back here.
     */
    public State caseTLt(TLt token) 
    {
        return new State242(
          new Parser.Data1<>(token),
          this);
    }

    public State caseTLParen(TLParen token) 
    {
       return token.apply(this.typeReducer.shiftPClassOrInterfaceType( Parser.reduce35(this.symbol)));
    }

    public State caseTLBracket(TLBracket token) 
    {
       return token.apply(this.typeReducer.shiftPClassOrInterfaceType( Parser.reduce35(this.symbol)));
    }

    public State caseTRParen(TRParen token) 
    {
       return token.apply(this.typeReducer.shiftPClassOrInterfaceType( Parser.reduce35(this.symbol)));
    }

    public State caseTSemicolon(TSemicolon token) 
    {
       return token.apply(this.typeReducer.shiftPClassOrInterfaceType( Parser.reduce35(this.symbol)));
    }

    /**
     * Tokens outside the accepted set raise a Parser.ErrorException that lists the expected
     * tokens.
     */
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token,"Unexpected token "+token.getText()+" expecting: ',', '{', 'implements', '<', '(', '[', ')' or ';'");
    }
    /**
     * Called with the completed type-argument list; State243 gets the list, this state (for the
     * name) and typeReducer, so the name and its arguments can be combined later.
     */
    public State shiftPTypeArguments(Parser.Data1<List<? extends PTypeArgument>> node) {
        return new State243<>(node,this,this.typeReducer);
    }
    Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
    /**
     * Static token set shared by all instances; getValidLookahead returns it.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(6629298651623587855L,19L);

    public String toString() {
         return "93 :  TClazz TIdentifier TExtends PClassOrInterfaceName \n  [ PClassOrInterfaceName = PClassOrInterfaceName * PTypeArguments TDot PName ]\n  [ PClassOrInterfaceType = PClassOrInterfaceName * ]\n  [ PClassOrInterfaceType = PClassOrInterfaceName * PTypeArguments ]\n  TComma =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]\n  TLBrace =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]\n  TImplements =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]\n  TLt =SHIFT=> 242 :  TClazz TIdentifier TExtends PClassOrInterfaceName TLt \n  TLParen =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]\n  TLBracket =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]\n  TRParen =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]\n  TSemicolon =REDUCE=> [ PClassOrInterfaceType = PClassOrInterfaceName * ]\n";
    }

}
