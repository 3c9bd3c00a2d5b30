/*
 * Parser state reached after an import keyword, a name and a dot, where the next token decides
 * between an on-demand import and a longer qualified name. A star shifts to State154, which also
 * gets the reducer for the on-demand import. An identifier shifts to State155, which gets only the
 * import state, since that state's type T also reduces qualified names. Any other token raises
 * Parser.ErrorException.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TStar;
import dk.au.cs.java.compiler.node.Token;

/**
 *  [ PTypeImportOnDemandDecl = TImport PName TDot * TStar TSemicolon ]
 *  [ PQualifiedName = PName TDot * TIdentifier ]
 */
class State76<T extends StateTImport & ReducePQualifiedName>
        extends State
        implements StateTDot {

    final Parser.Data1<TDot> symbol;
    final StatePName pName;
    /**
     * Serves both as the state holding the import keyword and as the reducer for a qualified name,
     * which is why T must implement both interfaces.
     */
    final T tImport;
    /**
     * Used only on the star path; caseTIdentifier does not pass it on.
     */
    final ReducePTypeImportOnDemandDecl typeImportOnDemandDecl;

    State76(Parser.Data1<TDot> symbol,
            StatePName pName,
            T tImport,
            ReducePTypeImportOnDemandDecl typeImportOnDemandDecl) {
        this.symbol = symbol;
        this.pName = pName;
        this.tImport = tImport;
        this.typeImportOnDemandDecl = typeImportOnDemandDecl;
    }

    @Override
    public Parser.Data1<TDot> getTDot() {
        return symbol;
    }

    /**
     * Passes this state along so the next state can reach the dot through getTDot.
     */
    @Override
    public State caseTStar(TStar token) {
        return new State154(
                new Parser.Data1<>(token),
                this, pName, tImport, typeImportOnDemandDecl);
    }

    @Override
    public State caseTIdentifier(TIdentifier token) {
        return new State155(
                new Parser.Data1<>(token),
                this, pName, tImport);
    }

    /**
     * The message names only the two tokens that caseTStar and caseTIdentifier accept.
     */
    @Override
    public State defaultToken(Token token) {
        throw new Parser.ErrorException(token, "Unexpected token " + token.getText() +
                " expecting: " + "'*' or identifier");
    }

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
            288230376151711743L,
            4503599631564800L);

    /**
     * Lists this state's items and its two shift transitions, matching the class comment.
     */
    @Override
    public String toString() {
        return "76 :  TImport PName TDot \n"+
                "  [ PTypeImportOnDemandDecl = TImport PName TDot * TStar TSemicolon ]\n" +
                "  [ PQualifiedName = PName TDot * TIdentifier ]\n" +
                "  TStar =SHIFT=> 154 :  TImport PName TDot TStar \n" +
                "  TIdentifier =SHIFT=> 155 :  TImport PName TDot TIdentifier \n";
    }
}
