/*
 * Splits a character stream into tokens using a table-driven automaton that is loaded once from
 * the resource "lexer.dat" and shared by every Lexer instance. TokenSet is a bit set indexed by
 * token number and is used for both the caller's allowed tokens and the automaton's per-state
 * accept, reject and reachable sets. nextToken steps the automaton one character at a time and
 * remembers the last point where an allowed token was accepted. It then pushes the characters read
 * past that point back into a private buffer, rewinds the line and column counters to match, and
 * maps the winning token number to a node object. The buffer is read again by nextChar on the
 * following call, so calls must go through the same instance in order.
 */
package dk.au.cs.java.compiler.lexer;

import dk.au.cs.java.compiler.node.EOF;
import dk.au.cs.java.compiler.node.TAbstract;
import dk.au.cs.java.compiler.node.TAnd;
import dk.au.cs.java.compiler.node.TAndAnd;
import dk.au.cs.java.compiler.node.TAndAssign;
import dk.au.cs.java.compiler.node.TAssert;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TBooleanLiteral;
import dk.au.cs.java.compiler.node.TBracketString;
import dk.au.cs.java.compiler.node.TBreak;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TCase;
import dk.au.cs.java.compiler.node.TCatch;
import dk.au.cs.java.compiler.node.TCdata;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TCharacterLiteral;
import dk.au.cs.java.compiler.node.TClaf;
import dk.au.cs.java.compiler.node.TClazz;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TConst;
import dk.au.cs.java.compiler.node.TContentData;
import dk.au.cs.java.compiler.node.TContinue;
import dk.au.cs.java.compiler.node.TDefault;
import dk.au.cs.java.compiler.node.TDiv;
import dk.au.cs.java.compiler.node.TDivAssign;
import dk.au.cs.java.compiler.node.TDo;
import dk.au.cs.java.compiler.node.TDocumentationComment;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TElif;
import dk.au.cs.java.compiler.node.TEllipsis;
import dk.au.cs.java.compiler.node.TElse;
import dk.au.cs.java.compiler.node.TEndOfLineComment;
import dk.au.cs.java.compiler.node.TEnum;
import dk.au.cs.java.compiler.node.TEq;
import dk.au.cs.java.compiler.node.TExtends;
import dk.au.cs.java.compiler.node.TFinal;
import dk.au.cs.java.compiler.node.TFinally;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TFloatingPointLiteral;
import dk.au.cs.java.compiler.node.TFor;
import dk.au.cs.java.compiler.node.TGoto;
import dk.au.cs.java.compiler.node.TGt;
import dk.au.cs.java.compiler.node.TGtEq;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TIf;
import dk.au.cs.java.compiler.node.TIfdef;
import dk.au.cs.java.compiler.node.TImplements;
import dk.au.cs.java.compiler.node.TImport;
import dk.au.cs.java.compiler.node.TInstanceof;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TIntegerLiteral;
import dk.au.cs.java.compiler.node.TInterface;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TLlBracket;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TLtBracketString;
import dk.au.cs.java.compiler.node.TLtEq;
import dk.au.cs.java.compiler.node.TLtLBrace;
import dk.au.cs.java.compiler.node.TLtSlash;
import dk.au.cs.java.compiler.node.TMinus;
import dk.au.cs.java.compiler.node.TMinusAssign;
import dk.au.cs.java.compiler.node.TMinusMinus;
import dk.au.cs.java.compiler.node.TMod;
import dk.au.cs.java.compiler.node.TModAssign;
import dk.au.cs.java.compiler.node.TNative;
import dk.au.cs.java.compiler.node.TNeq;
import dk.au.cs.java.compiler.node.TNew;
import dk.au.cs.java.compiler.node.TNot;
import dk.au.cs.java.compiler.node.TNullLiteral;
import dk.au.cs.java.compiler.node.TOr;
import dk.au.cs.java.compiler.node.TOrAssign;
import dk.au.cs.java.compiler.node.TOrOr;
import dk.au.cs.java.compiler.node.TPackage;
import dk.au.cs.java.compiler.node.TPlug;
import dk.au.cs.java.compiler.node.TPlugAssign;
import dk.au.cs.java.compiler.node.TPlus;
import dk.au.cs.java.compiler.node.TPlusAssign;
import dk.au.cs.java.compiler.node.TPlusPlus;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TQuestion;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRBracket;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TReturn;
import dk.au.cs.java.compiler.node.TRrBracket;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShl;
import dk.au.cs.java.compiler.node.TShlAssign;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TSlashGt;
import dk.au.cs.java.compiler.node.TSshr;
import dk.au.cs.java.compiler.node.TSshrAssign;
import dk.au.cs.java.compiler.node.TStar;
import dk.au.cs.java.compiler.node.TStarAssign;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.TSwitch;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.TThrow;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.TTraditionalComment;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TTry;
import dk.au.cs.java.compiler.node.TUshr;
import dk.au.cs.java.compiler.node.TUshrAssign;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.TWhile;
import dk.au.cs.java.compiler.node.TWhiteSpace;
import dk.au.cs.java.compiler.node.TXmlName;
import dk.au.cs.java.compiler.node.TXmlS;
import dk.au.cs.java.compiler.node.TXmlString;
import dk.au.cs.java.compiler.node.TXor;
import dk.au.cs.java.compiler.node.TXorAssign;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.node.TokenEnum;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Lexer {
    /**
     * Immutable bit set over token numbers: token k is bit k % 64 of data[k / 64]. The binary
     * operations index other.data with this set's length, so both operands must have been built
     * with the same number of longs (nlongs from the data file).
     */
    public static class TokenSet {
        private final long[] data;

        public TokenSet(long... data) {
            this.data = data;
        }

        /**
         * Returns true when every word is zero, including when the array has no words at all.
         */
        boolean isEmpty() {
            for (int i = 0; i < data.length; i++)
                if (data[i] != 0) return false;
            return true;
        }

        /**
         * Bitwise AND word by word, stopping at the first nonzero word; cheaper than
         * intersect(other).isEmpty() because it allocates nothing.
         */
        boolean intersects(TokenSet other) {
            for (int i = 0; i < data.length; i++)
                if ((data[i] & other.data[i]) != 0) return true;
            return false;
        }

        TokenSet intersect(TokenSet other) {
            long[] newTokens = new long[data.length];
            for (int i = 0; i < data.length; i++)
                newTokens[i] = data[i] & other.data[i];
            return new TokenSet(newTokens);
        }

        /**
         * Returns the lowest token number in the set, or -1 when it is empty. Example: data = {0,
         * 8} skips word 0, then word 1 has three trailing zeros, giving 1 * 64 + 3 = 67.
         */
        int getFirstToken() {
            int w = -1;
            for (int i = 0; i < data.length; i++) {
                long l = data[i];
                if (l != 0) {
                    w = i * 64 + Long.numberOfTrailingZeros(l);
                    break;
                }
            }
            return w;
        }

        /**
         * Same scan as getFirstToken but over the AND of both sets, so it finds the lowest shared
         * token without allocating a new set.
         */
        int getFirstCommonToken(TokenSet other) {
            int w = -1;
            for (int i = 0; i < data.length; i++) {
                long l = data[i] & other.data[i];
                if (l != 0) {
                    w = i * 64 + Long.numberOfTrailingZeros(l);
                    break;
                }
            }
            return w;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();

            int offset = 0;
            for (long l : data) {
                for (int i = 0; i < 64; i++) {
                    if ((l & (1L << i)) != 0) {
                        sb.append(TokenEnum.values()[offset + i]);
                        sb.append("\n");
                    }
                }
                offset += 64;
            }

            return sb.toString();
        }
    }

    /**
     * Deterministic automaton whose states are array indices. For each state it keeps sorted
     * character-range transitions plus three token sets: tokens accepted on reaching the state,
     * tokens rejected there, and tokens still reachable from it.
     */
    private static class Automaton {
        final int initial;
        /**
         * transitions[state] holds triples {lowChar, highChar, targetState}; step relies on each
         * state's triples being sorted by lowChar and not overlapping.
         */
        final int[][][] transitions;
        final TokenSet[] acceptSets;
        final TokenSet[] rejectSets;
        final TokenSet[] possibleSets;
        /**
         * Token numbers that are preferred whenever they are accepted together with other tokens;
         * see getAcceptSet.
         */
        final TokenSet ignoredSet;

        /**
         * Reads the data file in a fixed order. First the state count and initial state, then for
         * each state a transition count followed by its triples. Next comes nlongs, then for each
         * state its accept, reject and possible words, and last the ignored words. Reading fields
         * in any other order would shift every later value.
         */
        Automaton() {
            try {
                // getResourceAsStream returns null when the resource is absent; the first readInt
                // then throws, and the catch below reports it as a missing or corrupted file.
                DataInputStream dis = new DataInputStream(Automaton.class.getResourceAsStream("lexer.dat"));
                final int nstates = dis.readInt();
                initial = dis.readInt();
                transitions = new int[nstates][][];
                acceptSets = new TokenSet[nstates];
                rejectSets = new TokenSet[nstates];
                possibleSets = new TokenSet[nstates];
                for (int i = 0; i < nstates; i++) {
                    int n2 = dis.readInt();
                    transitions[i] = new int[n2][3];
                    for (int j = 0; j < n2; j++) {
                        int[] dst = transitions[i][j];
                        dst[0] = dis.readInt();
                        dst[1] = dis.readInt();
                        dst[2] = dis.readInt();
                    }
                }

                final int nlongs = dis.readInt();
                for (int i = 0; i < nstates; i++) {
                    long[] accepts = new long[nlongs];
                    for (int j = 0; j < nlongs; j++) accepts[j] = dis.readLong();
                    acceptSets[i] = new TokenSet(accepts);

                    long[] rejects = new long[nlongs];
                    for (int j = 0; j < nlongs; j++) rejects[j] = dis.readLong();
                    rejectSets[i] = new TokenSet(rejects);

                    long[] possible = new long[nlongs];
                    for (int j = 0; j < nlongs; j++) possible[j] = dis.readLong();
                    possibleSets[i] = new TokenSet(possible);
                }

                long[] ignored = new long[nlongs];
                for (int j = 0; j < nlongs; j++) ignored[j] = dis.readLong();
                ignoredSet = new TokenSet(ignored);

                dis.close();
            } catch (Exception e) {
                throw new RuntimeException("The file \"lexer.dat\" is either missing or corrupted: " + e.getMessage());
            }
        }

        public int getInitialState() { return this.initial; }

        /**
         * Binary search for the range containing c. Example with triples {48,57,5} and {65,90,7}
         * and c = 'B' (66): middle 0 gives 66 > 57, so low = 1; middle 1 gives 65 <= 66 <= 90, so
         * the result is 7. Returns -1 when no range covers c, which nextToken treats as a dead
         * end.
         */
        public int step(int state, char c) {
            final int[][] transitionsState = transitions[state];
            int low = 0;
            int high = transitionsState.length - 1;
            while (low <= high) {
                int middle = (low + high) / 2;
                int[] t = transitionsState[middle];
                if (c < t[0])
                    high = middle - 1;
                else if (c <= t[1])
                    return t[2];
                else
                    low = middle + 1;
            }
            return -1;
        }

        /**
         * Restricts the state's accepted tokens to the ones the caller allows. If any of those are
         * in the ignored set, only the ignored ones are returned, so they win over ordinary tokens
         * matched by the same text.
         */
        public TokenSet getAcceptSet(int state, TokenSet validTokens) {
            TokenSet accepted = acceptSets[state].intersect(validTokens);
            TokenSet ignoredAccepted = ignoredSet.intersect(accepted);
            if (ignoredAccepted.isEmpty()) return accepted;
            return ignoredAccepted;
        }

        public TokenSet getRejectSet(int state) { return rejectSets[state]; }

        public TokenSet getPossibleSet(int state) { return possibleSets[state]; }
    }

    /**
     * Built once at class load and only read afterwards, so every Lexer shares the same tables.
     */
    private final static Automaton automaton = new Automaton();  // shared

    /**
     * Zero-based count of line breaks consumed and characters consumed on the current line. They
     * advance as characters are read and are rewound in nextToken to the end of the token actually
     * returned.
     */
    private int line, pos;
    /**
     * Set after '\r' so that a following '\n' is not counted again; "\r\n" therefore advances line
     * once.
     */
    private boolean lastSeenIsCarriageReturn = false;
    /**
     * Every character read during the current nextToken call, including any read past the accepted
     * token; cleared at the start of each call.
     */
    private final StringBuffer text = new StringBuffer();
    private final InputStream in;

    public Lexer(InputStream in) {
        this.in = in;
    }

    /**
     * Returns the longest allowed token starting at the current position, or EOF when no character
     * is left. validTokens limits which tokens may be recognized, so the same text can lex
     * differently depending on what the caller passes. Throws LexerException when no allowed token
     * matches; in that case everything read is pushed back and line/pos are restored.
     */
    public Token nextToken(TokenSet validTokens) throws IOException, LexerException {
        // line and pos are zero-based, so adding one gives a 1-based line and the column of the
        // first character about to be read.
        final int aStart = line + 1;  // 1-based position of the token start
        final int bStart = pos + 1;
        // aEnd is the winning token number, -1 while none is found. bEnd is the length of text up
        // to that token's end. aPrevEnd and bPrevEnd hold line/pos at that point so they can be
        // restored after reading further.
        int aEnd = -1;
        int bEnd = 0;
        int aPrevEnd = line;
        int bPrevEnd = pos;
        int state = automaton.getInitialState();
        text.setLength(0);
        while (true) {
            // Stop at end of input without appending anything; text then holds only what was read
            // before.
            int chari = nextChar();
            if (chari == -1) break;
            // Position bookkeeping happens before the automaton step, so a character that leads to
            // a dead end has still moved line/pos; the restore after the loop undoes that.
            switch (chari) {
                case '\n':
                    if (lastSeenIsCarriageReturn) {
                        lastSeenIsCarriageReturn = false;
                        break;
                    }
                    line++;
                    pos = 0;
                    break;
                case '\r':
                    line++;
                    pos = 0;
                    lastSeenIsCarriageReturn = true;
                    break;
                default:
                    pos++;
                    lastSeenIsCarriageReturn = false;
                    break;
            }
            // The character is appended even if the step fails, so the dead-end character lands in
            // text and is pushed back with the rest.
            char c = (char)chari;
            text.append(c);
            state = automaton.step(state, c);
            if (state == -1) break;

            final TokenSet rejectTokens = automaton.getRejectSet(state);
            final TokenSet acceptTokens = automaton.getAcceptSet(state, validTokens);
            // Each accepting state overwrites the earlier result, so the last accept before the
            // loop ends wins, giving longest match.
            if (!acceptTokens.isEmpty()) {
                // Several tokens may be accepted; the first one is taken.
                aEnd = acceptTokens.getFirstToken();
                bEnd = text.length();
                aPrevEnd = line;
                bPrevEnd = pos;
            } else if (rejectTokens.intersects(validTokens)) {
                aEnd = -1;
            }

            // Stops reading as soon as no allowed token can still be reached from this state, so
            // no more input is consumed than the decision needs.
            if (!validTokens.intersects(automaton.getPossibleSet(state))) break;
        }

        // Only when the very first nextChar returned -1; a single unmatched character still
        // reaches the switch and throws.
        if (text.length() == 0) return new EOF(aStart, bStart);

        // Characters after bEnd go back to the buffer. Example: for text "ab+" where the last
        // accept came after "ab", bEnd = 2, the token text is "ab", and "+" is read first on the
        // next call. With no accept, bEnd = 0 and the whole text is pushed back.
        final String tokenText = text.substring(0, bEnd);
        pushBack(bEnd);
        // Moves line/pos back to where they were when the accepted token ended, so the next
        // token's start position ignores the pushed-back characters.
        line = aPrevEnd;
        pos = bPrevEnd;

        // Maps the token number to its node class. Tokens with variable spelling (comments,
        // literals, identifiers, XML pieces) carry tokenText; fixed ones carry only the start
        // position. aEnd of -1, or any number not listed, falls to the default and throws.
        switch (aEnd) {
            case 0:
                return new TWhiteSpace(tokenText, aStart, bStart);
            case 1:
                return new TTraditionalComment(tokenText, aStart, bStart);
            case 2:
                return new TDocumentationComment(tokenText, aStart, bStart);
            case 3:
                return new TEndOfLineComment(tokenText, aStart, bStart);
            case 4:
                return new TAssert(aStart, bStart);
            case 5:
                return new TAbstract(aStart, bStart);
            case 6:
                return new TBoolean(aStart, bStart);
            case 7:
                return new TBreak(aStart, bStart);
            case 8:
                return new TByte(aStart, bStart);
            case 9:
                return new TCase(aStart, bStart);
            case 10:
                return new TCatch(aStart, bStart);
            case 11:
                return new TChar(aStart, bStart);
            case 12:
                return new TClazz(aStart, bStart);
            case 13:
                return new TConst(aStart, bStart);
            case 14:
                return new TContinue(aStart, bStart);
            case 15:
                return new TDefault(aStart, bStart);
            case 16:
                return new TDo(aStart, bStart);
            case 17:
                return new TDouble(aStart, bStart);
            case 18:
                return new TElse(aStart, bStart);
            case 19:
                return new TEnum(aStart, bStart);
            case 20:
                return new TExtends(aStart, bStart);
            case 21:
                return new TFinal(aStart, bStart);
            case 22:
                return new TFinally(aStart, bStart);
            case 23:
                return new TFloat(aStart, bStart);
            case 24:
                return new TFor(aStart, bStart);
            case 25:
                return new TGoto(aStart, bStart);
            case 26:
                return new TIf(aStart, bStart);
            case 27:
                return new TImplements(aStart, bStart);
            case 28:
                return new TImport(aStart, bStart);
            case 29:
                return new TInstanceof(aStart, bStart);
            case 30:
                return new TInt(aStart, bStart);
            case 31:
                return new TInterface(aStart, bStart);
            case 32:
                return new TLong(aStart, bStart);
            case 33:
                return new TNative(aStart, bStart);
            case 34:
                return new TNew(aStart, bStart);
            case 35:
                return new TPackage(aStart, bStart);
            case 36:
                return new TPrivate(aStart, bStart);
            case 37:
                return new TProtected(aStart, bStart);
            case 38:
                return new TPublic(aStart, bStart);
            case 39:
                return new TReturn(aStart, bStart);
            case 40:
                return new TShort(aStart, bStart);
            case 41:
                return new TStatic(aStart, bStart);
            case 42:
                return new TStrictfp(aStart, bStart);
            case 43:
                return new TSuper(aStart, bStart);
            case 44:
                return new TSwitch(aStart, bStart);
            case 45:
                return new TSynchronized(aStart, bStart);
            case 46:
                return new TThis(aStart, bStart);
            case 47:
                return new TThrow(aStart, bStart);
            case 48:
                return new TThrows(aStart, bStart);
            case 49:
                return new TTransient(aStart, bStart);
            case 50:
                return new TTry(aStart, bStart);
            case 51:
                return new TVoid(aStart, bStart);
            case 52:
                return new TVolatile(aStart, bStart);
            case 53:
                return new TWhile(aStart, bStart);
            case 54:
                return new TBooleanLiteral(tokenText, aStart, bStart);
            case 55:
                return new TNullLiteral(aStart, bStart);
            case 56:
                return new TIfdef(aStart, bStart);
            case 57:
                return new TElif(aStart, bStart);
            case 58:
                return new TLParen(aStart, bStart);
            case 59:
                return new TRParen(aStart, bStart);
            case 60:
                return new TLBrace(aStart, bStart);
            case 61:
                return new TRBrace(aStart, bStart);
            case 62:
                return new TLBracket(aStart, bStart);
            case 63:
                return new TRBracket(aStart, bStart);
            case 64:
                return new TSemicolon(aStart, bStart);
            case 65:
                return new TComma(aStart, bStart);
            case 66:
                return new TDot(aStart, bStart);
            case 67:
                return new TAssign(aStart, bStart);
            case 68:
                return new TLt(aStart, bStart);
            case 69:
                return new TGt(aStart, bStart);
            case 70:
                return new TNot(aStart, bStart);
            case 71:
                return new TComplement(aStart, bStart);
            case 72:
                return new TQuestion(aStart, bStart);
            case 73:
                return new TColon(aStart, bStart);
            case 74:
                return new TEllipsis(aStart, bStart);
            case 75:
                return new TAt(aStart, bStart);
            case 76:
                return new TEq(aStart, bStart);
            case 77:
                return new TLtEq(aStart, bStart);
            case 78:
                return new TGtEq(aStart, bStart);
            case 79:
                return new TNeq(aStart, bStart);
            case 80:
                return new TAndAnd(aStart, bStart);
            case 81:
                return new TOrOr(aStart, bStart);
            case 82:
                return new TPlusPlus(aStart, bStart);
            case 83:
                return new TMinusMinus(aStart, bStart);
            case 84:
                return new TPlus(aStart, bStart);
            case 85:
                return new TMinus(aStart, bStart);
            case 86:
                return new TStar(aStart, bStart);
            case 87:
                return new TDiv(aStart, bStart);
            case 88:
                return new TAnd(aStart, bStart);
            case 89:
                return new TOr(aStart, bStart);
            case 90:
                return new TXor(aStart, bStart);
            case 91:
                return new TMod(aStart, bStart);
            case 92:
                return new TShl(aStart, bStart);
            case 93:
                return new TSshr(aStart, bStart);
            case 94:
                return new TUshr(aStart, bStart);
            case 95:
                return new TPlug(aStart, bStart);
            case 96:
                return new TPlusAssign(aStart, bStart);
            case 97:
                return new TMinusAssign(aStart, bStart);
            case 98:
                return new TStarAssign(aStart, bStart);
            case 99:
                return new TDivAssign(aStart, bStart);
            case 100:
                return new TAndAssign(aStart, bStart);
            case 101:
                return new TOrAssign(aStart, bStart);
            case 102:
                return new TXorAssign(aStart, bStart);
            case 103:
                return new TModAssign(aStart, bStart);
            case 104:
                return new TShlAssign(aStart, bStart);
            case 105:
                return new TSshrAssign(aStart, bStart);
            case 106:
                return new TUshrAssign(aStart, bStart);
            case 107:
                return new TClaf(aStart, bStart);
            case 108:
                return new TLlBracket(aStart, bStart);
            case 109:
                return new TRrBracket(aStart, bStart);
            case 110:
                return new TPlugAssign(aStart, bStart);
            case 111:
                return new TLtLBrace(aStart, bStart);
            case 112:
                return new TFloatingPointLiteral(tokenText, aStart, bStart);
            case 113:
                return new TCharacterLiteral(tokenText, aStart, bStart);
            case 114:
                return new TStringLiteral(tokenText, aStart, bStart);
            case 115:
                return new TIntegerLiteral(tokenText, aStart, bStart);
            case 116:
                return new TIdentifier(tokenText, aStart, bStart);
            case 117:
                return new TXmlName(tokenText, aStart, bStart);
            case 118:
                return new TXmlS(tokenText, aStart, bStart);
            case 119:
                return new TXmlString(tokenText, aStart, bStart);
            case 120:
                return new TBracketString(tokenText, aStart, bStart);
            case 121:
                return new TLtBracketString(tokenText, aStart, bStart);
            case 122:
                return new TLtSlash(aStart, bStart);
            case 123:
                return new TSlashGt(aStart, bStart);
            case 124:
                return new TContentData(tokenText, aStart, bStart);
            case 125:
                return new TCdata(tokenText, aStart, bStart);
            default:
                // Reports all characters read, not just tokenText, which is empty when no token
                // was accepted.
                throw new LexerException(aStart, bStart, "Unknown token '" + text + "' @ [" + aStart + "," + bStart + "]");
        }
    }

    /**
     * Characters pushed back by earlier calls; nextChar drains it from the front before reading
     * the stream again.
     */
    private final StringBuffer buffer = new StringBuffer();
    /**
     * Once the stream reports end of input it is not read again, unless pushBack puts characters
     * into the buffer.
     */
    private boolean lastSeenIsEOF = false;

    /**
     * Returns the next character as an int, taking it from the front of the buffer before the
     * stream; -1 means end of input. Note the end flag is checked before the buffer, which is why
     * pushBack clears it.
     */
    private int nextChar() throws IOException {
        if (lastSeenIsEOF) {
            return -1;
        }
        if (buffer.length() > 0) {
            char c = buffer.charAt(0);
            buffer.delete(0, 1);
            return c;
        }
        int c = in.read();
        if (c == -1) {
            lastSeenIsEOF = true;
        }
        return c;
    }

    /**
     * Puts text from index n onward in front of whatever is already buffered, so those characters
     * come back out in their original order ahead of older pushed-back input.
     */
    private void pushBack(int n) {
        buffer.insert(0, text.substring(n));
        // Clears the end-of-input flag only when there is something to re-read; otherwise nextChar
        // keeps returning -1 without touching the stream.
        if (buffer.length() > 0) {
            lastSeenIsEOF = false;
        }
    }
}
