/*
 * Parses a query into a Start tree by letting parser states, which are visitors over tokens, pick
 * the next state for each token. parse pulls tokens from the lexer, asking only for kinds valid in
 * the current state, skips tokens that TokenIndex maps to -1, and hands each remaining one to the
 * current state. States end the loop by throwing: ErrorException becomes a ParserException, and
 * AcceptException carries the finished tree. The static reduce methods build tree nodes from the
 * values of a rule's right-hand side, each wrapped in Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.lexer.Lexer;
import dk.brics.java5.codeanalysis.query.lexer.LexerException;
import dk.brics.java5.codeanalysis.query.node.AAndExp;
import dk.brics.java5.codeanalysis.query.node.AEmptyExp;
import dk.brics.java5.codeanalysis.query.node.AEmptySet;
import dk.brics.java5.codeanalysis.query.node.AEqOp;
import dk.brics.java5.codeanalysis.query.node.AEqSetOp;
import dk.brics.java5.codeanalysis.query.node.AGroupModifiedPred;
import dk.brics.java5.codeanalysis.query.node.AGroupPred;
import dk.brics.java5.codeanalysis.query.node.AId;
import dk.brics.java5.codeanalysis.query.node.AIdName;
import dk.brics.java5.codeanalysis.query.node.AModifiedPred;
import dk.brics.java5.codeanalysis.query.node.ANeqOp;
import dk.brics.java5.codeanalysis.query.node.ANeqSetOp;
import dk.brics.java5.codeanalysis.query.node.ANonemptySet;
import dk.brics.java5.codeanalysis.query.node.ANotExp;
import dk.brics.java5.codeanalysis.query.node.AOrExp;
import dk.brics.java5.codeanalysis.query.node.APercentName;
import dk.brics.java5.codeanalysis.query.node.APredExp;
import dk.brics.java5.codeanalysis.query.node.AStringId;
import dk.brics.java5.codeanalysis.query.node.ASubsetSetOp;
import dk.brics.java5.codeanalysis.query.node.ASupersetSetOp;
import dk.brics.java5.codeanalysis.query.node.ATagPred;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.PId;
import dk.brics.java5.codeanalysis.query.node.PName;
import dk.brics.java5.codeanalysis.query.node.POp;
import dk.brics.java5.codeanalysis.query.node.PPred;
import dk.brics.java5.codeanalysis.query.node.PSet;
import dk.brics.java5.codeanalysis.query.node.PSetOp;
import dk.brics.java5.codeanalysis.query.node.Start;
import dk.brics.java5.codeanalysis.query.node.TAnd;
import dk.brics.java5.codeanalysis.query.node.TComma;
import dk.brics.java5.codeanalysis.query.node.TEmpty;
import dk.brics.java5.codeanalysis.query.node.TEq;
import dk.brics.java5.codeanalysis.query.node.TGroup;
import dk.brics.java5.codeanalysis.query.node.TIdentifier;
import dk.brics.java5.codeanalysis.query.node.TLParen;
import dk.brics.java5.codeanalysis.query.node.TModified;
import dk.brics.java5.codeanalysis.query.node.TNeq;
import dk.brics.java5.codeanalysis.query.node.TNot;
import dk.brics.java5.codeanalysis.query.node.TOr;
import dk.brics.java5.codeanalysis.query.node.TPercent;
import dk.brics.java5.codeanalysis.query.node.TRParen;
import dk.brics.java5.codeanalysis.query.node.TString;
import dk.brics.java5.codeanalysis.query.node.TSubset;
import dk.brics.java5.codeanalysis.query.node.TSuperset;
import dk.brics.java5.codeanalysis.query.node.Token;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class Parser {
    /**
     * Visitor used only to classify each token by index; parse reads its result solely to test for
     * -1.
     */
    private final TokenIndex converter = new TokenIndex();

    private final Lexer lexer;

    public Parser(Lexer lexer) {
        this.lexer = lexer;
    }

    public Start parse() throws ParserException, LexerException, IOException {
        // Only currentState survives between loop iterations, so any parse history must live
        // inside the state objects.
        State currentState = new State0();

        // The loop is left only through the exceptions caught below or ones thrown by the lexer.
        while (true) {
            // The lexer is told which token kinds the current state can take.
            Token token = this.lexer.nextToken(currentState.getValidLookahead());
            int lookahead = token.apply(converter);
            // tokens with index -1 are ignored by the parser
            while (lookahead == -1) {
                // Skipped tokens are requested with the same lookahead set, since the state has
                // not changed.
                token = this.lexer.nextToken(currentState.getValidLookahead());
                lookahead = token.apply(converter);
            }

            try {
                // The state visits the token and returns the state for the next token, or throws
                // to end parsing.
                currentState = token.apply(currentState);
            } catch (ErrorException e) {
                // Rewraps the unchecked internal error as the checked ParserException, keeping the
                // offending token and message.
                throw new ParserException(e.token, e.getMessage());
            } catch (AcceptException e) {
                // Acceptance is signalled by an exception, so the finished tree arrives as e.start
                // rather than as a returned state.
                return e.start;
            }
        }
    }


    /**
     * Chain rule: passes the expression through and adds no tree node; reduce4, reduce6 and
     * reduce8 do the same.
     */
    static Data1<PExp> reduce0(Data1<PExp> data0) {
        PExp elem0 = data0.elem0;
        Data1<PExp> result = new Data1<PExp>(elem0);
        return result;
    }

    /**
     * Takes no input and yields AEmptyExp, the tree for a rule with no symbols.
     */
    static Data1<PExp> reduce1() {
        AEmptyExp elem0 = new AEmptyExp();
        Data1<PExp> result = new Data1<PExp>(elem0);
        return result;
    }

    static Data1<PExp> reduce2(Data1<PPred> data0) {
        PPred elem1 = data0.elem0;
        APredExp elem0 = new APredExp(elem1);
        Data1<PExp> result = new Data1<PExp>(elem0);
        return result;
    }

    /**
     * Parentheses only group: both paren tokens are dropped and the inner expression is returned
     * as is, so "(a)" and "a" give the same tree.
     */
    static Data1<PExp> reduce3(Data1<TLParen> data0, Data1<PExp> data1, Data1<TRParen> data2) {
        PExp elem0 = data1.elem0;
        Data1<PExp> result = new Data1<PExp>(elem0);
        return result;
    }

    static Data1<PExp> reduce4(Data1<PExp> data0) {
        PExp elem0 = data0.elem0;
        Data1<PExp> result = new Data1<PExp>(elem0);
        return result;
    }

    /**
     * Builds ANotExp from the NOT token and its operand, keeping the token in the tree.
     */
    static Data1<PExp> reduce5(Data1<TNot> data0, Data1<PExp> data1) {
        TNot elem1 = data0.elem0;
        PExp elem2 = data1.elem0;
        ANotExp elem0 = new ANotExp(elem1, elem2);
        Data1<PExp> result = new Data1<PExp>(elem0);
        return result;
    }

    static Data1<PExp> reduce6(Data1<PExp> data0) {
        PExp elem0 = data0.elem0;
        Data1<PExp> result = new Data1<PExp>(elem0);
        return result;
    }

    /**
     * ANotExp aside, binary nodes take the operator token first, then left operand data0 and right
     * operand data2, unlike source order; reduce9 does the same for OR.
     */
    static Data1<PExp> reduce7(Data1<PExp> data0, Data1<TAnd> data1, Data1<PExp> data2) {
        TAnd elem1 = data1.elem0;
        PExp elem2 = data0.elem0;
        PExp elem3 = data2.elem0;
        AAndExp elem0 = new AAndExp(elem1, elem2, elem3);
        Data1<PExp> result = new Data1<PExp>(elem0);
        return result;
    }

    static Data1<PExp> reduce8(Data1<PExp> data0) {
        PExp elem0 = data0.elem0;
        Data1<PExp> result = new Data1<PExp>(elem0);
        return result;
    }

    static Data1<PExp> reduce9(Data1<PExp> data0, Data1<TOr> data1, Data1<PExp> data2) {
        TOr elem1 = data1.elem0;
        PExp elem2 = data0.elem0;
        PExp elem3 = data2.elem0;
        AOrExp elem0 = new AOrExp(elem1, elem2, elem3);
        Data1<PExp> result = new Data1<PExp>(elem0);
        return result;
    }

    /**
     * Group predicate from a GROUP token, an equality operator and a single name.
     */
    static Data1<PPred> reduce10(Data1<TGroup> data0, Data1<POp> data1, Data1<PName> data2) {
        TGroup elem1 = data0.elem0;
        POp elem2 = data1.elem0;
        PName elem3 = data2.elem0;
        AGroupPred elem0 = new AGroupPred(elem1, elem2, elem3);
        Data1<PPred> result = new Data1<PPred>(elem0);
        return result;
    }

    /**
     * Tag predicate: an id, a set operator, then a set of names or EMPTY.
     */
    static Data1<PPred> reduce11(Data1<PId> data0, Data1<PSetOp> data1, Data1<PSet> data2) {
        PId elem1 = data0.elem0;
        PSetOp elem2 = data1.elem0;
        PSet elem3 = data2.elem0;
        ATagPred elem0 = new ATagPred(elem1, elem2, elem3);
        Data1<PPred> result = new Data1<PPred>(elem0);
        return result;
    }

    static Data1<PPred> reduce12(Data1<TModified> data0) {
        TModified elem1 = data0.elem0;
        AModifiedPred elem0 = new AModifiedPred(elem1);
        Data1<PPred> result = new Data1<PPred>(elem0);
        return result;
    }

    /**
     * Only the GROUP token reaches AGroupModifiedPred; the MODIFIED token is dropped.
     */
    static Data1<PPred> reduce13(Data1<TGroup> data0, Data1<TModified> data1) {
        TGroup elem1 = data0.elem0;
        AGroupModifiedPred elem0 = new AGroupModifiedPred(elem1);
        Data1<PPred> result = new Data1<PPred>(elem0);
        return result;
    }

    /**
     * TEq and TNeq reduce to POp here but to PSetOp in reduce16 and reduce17; the parser state
     * decides which rule applies.
     */
    static Data1<POp> reduce14(Data1<TEq> data0) {
        TEq elem1 = data0.elem0;
        AEqOp elem0 = new AEqOp(elem1);
        Data1<POp> result = new Data1<POp>(elem0);
        return result;
    }

    static Data1<POp> reduce15(Data1<TNeq> data0) {
        TNeq elem1 = data0.elem0;
        ANeqOp elem0 = new ANeqOp(elem1);
        Data1<POp> result = new Data1<POp>(elem0);
        return result;
    }

    static Data1<PSetOp> reduce16(Data1<TEq> data0) {
        TEq elem1 = data0.elem0;
        AEqSetOp elem0 = new AEqSetOp(elem1);
        Data1<PSetOp> result = new Data1<PSetOp>(elem0);
        return result;
    }

    static Data1<PSetOp> reduce17(Data1<TNeq> data0) {
        TNeq elem1 = data0.elem0;
        ANeqSetOp elem0 = new ANeqSetOp(elem1);
        Data1<PSetOp> result = new Data1<PSetOp>(elem0);
        return result;
    }

    static Data1<PSetOp> reduce18(Data1<TSubset> data0) {
        TSubset elem1 = data0.elem0;
        ASubsetSetOp elem0 = new ASubsetSetOp(elem1);
        Data1<PSetOp> result = new Data1<PSetOp>(elem0);
        return result;
    }

    static Data1<PSetOp> reduce19(Data1<TSuperset> data0) {
        TSuperset elem1 = data0.elem0;
        ASupersetSetOp elem0 = new ASupersetSetOp(elem1);
        Data1<PSetOp> result = new Data1<PSetOp>(elem0);
        return result;
    }

    /**
     * The EMPTY keyword becomes AEmptySet, distinct from a set with no names.
     */
    static Data1<PSet> reduce20(Data1<TEmpty> data0) {
        TEmpty elem1 = data0.elem0;
        AEmptySet elem0 = new AEmptySet(elem1);
        Data1<PSet> result = new Data1<PSet>(elem0);
        return result;
    }

    /**
     * Builds a set from the first name followed by the names after it; a null first name is left
     * out. Example: name a with list [b, c] gives [a, b, c].
     */
    static Data1<PSet> reduce21(Data1<PName> data0, Data1<List<? extends PName>> data1) {
        List<PName> elem1 = new LinkedList<PName>();
        PName elem2 = data0.elem0;
        List<? extends PName> elem3 = data1.elem0;

        if (elem2 != null) {
            elem1.add(elem2);
        }
        elem1.addAll(elem3);

        ANonemptySet elem0 = new ANonemptySet(elem1);
        Data1<PSet> result = new Data1<PSet>(elem0);
        return result;
    }

    /**
     * Single-name form of the set; a null name yields an ANonemptySet with an empty list.
     */
    static Data1<PSet> reduce22(Data1<PName> data0) {
        List<PName> elem1 = new LinkedList<PName>();
        PName elem2 = data0.elem0;

        if (elem2 != null) {
            elem1.add(elem2);
        }

        ANonemptySet elem0 = new ANonemptySet(elem1);
        Data1<PSet> result = new Data1<PSet>(elem0);
        return result;
    }

    /**
     * A bare identifier and a quoted string each become a PId, as AId here and AStringId below.
     */
    static Data1<PId> reduce23(Data1<TIdentifier> data0) {
        TIdentifier elem1 = data0.elem0;
        AId elem0 = new AId(elem1);
        Data1<PId> result = new Data1<PId>(elem0);
        return result;
    }

    static Data1<PId> reduce24(Data1<TString> data0) {
        TString elem1 = data0.elem0;
        AStringId elem0 = new AStringId(elem1);
        Data1<PId> result = new Data1<PId>(elem0);
        return result;
    }

    static Data1<PName> reduce25(Data1<PId> data0) {
        PId elem1 = data0.elem0;
        AIdName elem0 = new AIdName(elem1);
        Data1<PName> result = new Data1<PName>(elem0);
        return result;
    }

    /**
     * Only the opening percent token is kept in APercentName; the closing one is dropped.
     */
    static Data1<PName> reduce26(Data1<TPercent> data0, Data1<PId> data1, Data1<TPercent> data2) {
        TPercent elem1 = data0.elem0;
        PId elem2 = data1.elem0;
        APercentName elem0 = new APercentName(elem1, elem2);
        Data1<PName> result = new Data1<PName>(elem0);
        return result;
    }

    /**
     * Drops the comma and yields the name after it, so list items carry no separator tokens.
     */
    static Data1<PName> reduce27(Data1<TComma> data0, Data1<PName> data1) {
        PName elem0 = data1.elem0;
        Data1<PName> result = new Data1<PName>(elem0);
        return result;
    }

    /**
     * Starts the trailing-name list with one element, or none if the name is null.
     */
    static Data1<List<? extends PName>> reduce28(Data1<PName> data0) {
        LinkedList<PName> elem0 = new LinkedList<PName>();
        PName elem1 = data0.elem0;

        if (elem1 != null) {
            elem0.add(elem1);
        }

        Data1<List<? extends PName>> result = new Data1<List<? extends PName>>(elem0);
        return result;
    }

    /**
     * Copies into a new list before appending, so the list held by earlier data stays unchanged.
     * Example: [b] with c gives a new [b, c].
     */
    static Data1<List<? extends PName>> reduce29(Data1<List<? extends PName>> data0,
            Data1<PName> data1) {
        LinkedList<PName> elem0 = new LinkedList<PName>();
        List<? extends PName> elem1 = data0.elem0;
        PName elem2 = data1.elem0;
        elem0.addAll(elem1);

        if (elem2 != null) {
            elem0.add(elem2);
        }

        Data1<List<? extends PName>> result = new Data1<List<? extends PName>>(elem0);
        return result;
    }

    static class Data0 {
    }

    /**
     * Immutable one-value holder through which every reduce method receives and returns symbol
     * values.
     */
    static class Data1<T0> {
        public final T0 elem0;

        Data1(T0 elem0) {
            this.elem0 = elem0;
        }
    }

    /**
     * Unchecked, so it can leave the state visitor methods; parse converts it to ParserException.
     */
    static class ErrorException extends RuntimeException {
        final Token token;

        ErrorException(Token token, String message) {
            super(message);
            this.token = token;
        }
    }

    /**
     * Carries the finished Start tree out of the state visitor to parse; its message is null.
     */
    static class AcceptException extends RuntimeException {
        final Start start;

        AcceptException(Start start) {
            this.start = start;
        }
    }
}
