/*
 * Parser state reached after a '-' where a unary expression may start; the '-' is waiting for the
 * operand of the rule PUnaryExpNn = TMinus PUnaryExp. Each caseT method shifts one token that can
 * begin an operand, and defaultToken rejects every other token. Each shiftP method is the goto for
 * a nonterminal reduced while this state is on top. Each new state gets this as its predecessor,
 * so the states form a linked stack. stack1 is the state below the '-', and it is handed on only
 * once a whole PUnaryExp exists, so that the finished rule can reduce into that state.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TMinus;

import java.util.List;

/**
 * State corresponding to the item  [ PUnaryExpNn = TMinus * PUnaryExp ]
 */
class State187 extends State implements StateTMinus, ReducePMethodInvocation,
        ReducePPrimary, ReducePLiteral, ReducePNewClassExp,
        ReducePPrimaryNoNewArray, ReducePCastExp,
        ReducePName, ReducePArrayAccess,
        ReducePPrimitiveType, ReducePFieldAccess,
        ReducePQualifiedName, ReducePUnaryExp,
        ReducePNewArrayExp, ReducePPostIncrementExp,
        ReducePPreIncrementExp, ReducePPreDecrementExp, ReducePXml,
        ReducePSimpleName, ReducePPostDecrementExp,
        ReducePPostfixExp, ReducePUnaryExpNotPlusMinus
        {
    /**
     * The '-' token in its Data1 wrapper, exposed through getTMinus so that a later reduction can
     * read the operator back off the stack.
     */
    final Parser.Data1<TMinus> symbol;
    /**
     * The state that was on top before the '-' was shifted. Its ReducePUnaryExpNn type limits it
     * to states that can accept the reduced PUnaryExpNn.
     */
    final ReducePUnaryExpNn stack1;

    /**
     * Both arguments are stored as given, which links this state onto the parse stack above
     * stack1.
     */
    State187(Parser.Data1<TMinus> symbol, ReducePUnaryExpNn stack1) {
        this.symbol = symbol;
        this.stack1 = stack1;
    }

    public Parser.Data1<TMinus> getTMinus() {
        return symbol;
    }

    /**
     * Shift pattern used by every case method here: wrap the token in Data1 and build the target
     * state with this as its predecessor, so the target can pop back here when its own rule
     * reduces.
     */
    public State caseTThis(dk.au.cs.java.compiler.node.TThis token) {
        return new State175(new Parser.Data1<dk.au.cs.java.compiler.node.TThis>(token), this);
    }

    public State caseTSuper(dk.au.cs.java.compiler.node.TSuper token) {
        return new State174<>(new Parser.Data1<dk.au.cs.java.compiler.node.TSuper>(token), this);
    }

    public State caseTStringLiteral(dk.au.cs.java.compiler.node.TStringLiteral token) {
        return new State191(new Parser.Data1<dk.au.cs.java.compiler.node.TStringLiteral>(token), this);
    }

    public State caseTComplement(dk.au.cs.java.compiler.node.TComplement token) {
        return new State384(new Parser.Data1<dk.au.cs.java.compiler.node.TComplement>(token), this);
    }

    /**
     * A '+' directly after this '-' begins a nested unary operand, as in '- +x', and goes to its
     * own state rather than ending the expression.
     */
    public State caseTPlus(dk.au.cs.java.compiler.node.TPlus token) {
        return new State385(new Parser.Data1<dk.au.cs.java.compiler.node.TPlus>(token), this);
    }

    public State caseTIdentifier(dk.au.cs.java.compiler.node.TIdentifier token) {
        return new State372<>(new Parser.Data1<dk.au.cs.java.compiler.node.TIdentifier>(token), this);
    }

    public State caseTIntegerLiteral(dk.au.cs.java.compiler.node.TIntegerLiteral token) {
        return new State192(new Parser.Data1<dk.au.cs.java.compiler.node.TIntegerLiteral>(token), this);
    }

    public State caseTBoolean(dk.au.cs.java.compiler.node.TBoolean token) {
        return new State97(new Parser.Data1<dk.au.cs.java.compiler.node.TBoolean>(token), this);
    }

    public State caseTLong(dk.au.cs.java.compiler.node.TLong token) {
        return new State103(new Parser.Data1<dk.au.cs.java.compiler.node.TLong>(token), this);
    }

    public State caseTShort(dk.au.cs.java.compiler.node.TShort token) {
        return new State104(new Parser.Data1<dk.au.cs.java.compiler.node.TShort>(token), this);
    }

    /**
     * The lexer delivers '--' as one TMinusMinus token, separate from two TMinus tokens. So '-
     * --x' starts a pre-decrement here, while '- -x' goes through caseTMinus and nests another
     * negation.
     */
    public State caseTMinusMinus(dk.au.cs.java.compiler.node.TMinusMinus token) {
        return new State185(new Parser.Data1<dk.au.cs.java.compiler.node.TMinusMinus>(token), this);
    }

    /**
     * '[[' opens an XML literal as the operand. State188 then parses its content up to ']]'.
     */
    public State caseTLlBracket(dk.au.cs.java.compiler.node.TLlBracket token) {
        return new State188(new Parser.Data1<dk.au.cs.java.compiler.node.TLlBracket>(token), this);
    }

    public State caseTNullLiteral(dk.au.cs.java.compiler.node.TNullLiteral token) {
        return new State178(new Parser.Data1<dk.au.cs.java.compiler.node.TNullLiteral>(token), this);
    }

    public State caseTPlusPlus(dk.au.cs.java.compiler.node.TPlusPlus token) {
        return new State184(new Parser.Data1<dk.au.cs.java.compiler.node.TPlusPlus>(token), this);
    }

    public State caseTFloatingPointLiteral(dk.au.cs.java.compiler.node.TFloatingPointLiteral token) {
        return new State189(new Parser.Data1<dk.au.cs.java.compiler.node.TFloatingPointLiteral>(token), this);
    }

    public State caseTLParen(dk.au.cs.java.compiler.node.TLParen token) {
        return new State179<>(new Parser.Data1<dk.au.cs.java.compiler.node.TLParen>(token), this);
    }

    public State caseTInt(dk.au.cs.java.compiler.node.TInt token) {
        return new State102(new Parser.Data1<dk.au.cs.java.compiler.node.TInt>(token), this);
    }

    public State caseTNew(dk.au.cs.java.compiler.node.TNew token) {
        return new State173<>(new Parser.Data1<dk.au.cs.java.compiler.node.TNew>(token), this);
    }

    public State caseTFloat(dk.au.cs.java.compiler.node.TFloat token) {
        return new State101(new Parser.Data1<dk.au.cs.java.compiler.node.TFloat>(token), this);
    }

    /**
     * A second '-' goes to State386 and starts a further negation nested inside this one.
     */
    public State caseTMinus(dk.au.cs.java.compiler.node.TMinus token) {
        return new State386(new Parser.Data1<dk.au.cs.java.compiler.node.TMinus>(token), this);
    }

    public State caseTCharacterLiteral(dk.au.cs.java.compiler.node.TCharacterLiteral token) {
        return new State190(new Parser.Data1<dk.au.cs.java.compiler.node.TCharacterLiteral>(token), this);
    }

    public State caseTChar(dk.au.cs.java.compiler.node.TChar token) {
        return new State99(new Parser.Data1<dk.au.cs.java.compiler.node.TChar>(token), this);
    }

    public State caseTDouble(dk.au.cs.java.compiler.node.TDouble token) {
        return new State100(new Parser.Data1<dk.au.cs.java.compiler.node.TDouble>(token), this);
    }

    public State caseTNot(dk.au.cs.java.compiler.node.TNot token) {
        return new State383(new Parser.Data1<dk.au.cs.java.compiler.node.TNot>(token), this);
    }

    public State caseTBooleanLiteral(dk.au.cs.java.compiler.node.TBooleanLiteral token) {
        return new State177(new Parser.Data1<dk.au.cs.java.compiler.node.TBooleanLiteral>(token), this);
    }

    public State caseTByte(dk.au.cs.java.compiler.node.TByte token) {
        return new State98(new Parser.Data1<dk.au.cs.java.compiler.node.TByte>(token), this);
    }

    public State caseTVoid(dk.au.cs.java.compiler.node.TVoid token) {
        return new State176(new Parser.Data1<dk.au.cs.java.compiler.node.TVoid>(token), this);
    }

    /**
     * Any token without a case method ends up here. The message lists the same 27 tokens as the
     * case methods and the SHIFT lines of toString, so all three have to be edited together when
     * the accepted tokens change.
     */
    public State defaultToken(dk.au.cs.java.compiler.node.Token token) {
        throw new Parser.ErrorException(token, 
                new StringBuilder()
                    .append("Unexpected token ").append(token.getText())
                    .append(" expecting: 'this', 'super', string literal, '~', '+', identifier, integer literal, 'boolean', 'long', 'short', '--', '[[', 'null', '++', floating point literal, '(', 'int', 'new', 'float', '-', character literal, 'char', 'double', '!', boolean literal, 'byte' or 'void'") .toString());
    }

    /**
     * Goto methods: each one receives the value of a nonterminal that was reduced while this state
     * is on top, and pushes the matching successor state with this as predecessor.
     */
    public State shiftPMethodInvocation(Parser.Data1<dk.au.cs.java.compiler.node.AMethodInvocationPrimary> node) {
        return new State203(node, this);
    }

    public State shiftPPrimary(Parser.Data1<dk.au.cs.java.compiler.node.PPrimary> node) {
        return new State294<>(node, this);
    }

    public State shiftPLiteral(Parser.Data1<dk.au.cs.java.compiler.node.PLiteral> node) {
        return new State194(node, this);
    }

    public State shiftPNewClassExp(Parser.Data1<dk.au.cs.java.compiler.node.ANewPrimary> node) {
        return new State200(node, this);
    }

    public State shiftPPrimaryNoNewArray(Parser.Data1<dk.au.cs.java.compiler.node.PPrimary> node) {
        return new State198<>(node, this);
    }

    public State shiftPCastExp(Parser.Data1<dk.au.cs.java.compiler.node.ACastExp> node) {
        return new State395(node, this);
    }

    /**
     * PName and PQualifiedName both carry a list of identifiers, but they lead to different
     * states, 387 and 46. The method that is called decides the path, not the value type.
     */
    public State shiftPName(Parser.Data1<List<? extends dk.au.cs.java.compiler.node.TIdentifier>> node) {
        return new State387<>(node, this);
    }

    public State shiftPArrayAccess(Parser.Data1<dk.au.cs.java.compiler.node.AArrayAccessPrimary> node) {
        return new State204(node, this);
    }

    public State shiftPPrimitiveType(Parser.Data1<dk.au.cs.java.compiler.node.PType> node) {
        return new State195(node, this);
    }

    public State shiftPFieldAccess(Parser.Data1<dk.au.cs.java.compiler.node.AFieldAccessPrimary> node) {
        return new State202(node, this);
    }

    public State shiftPQualifiedName(Parser.Data1<List<? extends dk.au.cs.java.compiler.node.TIdentifier>> node) {
        return new State46(node, this);
    }

    /**
     * This is the only goto that passes stack1 on. A finished PUnaryExp completes TMinus
     * PUnaryExp, so State400 receives the operand, this state (which holds the '-') and the state
     * to return to after reducing PUnaryExpNn.
     */
    public State shiftPUnaryExp(Parser.Data1<dk.au.cs.java.compiler.node.PExp> node) {
        return new State400(node, this, stack1);
    }

    public State shiftPNewArrayExp(Parser.Data1<dk.au.cs.java.compiler.node.ANewArrayPrimary> node) {
        return new State201(node, this);
    }

    public State shiftPPostIncrementExp(Parser.Data1<dk.au.cs.java.compiler.node.APostExp> node) {
        return new State389(node, this);
    }

    public State shiftPPreIncrementExp(Parser.Data1<dk.au.cs.java.compiler.node.APreExp> node) {
        return new State392(node, this);
    }

    public State shiftPPreDecrementExp(Parser.Data1<dk.au.cs.java.compiler.node.APreExp> node) {
        return new State393(node, this);
    }

    public State shiftPXml(Parser.Data1<dk.au.cs.java.compiler.node.AXmlPrimary> node) {
        return new State199(node, this);
    }

    public State shiftPSimpleName(Parser.Data1<dk.au.cs.java.compiler.node.TIdentifier> node) {
        return new State45(node, this);
    }

    public State shiftPPostDecrementExp(Parser.Data1<dk.au.cs.java.compiler.node.APostExp> node) {
        return new State390(node, this);
    }

    public State shiftPPostfixExp(Parser.Data1<dk.au.cs.java.compiler.node.PExp> node) {
        return new State388<>(node, this);
    }

    public State shiftPUnaryExpNotPlusMinus(Parser.Data1<dk.au.cs.java.compiler.node.PExp> node) {
        return new State394(node, this);
    }

    /**
     * Every instance returns the same static set, so the lookahead check costs no allocation per
     * state.
     */
    Lexer.TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }

    /**
     * Token set built once per class from two 64-bit words in the layout the Lexer.TokenSet
     * constructor expects. It is the set getValidLookahead reports for this state.
     */
    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(
            576460752303423487L,
            8743316468007104L );

    /**
     * Text dump of the state. The first line gives the state number and a sample symbol prefix
     * that leads here. Next comes the item, with '*' marking the parse position. Then each shifted
     * token gets a line naming its target state and that state's sample prefix.
     */
    public String toString() {
        return
                "187"+" :  TAt PName TLParen TMinus "+"\n"+
                "  [ PUnaryExpNn = TMinus * PUnaryExp ]"+"\n"+
                "  TThis =SHIFT=> 175"+" :  TAt PName TLParen TThis "+"\n"+
                "  TSuper =SHIFT=> 174"+" :  TAt PName TLParen TSuper "+"\n"+
                "  TStringLiteral =SHIFT=> 191"+" :  TAt PName TLParen TStringLiteral "+"\n"+
                "  TComplement =SHIFT=> 384"+" :  TAt PName TLParen TNot TComplement "+"\n"+
                "  TPlus =SHIFT=> 385"+" :  TAt PName TLParen TNot TPlus "+"\n"+
                "  TIdentifier =SHIFT=> 372"+" :  TAt PName TLParen TLParen TIdentifier "+"\n"+
                "  TIntegerLiteral =SHIFT=> 192"+" :  TAt PName TLParen TIntegerLiteral "+"\n"+
                "  TBoolean =SHIFT=> 97"+" :  TClazz TIdentifier TLBrace TBoolean "+"\n"+
                "  TLong =SHIFT=> 103"+" :  TClazz TIdentifier TLBrace TLong "+"\n"+
                "  TShort =SHIFT=> 104"+" :  TClazz TIdentifier TLBrace TShort "+"\n"+
                "  TMinusMinus =SHIFT=> 185"+" :  TAt PName TLParen TMinusMinus "+"\n"+
                "  TLlBracket =SHIFT=> 188"+" :  TAt PName TLParen TLlBracket "+"\n"+
                "  TNullLiteral =SHIFT=> 178"+" :  TAt PName TLParen TNullLiteral "+"\n"+
                "  TPlusPlus =SHIFT=> 184"+" :  TAt PName TLParen TPlusPlus "+"\n"+
                "  TFloatingPointLiteral =SHIFT=> 189"+" :  TAt PName TLParen TFloatingPointLiteral "+"\n"+
                "  TLParen =SHIFT=> 179"+" :  TAt PName TLParen TLParen "+"\n"+
                "  TInt =SHIFT=> 102"+" :  TClazz TIdentifier TLBrace TInt "+"\n"+
                "  TNew =SHIFT=> 173"+" :  TAt PName TLParen TNew "+"\n"+
                "  TFloat =SHIFT=> 101"+" :  TClazz TIdentifier TLBrace TFloat "+"\n"+
                "  TMinus =SHIFT=> 386"+" :  TAt PName TLParen TNot TMinus "+"\n"+
                "  TCharacterLiteral =SHIFT=> 190"+" :  TAt PName TLParen TCharacterLiteral "+"\n"+
                "  TChar =SHIFT=> 99"+" :  TClazz TIdentifier TLBrace TChar "+"\n"+
                "  TDouble =SHIFT=> 100"+" :  TClazz TIdentifier TLBrace TDouble "+"\n"+
                "  TNot =SHIFT=> 383"+" :  TAt PName TLParen TNot TNot "+"\n"+
                "  TBooleanLiteral =SHIFT=> 177"+" :  TAt PName TLParen TBooleanLiteral "+"\n"+
                "  TByte =SHIFT=> 98"+" :  TClazz TIdentifier TLBrace TByte "+"\n"+
                "  TVoid =SHIFT=> 176"+" :  TAt PName TLParen TVoid "+"\n"
                ;
    }
}
