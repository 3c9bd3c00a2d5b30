/*
 * Parser state reached once a method declaration with array dimensions after its parameter list
 * has read its throws clause, so only the body remains. A '{' shifts to State107 and a ';' shifts
 * to State711, each getting this state as its predecessor; any other token throws
 * Parser.ErrorException. When a block or a method body is later reduced back to this state,
 * shiftPBlock or shiftPMethodBody creates the successor state. shiftPMethodBody also passes the
 * chain of earlier states on to State1191.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State1112 extends State implements StatePThrowsException, ReducePBlock, ReducePMethodBody
{
    /**
     * The parsed throws list, the only value this state holds. The other fields point at earlier
     * states.
     */
    final Parser.Data1<List<? extends AReferenceType>> throwsList;
    final StateLPDim dims;
    final StatePFormalParameters parameters;
    final StateTIdentifier name;
    final StatePType type;
    final StateLPModifier modifiers;
    final ReducePMethodDecl methodDecl;

    State1112(final Parser.Data1<List<? extends AReferenceType>> throwsList , final StateLPDim dims , final StatePFormalParameters parameters , final StateTIdentifier name , final StatePType type , final StateLPModifier modifiers , final ReducePMethodDecl methodDecl)
    {
        this.throwsList = throwsList;
        this.dims = dims;
        this.parameters = parameters;
        this.name = name;
        this.type = type;
        this.modifiers = modifiers;
        this.methodDecl = methodDecl;
    }

    public Parser.Data1<List<? extends AReferenceType>> getPThrowsException()
    {
        return throwsList;
    }

    @Override
    public State caseTLBrace(final TLBrace token)
    {
        return new State107(new Parser.Data1<TLBrace>(token) , this);
    }

    @Override
    public State caseTSemicolon(final TSemicolon token)
    {
        return new State711(new Parser.Data1<TSemicolon>(token) , this);
    }

    @Override
    public State defaultToken(final Token token)
    {
        throw new Parser.ErrorException(token , new StringBuilder().append("Unexpected token ").append(token.getText()).append(" expecting: '{' or ';'").toString());
    }

    public State shiftPBlock(final Parser.Data1<ABlock> node)
    {
        return new State714(node , this);
    }

    public State shiftPMethodBody(final Parser.Data1<ABody> node)
    {
        // Hands State1191 the body together with this state and every earlier state, dims
        // included, so the full declaration stays reachable from there.
        return new State1191(node , this , dims , parameters , name , type , modifiers , methodDecl);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    /**
     * Shared by all instances. It must agree with the two shifting case methods and with the
     * expected-token message.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1152921504606846991L,1L);

    public String toString()
    {
        return "1112 :  TClazz TIdentifier TLBrace PModifier+ PType TIdentifier PFormalParameters PDim+ PThrowsException \n  [ PMethodDecl = PModifier+ PType TIdentifier PFormalParameters PDim+ PThrowsException * PMethodBody ]\n  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n  TSemicolon =SHIFT=> 711 :  TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon \n";
    }
}
