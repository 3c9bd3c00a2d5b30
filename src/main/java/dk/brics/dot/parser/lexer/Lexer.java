/*
 * Splits a DOT input byte stream into tokens with a table-driven automaton that is loaded from the
 * classpath resource "lexer.dat". Each nextToken call reads characters through nextChar and steps
 * the automaton. It keeps the longest prefix whose accept set meets the caller's validLookahead,
 * and stops when no transition exists or no wanted token can still be reached. Characters read
 * past that prefix go back into buffer through pushBack, so the next call reads them again. The
 * line and column counters are reset to the end of the accepted prefix. TokenSet is the bitset of
 * token indices that both the automaton tables and the caller's lookahead use.
 */
package dk.brics.dot.parser.lexer;

import dk.brics.dot.parser.node.EOF;
import dk.brics.dot.parser.node.TBrTag;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TCommentBlock;
import dk.brics.dot.parser.node.TCommentSingle;
import dk.brics.dot.parser.node.TDigraph;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.TFontTag;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.TGt;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TImgTag;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TLt;
import dk.brics.dot.parser.node.TLtSlash;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TSlashGt;
import dk.brics.dot.parser.node.TStrict;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.TTableTag;
import dk.brics.dot.parser.node.TTdTag;
import dk.brics.dot.parser.node.TTrTag;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.TWhiteSpace;
import dk.brics.dot.parser.node.Token;
import dk.brics.dot.parser.node.TokenEnum;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Lexer {

    /**
     * Bitset of token indices: bit b of word i stands for token 64*i+b. The binary operations
     * index the other set by this set's length, so both sets must have at least as many words.
     */
    public static class TokenSet {

        private final long[] data;

        /**
         * The given array is stored as is, not copied.
         */
        public TokenSet(long... data) {
            this.data = data;
        }

        boolean isEmpty() {
            for (int i = 0; i < data.length; i++)
                if (data[i] != 0)
                    return false;
            return true;
        }

        boolean intersects(TokenSet other) {
            for (int i = 0; i < data.length; i++)
                if ((data[i] & other.data[i]) != 0)
                    return true;
            return false;
        }

        TokenSet intersect(TokenSet other) {
            long[] tmp = new long[data.length];
            for (int i = 0; i < data.length; i++)
                tmp[i] = data[i] & other.data[i];
            return new TokenSet(tmp);
        }

        /**
         * Returns the lowest set index, or -1 when the set is empty; for example, words {0, 4}
         * give 64*1+2 = 66.
         */
        int getFirstToken() {
            for (int i = 0; i < data.length; i++) {
                long l = data[i];
                if (l != 0) {
                    int ix = Long.numberOfTrailingZeros(l);
                    return 64 * i + ix;
                }
            }
            return -1;
        }

        /**
         * Like getFirstToken, but applied to the intersection of both sets, so it returns -1 when
         * they share no token.
         */
        int getFirstCommonToken(TokenSet other) {
            for (int i = 0; i < data.length; i++) {
                long l = data[i] & other.data[i];
                if (l != 0) {
                    int ix = Long.numberOfTrailingZeros(l);
                    return 64 * i + ix;
                }
            }
            return -1;
        }

        /**
         * Lists one token name per line, using the bit index as the TokenEnum ordinal.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            int offset = 0;
            for (long value : data) {
                for (int i = 0; i < 64; i++)
                    if ((value & 1L << i) != 0) {
                        sb.append(TokenEnum.values()[offset + i]);
                        sb.append("\n");
                    }
                offset += 64;
            }
            return sb.toString();
        }
    }

    /**
     * Deterministic automaton over characters; each state's transitions are triples {low, high,
     * target} covering the inclusive character range low..high.
     */
    private static class Automaton {
        final int initial;
        final int[][][] transitions;
        final TokenSet[] acceptSets;
        final TokenSet[] rejectSets;
        final TokenSet[] possibleSets;
        final TokenSet ignoredSet;

        /**
         * The resource must hold, in order: state count, initial state, for each state a
         * transition count followed by that many triples, the word count per set, then the accept,
         * reject and possible sets of each state, and finally the ignored set. Any exception while
         * reading becomes a RuntimeException, which surfaces when the class is initialised.
         */
        Automaton() {
            try {
                DataInputStream dis = new DataInputStream(
                        Automaton.class.getResourceAsStream("lexer.dat"));
                int size = dis.readInt();
                initial = dis.readInt();
                transitions = new int[size][][];
                acceptSets = new TokenSet[size];
                rejectSets = new TokenSet[size];
                possibleSets = new TokenSet[size];
                for (int i = 0; i < size; i++) {
                    int n = dis.readInt();
                    transitions[i] = new int[n][3];
                    for (int j = 0; j < n; j++) {
                        int[] x = transitions[i][j];
                        x[0] = dis.readInt();
                        x[1] = dis.readInt();
                        x[2] = dis.readInt();
                    }
                }
                int n = dis.readInt();
                for (int i = 0; i < size; i++) {
                    long[] data = new long[n];
                    for (int j = 0; j < n; j++)
                        data[j] = dis.readLong();
                    acceptSets[i] = new TokenSet(data);
                    data = new long[n];
                    for (int j = 0; j < n; j++)
                        data[j] = dis.readLong();
                    rejectSets[i] = new TokenSet(data);
                    data = new long[n];
                    for (int j = 0; j < n; j++)
                        data[j] = dis.readLong();
                    possibleSets[i] = new TokenSet(data);
                }
                long[] data = new long[n];
                for (int j = 0; j < n; j++)
                    data[j] = dis.readLong();
                ignoredSet = new TokenSet(data);
                dis.close();
            } catch (Exception e) {
                throw new RuntimeException("The file \"lexer.dat\" is either missing or corrupted: "
                        + e.getMessage());
            }
        }

        public int getInitialState() {
            return initial;
        }

        /**
         * Binary search that needs each state's ranges sorted and non-overlapping. With ranges
         * {48,57,5} and {97,122,7}, input 'c' (99) is above 57 at middle 0, so low becomes 1, then
         * falls in 97..122 and yields 7; -1 means no transition.
         */
        public int step(int state, char input) {
            int[][] s = transitions[state];
            int low = 0;
            int high = s.length - 1;
            while (low <= high) {
                int middle = (low + high) / 2;
                int[] x = s[middle];
                if (input < x[0])
                    high = middle - 1;
                else if (input <= x[1])
                    return x[2];
                else
                    low = middle + 1;
            }
            return -1;
        }

        /**
         * Keeps only the accepted tokens the caller allows; if any of those are ignored tokens,
         * only the ignored ones are returned, so they win ties against other tokens.
         */
        public TokenSet getAcceptSet(int state, TokenSet validLookahead) {
            TokenSet a = acceptSets[state].intersect(validLookahead);
            TokenSet s = ignoredSet.intersect(a);
            if (s.isEmpty())
                return a;
            else
                return s;
        }

        public TokenSet getRejectSet(int state) {
            return rejectSets[state];
        }

        public TokenSet getPossibleSet(int state) {
            return possibleSets[state];
        }
    }

    /**
     * Static, so the table file is read once, and all Lexer instances share it.
     */
    private static final Automaton automaton = new Automaton();

    /**
     * Line breaks consumed so far; reported token lines are this plus one.
     */
    private int currentLine;

    private int currentPos;

    /**
     * Set after a CR, so that a following LF does not count a second line.
     */
    private boolean lastSeenIsCarriageReturn = false;

    /**
     * Every character read during the current nextToken call, including those that will be pushed
     * back.
     */
    private final StringBuffer text = new StringBuffer();

    public Token nextToken(TokenSet validLookahead) throws LexerException, IOException {
        // Token index to build, or -1 while no prefix has been accepted.
        int lastAccept = -1;
        int lastAcceptLength = 0;
        // One-based start position of the token, taken before any character is read.
        int returnLine = currentLine + 1;
        int returnPos = currentPos + 1;
        // Counters at the end of the longest accepted prefix, restored once the extra characters
        // are pushed back.
        int nextLine = currentLine;
        int nextPos = currentPos;
        int oldState = automaton.getInitialState();
        text.setLength(0);
        for (;;) {
            int dchar = nextChar();
            if (dchar == -1)
                break;
            switch (dchar) {
                // For "\r\n" the CR raises the line and sets the flag; the LF only clears the
                // flag, so the pair counts as one break.
                case 10:
                    if (lastSeenIsCarriageReturn)
                        lastSeenIsCarriageReturn = false;
                    else {
                        currentLine++;
                        currentPos = 0;
                    }
                    break;
                case 13:
                    currentLine++;
                    currentPos = 0;
                    lastSeenIsCarriageReturn = true;
                    break;
                default:
                    currentPos++;
                    lastSeenIsCarriageReturn = false;
            }
            // Appended before stepping, so a character that has no transition is still pushed back
            // with the rest.
            text.append((char) dchar);
            int newState = automaton.step(oldState, (char) dchar);
            if (newState == -1)
                break;
            TokenSet rejectSet = automaton.getRejectSet(newState);
            TokenSet acceptSet = automaton.getAcceptSet(newState, validLookahead);
            // Every accepting step overwrites the earlier result, so the longest accepted prefix
            // wins.
            if (!acceptSet.isEmpty()) {
                lastAccept = acceptSet.getFirstToken();
                lastAcceptLength = text.length();
                nextLine = currentLine;
                nextPos = currentPos;
            } else if (rejectSet.intersects(validLookahead)) {
                lastAccept = -1;
            }
            // Stops reading once no token the caller wants is reachable from this state.
            if (!validLookahead.intersects(automaton.getPossibleSet(newState)))
                break;
            oldState = newState;
        }
        // Text is empty only when the very first read hit end of input.
        if (text.length() == 0) {
            return new EOF(returnLine, returnPos);
        } else {
            // When nothing was accepted, lastAcceptLength is 0, so the whole text is pushed back
            // before the exception is thrown.
            // The automaton steps over bytes; the token text is their UTF-8 decoding, the encoding
            // the dot writers use.
            String s = new String(text.substring(0, lastAcceptLength).getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8);
            // Counters have advanced over the pushed-back characters as well, so they are reset to
            // the values saved at the last accept.
            pushBack(lastAcceptLength);
            currentLine = nextLine;
            currentPos = nextPos;
            // The index is the lowest token in the accept set; token kinds with fixed text are
            // built without the matched string.
            switch (lastAccept) {
                case 0: return new TWhiteSpace(s, returnLine, returnPos);
                case 1: return new TCommentSingle(s, returnLine, returnPos);
                case 2: return new TCommentBlock(s, returnLine, returnPos);
                case 3: return new TStrict(s, returnLine, returnPos);
                case 4: return new TGraph(returnLine, returnPos);
                case 5: return new TDigraph(returnLine, returnPos);
                case 6: return new TNode(returnLine, returnPos);
                case 7: return new TEdge(returnLine, returnPos);
                case 8: return new TSubgraph(returnLine, returnPos);
                case 9: return new TLBrace(returnLine, returnPos);
                case 10: return new TRBrace(returnLine, returnPos);
                case 11: return new TLBracket(returnLine, returnPos);
                case 12: return new TRBracket(returnLine, returnPos);
                case 13: return new TColon(returnLine, returnPos);
                case 14: return new TSemicolon(returnLine, returnPos);
                case 15: return new TComma(returnLine, returnPos);
                case 16: return new TEq(returnLine, returnPos);
                case 17: return new TLt(returnLine, returnPos);
                case 18: return new TGt(returnLine, returnPos);
                case 19: return new TUndir(returnLine, returnPos);
                case 20: return new TDir(returnLine, returnPos);
                case 21: return new TIdentifier(s, returnLine, returnPos);
                case 22: return new TNumber(s, returnLine, returnPos);
                case 23: return new TString(s, returnLine, returnPos);
                case 24: return new TLtSlash(returnLine, returnPos);
                case 25: return new TSlashGt(returnLine, returnPos);
                case 26: return new TTableTag(returnLine, returnPos);
                case 27: return new TFontTag(returnLine, returnPos);
                case 28: return new TTrTag(returnLine, returnPos);
                case 29: return new TTdTag(returnLine, returnPos);
                case 30: return new TImgTag(returnLine, returnPos);
                case 31: return new TBrTag(returnLine, returnPos);
                case 32: return new THtml(s, returnLine, returnPos);
                // Reached when lastAccept is -1; the message shows everything read in this call.
                default: throw new LexerException(returnLine, returnPos, "Unknown token '" + text
                        + "' @ [" + returnLine + "," + returnPos + "]");
            }
        }
    }

    private final InputStream in;

    /**
     * Pushed-back characters, always read before any new byte from the stream.
     */
    private final StringBuffer buffer = new StringBuffer();

    /**
     * Once the stream returns -1, it is not read again until pushBack adds characters.
     */
    private boolean lastSeenIsEOF = false;

    public Lexer(InputStream in) {
        this.in = in;
    }

    /**
     * Buffered characters come first; otherwise one byte is read, so every value is -1 or 0..255.
     */
    private int nextChar() throws IOException {
        if (lastSeenIsEOF)
            return -1;
        if (buffer.length() > 0) {
            char result = buffer.charAt(0);
            buffer.delete(0, 1);
            return result;
        } else {
            int result = in.read();
            if (result == -1)
                lastSeenIsEOF = true;
            return result;
        }
    }

    /**
     * Puts the text after the first length characters back at the front of the buffer; for
     * example, text "ab " with length 2 pushes back " ". It clears the end-of-input flag so that
     * those characters are read again.
     */
    private void pushBack(int length) {
        buffer.insert(0, text.substring(length));
        if (buffer.length() > 0)
            lastSeenIsEOF = false;
    }
}
