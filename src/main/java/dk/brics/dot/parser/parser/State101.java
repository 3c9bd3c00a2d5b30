/*
 * Parser state at the end of one more 'name = value' pair in a bracketed attribute list, after a
 * comma. On ']' or ',' it appends the pair to the list built so far with reduce22, passes the
 * longer list to listParent and replays the token there. The list therefore grows left to right:
 * for [a=1, b=2, c=3], the list holding a=1 first absorbs b=2 and then c=3. Any other token raises
 * a parse error that lists ']' and ','.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.lexer.Lexer;
import dk.brics.dot.parser.node.PId;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.Token;

/*
101 :  TGraph PId TLBrace TGraph TLBracket PAList TComma PId PAEq 
  [ PAList = PAList TComma PId PAEq * ]
  TRBracket =REDUCE=> [ PAList = PAList TComma PId PAEq * ]
  TComma =REDUCE=> [ PAList = PAList TComma PId PAEq * ]
*/
class State101
    extends State
    implements StatePAEq {

    /**
     * Result of the PAEq symbol, carried as a PId wrapper and returned by getPAEq.
     */
    final Parser.Data1<PId> symbol;
    final StatePId idState;
    final StateTComma commaState;
    final StatePAList listState;
    /**
     * State that owns the list position and receives the extended list; listState only supplies
     * the list's current contents.
     */
    final ReducePAList listParent;

    State101(final Parser.Data1<PId> symbol,
             final StatePId idState,
             final StateTComma commaState,
             final StatePAList listState,
             final ReducePAList listParent) {
        this.symbol = symbol;
        this.idState = idState;
        this.commaState = commaState;
        this.listState = listState;
        this.listParent = listParent;
    }

    public Parser.Data1<PId> getPAEq() {
        return this.symbol;
    }

    @Override
    public State caseTRBracket(final TRBracket node) {
        // The order of arguments to reduce22 follows the rule: list, comma, name, then the
        // assigned value.
        return node.apply(this.listParent.shiftPAList(
            Parser.reduce22(this.listState.getPAList(),
                            this.commaState.getTComma(),
                            this.idState.getPId(),
                            this.symbol)));
    }

    @Override
    public State caseTComma(final TComma node) {
        // The comma is replayed after the reduction, so the receiving state can shift it and begin
        // the next pair.
        return node.apply(this.listParent.shiftPAList(
            Parser.reduce22(this.listState.getPAList(),
                            this.commaState.getTComma(),
                            this.idState.getPId(),
                            this.symbol)));
    }

    @Override
    public State defaultToken(final Token node) {
        throw new Parser.ErrorException(node,
            "Unexpected token " + node.getText() +
            " expecting: ']' or ','");
    }

    static private final Lexer.TokenSet LOOKAHEAD =
        new Lexer.TokenSet(36871L);

    @Override
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    public String toString() {
        return "" +
            "101 :  TGraph PId TLBrace TGraph TLBracket PAList TComma PId PAEq \n" +
            "  [ PAList = PAList TComma PId PAEq * ]\n" +
            "  TRBracket =REDUCE=> [ PAList = PAList TComma PId PAEq * ]\n" +
            "  TComma =REDUCE=> [ PAList = PAList TComma PId PAEq * ]\n";
    }
}
