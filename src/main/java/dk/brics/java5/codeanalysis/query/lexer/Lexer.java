/*
 * Splits a character stream into query tokens using a table-driven automaton. The automaton is
 * loaded once from the lexer.dat resource next to the Automaton class and shared by every Lexer.
 * Each nextToken call takes the set of token kinds the caller will accept. It feeds characters
 * through Automaton.step until the input ends, no transition exists, or no accepted kind can still
 * be reached, and keeps the longest prefix that ended in an accepting state. Characters read past
 * that prefix go into a pushback buffer, which nextChar drains before reading the stream again, so
 * the next call starts right after the returned token.
 */
package dk.brics.java5.codeanalysis.query.lexer;

import dk.brics.java5.codeanalysis.query.node.EOF;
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
import dk.brics.java5.codeanalysis.query.node.TWhitespace;
import dk.brics.java5.codeanalysis.query.node.Token;
import dk.brics.java5.codeanalysis.query.node.TokenEnum;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Lexer {

    /**
     * Bit set of token indices: bit b of word i stands for token i*64+b, so one word covers
     * indices 0 to 63. The two-set operations index the argument by this set's word count, so the
     * argument must have at least as many words.
     */
    public static class TokenSet {

        private final long[] data;

        public TokenSet(long... data) {
            this.data = data;
        }

        boolean isEmpty() {
            for (int i = 0; i < data.length; i++) {
                if (data[i] != 0) {
                    return false;
                }
            }
            return true;
        }

        boolean intersects(TokenSet x) {
            for (int i = 0; i < data.length; i++) {
                if ((data[i] & x.data[i]) != 0) {
                    return true;
                }
            }
            return false;
        }

        TokenSet intersect(TokenSet x) {
            long[] res = new long[data.length];
            for (int i = 0; i < data.length; i++) {
                res[i] = data[i] & x.data[i];
            }
            return new TokenSet(res);
        }

        /**
         * Returns the lowest set index, or -1 when the set is empty. For words {0, 0b100} the
         * first nonzero word is 1, which has two trailing zeros, giving 1*64+2 = 66.
         */
        int getFirstToken() {
            for (int i = 0; i < data.length; i++) {
                if (data[i] != 0) {
                    return i * 64 + Long.numberOfTrailingZeros(data[i]);
                }
            }
            return -1;
        }

        /**
         * Gives the same result as getFirstToken on the intersection, without building it.
         */
        int getFirstCommonToken(TokenSet x) {
            for (int i = 0; i < data.length; i++) {
                long y = data[i] & x.data[i];
                if (y != 0) {
                    return i * 64 + Long.numberOfTrailingZeros(y);
                }
            }
            return -1;
        }

        @Override
        public String toString() {
            StringBuilder res = new StringBuilder();
            int base = 0;
            for (long l : data) {
                for (int i = 0; i < 64; i++) {
                    if ((l & (1l << i)) != 0) {
                        res.append(TokenEnum.values()[base + i]).append("\n");
                    }
                }
                base += 64;
            }
            return res.toString();
        }
    }

    /**
     * Deterministic automaton read from lexer.dat. Each state has sorted character ranges with
     * target states, plus accept, reject and possible token sets; one ignored set applies to all
     * states.
     */
    private static class Automaton {

        final int initial;
        /**
         * transitions[state] holds triples {low char, high char, target state}. step
         * binary-searches them, so each state's ranges must be ascending and non-overlapping.
         */
        final int[][][] transitions;
        final TokenSet[] acceptSets;
        final TokenSet[] rejectSets;
        final TokenSet[] possibleSets;
        final TokenSet ignoredSet;

        Automaton() {
            // Reads, in order: the state count, the initial state, each state's transition count
            // and triples, ntokens (the number of longs per token set), each state's accept,
            // reject and possible sets, and finally the ignored set. Any exception, including the
            // one from the null stream getResourceAsStream yields for a missing resource, is
            // rethrown as a RuntimeException. Because the single instance is built in a static
            // initializer, the Lexer class then fails to initialize.
            try {
                DataInputStream dis = new DataInputStream(Automaton.class.getResourceAsStream("lexer.dat"));
                int nstates = dis.readInt();
                initial = dis.readInt();
                transitions = new int[nstates][][];
                acceptSets = new TokenSet[nstates];
                rejectSets = new TokenSet[nstates];
                possibleSets = new TokenSet[nstates];
                for (int i = 0; i < nstates; i++) {
                    int n = dis.readInt();
                    transitions[i] = new int[n][3];
                    for (int j = 0; j < n; j++) {
                        transitions[i][j][0] = dis.readInt();
                        transitions[i][j][1] = dis.readInt();
                        transitions[i][j][2] = dis.readInt();
                    }
                }
                int ntokens = dis.readInt();
                for (int i = 0; i < nstates; i++) {
                    long[] x;
                    x = new long[ntokens];
                    for (int j = 0; j < ntokens; j++) {
                        x[j] = dis.readLong();
                    }
                    acceptSets[i] = new TokenSet(x);
                    x = new long[ntokens];
                    for (int j = 0; j < ntokens; j++) {
                        x[j] = dis.readLong();
                    }
                    rejectSets[i] = new TokenSet(x);
                    x = new long[ntokens];
                    for (int j = 0; j < ntokens; j++) {
                        x[j] = dis.readLong();
                    }
                    possibleSets[i] = new TokenSet(x);
                }
                long[] x = new long[ntokens];
                for (int j = 0; j < ntokens; j++) {
                    x[j] = dis.readLong();
                }
                ignoredSet = new TokenSet(x);
                dis.close();
            } catch (Exception e) {
                throw new RuntimeException("The file \"lexer.dat\" is either missing or corrupted: " + e.getMessage());
            }
        }

        public int getInitialState() {
            return initial;
        }

        /**
         * Returns the target of the range containing c, or -1 when no range does. Example with
         * ranges ('0','9' to 3) and ('a','z' to 5): for 'c', m=0 finds 'c' above '9' so a=1, then
         * m=1 contains 'c' and 5 is returned.
         */
        public int step(int state, char c) {
            int[][] tmp = transitions[state];
            int a = 0;
            int b = tmp.length - 1;
            while (a <= b) {
                int m = (a + b) / 2;
                int[] trans = tmp[m];
                if (c < trans[0]) {
                    b = m - 1;
                } else if (c > trans[1]) {
                    a = m + 1;
                } else {
                    return trans[2];
                }
            }
            return -1;
        }

        /**
         * Returns the valid tokens accepted in this state. When some of them are also in the
         * ignored set, only those are returned, so ignored kinds win over other kinds matched by
         * the same text.
         */
        public TokenSet getAcceptSet(int state, TokenSet validTokens) {
            TokenSet t = acceptSets[state].intersect(validTokens);
            TokenSet t2 = ignoredSet.intersect(t);
            if (t2.isEmpty()) {
                return t;
            } else {
                return t2;
            }
        }

        public TokenSet getRejectSet(int state) {
            return rejectSets[state];
        }

        public TokenSet getPossibleSet(int state) {
            return possibleSets[state];
        }
    }
    private static final Automaton automaton = new Automaton();
    private int line;
    private int pos;
    private boolean lastSeenIsCarriageReturn = false;
    private final StringBuffer text = new StringBuffer();
    private final InputStream in;

    public Lexer(InputStream source) {
        in = source;
    }

    /**
     * line and pos hold the position after the last consumed character, counting from zero. So
     * line+1 and pos+1 give the one-based position of the token's first character.
     */
    public Token nextToken(TokenSet validTokens) throws IOException, LexerException {
        int startLine = line + 1;
        int startPos = pos + 1;
        // These remember the longest accepted prefix so far. While nothing is accepted the token
        // stays -1 and the length stays 0.
        int lastAcceptToken = -1;
        int lastAcceptLength = 0;
        int lastAcceptLine = line;
        int lastAcceptPos = pos;
        int state = automaton.getInitialState();
        text.setLength(0);
        while (true) {
            int n = nextChar();
            if (n == -1) {
                break;
            }
            // search for end of line to update line and position counters
            switch (n) {
                case '\n':
                    // "\r\n" counts as one line break: '\r' advances the line and sets the flag,
                    // and the '\n' after it only clears the flag. For "a\r\nb", line goes 0, 1, 1
                    // and 'b' lands at pos 1.
                    if (lastSeenIsCarriageReturn) {
                        lastSeenIsCarriageReturn = false;
                    } else {
                        line++;
                        pos = 0;
                    }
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
            text.append((char) n);
            state = automaton.step(state, (char) n);
            // The character with no transition is already in text. It lies beyond
            // lastAcceptLength, so it is pushed back after the loop.
            if (state == -1) {
                break;
            }
            TokenSet rejectSet = automaton.getRejectSet(state);
            TokenSet acceptSet = automaton.getAcceptSet(state, validTokens);
            // An accepting state extends the match. A state that rejects a valid token cancels the
            // earlier match, so a longer prefix can invalidate a shorter one. When both sets are
            // empty, the earlier match stands.
            if (!acceptSet.isEmpty()) {
                // When several kinds are accepted, the lowest index wins.
                lastAcceptToken = acceptSet.getFirstToken();
                lastAcceptLength = text.length();
                lastAcceptLine = line;
                lastAcceptPos = pos;
            } else if (rejectSet.intersects(validTokens)) {
                lastAcceptToken = -1;
            }
            // Stops once no valid token can still be completed from this state, so no more input
            // is read than needed.
            if (!validTokens.intersects(automaton.getPossibleSet(state))) {
                break;
            }
        }
        // text is empty only when the first read hit end of input, so EOF carries the position
        // where that read began.
        if (text.length() == 0) {
            return new EOF(startLine, startPos);
        }
        // Keeps the accepted prefix, returns the rest to the input, and rewinds the counters to
        // the end of the prefix. When nothing matched, all of the text goes back before the
        // exception below is thrown.
        String t = text.substring(0, lastAcceptLength);
        pushBack(lastAcceptLength);
        line = lastAcceptLine;
        pos = lastAcceptPos;
        // Indices 0 to 16 map to node classes; only whitespace, identifier and string tokens keep
        // the matched text. An index of -1 reaches default, whose message shows every character
        // read, not the empty prefix.
        switch (lastAcceptToken) {
            case 0:
                return new TWhitespace(t, startLine, startPos);
            case 1:
                return new TSubset(startLine, startPos);
            case 2:
                return new TSuperset(startLine, startPos);
            case 3:
                return new TEmpty(startLine, startPos);
            case 4:
                return new TGroup(startLine, startPos);
            case 5:
                return new TModified(startLine, startPos);
            case 6:
                return new TIdentifier(t, startLine, startPos);
            case 7:
                return new TString(t, startLine, startPos);
            case 8:
                return new TEq(startLine, startPos);
            case 9:
                return new TNeq(startLine, startPos);
            case 10:
                return new TNot(startLine, startPos);
            case 11:
                return new TAnd(startLine, startPos);
            case 12:
                return new TOr(startLine, startPos);
            case 13:
                return new TLParen(startLine, startPos);
            case 14:
                return new TRParen(startLine, startPos);
            case 15:
                return new TComma(startLine, startPos);
            case 16:
                return new TPercent(startLine, startPos);
            default:
                throw new LexerException(startLine, startPos, "Unknown token '" + text + "' @ [" + startLine + "," + startPos + "]");
        }
    }
    /**
     * Characters pushed back by earlier calls, read front to back before the stream.
     */
    private final StringBuffer buffer = new StringBuffer();
    /**
     * Set once the stream returns -1, so later calls return -1 without reading it again. pushBack
     * clears it when it adds characters.
     */
    private boolean lastSeenIsEOF = false;

    private int nextChar() throws IOException {
        if (lastSeenIsEOF) {
            return -1;
        }
        if (buffer.length() > 0) {
            char ch = buffer.charAt(0);
            buffer.delete(0, 1);
            return ch;
        } else {
            int ch = in.read();
            if (ch == -1) {
                lastSeenIsEOF = true;
            }
            return ch;
        }
    }

    /**
     * Puts text from index keep onward at the front of the buffer, ahead of older pushed-back
     * characters, so they are reread first. For text "abc" and keep 1, "bc" is inserted.
     */
    private void pushBack(int keep) {
        buffer.insert(0, text.substring(keep));
        if (buffer.length() > 0) {
            lastSeenIsEOF = false;
        }
    }
}
