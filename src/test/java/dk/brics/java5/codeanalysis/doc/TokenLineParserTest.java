package dk.brics.java5.codeanalysis.doc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The line tokenizer: a block comment's state carries over the following lines until it closes.
 */
public class TokenLineParserTest {

	/** Tokenizes the line and lists its tokens as "Kind@pos[text]". */
	private static String tokens(TokenLine tokenLine) {
		StringBuilder sb = new StringBuilder();
		for (Token token : tokenLine.getTokens()) {
			sb.append(token.getClass().getSimpleName().replace("Token", "")).append('@').append(token.getPos())
					.append('[').append(token.getText()).append(']');
		}
		return sb.toString();
	}

	@Test
	public void commentCarriesOver() {
		TokenLine first = new TokenLineParser(ParseState.NORMAL, 1, "int a=\"/*\"; /** doc").parse();
		assertEquals("Keyword@1[int]Whitespace@4[ ]Identifier@5[a]Delimiter@6[=]String@7[\"/*\"]Delimiter@11[;]"
				+ "Whitespace@12[ ]JavaDocComment@13[/** doc]", tokens(first));
		assertEquals(ParseState.JAVADOC_COMMENT, first.getEndState());

		TokenLine empty = new TokenLineParser(first.getEndState(), 2, "").parse();
		assertEquals(ParseState.JAVADOC_COMMENT, empty.getEndState());
		TokenLine blank = new TokenLineParser(empty.getEndState(), 3, "\t ").parse();
		assertEquals("JavaDocComment@1[\t ]", tokens(blank));
		assertEquals(ParseState.JAVADOC_COMMENT, blank.getEndState());

		TokenLine last = new TokenLineParser(blank.getEndState(), 4, " */ @Override x>>=1; /* c").parse();
		assertEquals("JavaDocComment@1[ */]Whitespace@4[ ]Annotation@5[@Override]Whitespace@14[ ]Identifier@15[x]"
				+ "Delimiter@16[>>=]Identifier@19[1]Delimiter@20[;]Whitespace@21[ ]MultilineComment@22[/* c]", tokens(last));
		assertEquals(ParseState.MULTILINE_COMMENT, last.getEndState());

		TokenLine after = new TokenLineParser(last.getEndState(), 5, "*/ // end").parse();
		assertEquals("MultilineComment@1[*/]Whitespace@3[ ]SinglelineComment@4[// end]", tokens(after));
		assertEquals(ParseState.NORMAL, after.getEndState());
	}

	@Test
	public void tabsExpandToTheNextStopFromTheirColumn() {
		TokenLine line = new TokenLineParser(ParseState.NORMAL, 1, "\tint\tx;").parse();
		line.preprocess(0, 1);
		// After the number column "1 " the code reads "    int x;": the first tab fills 4 columns
		// and the one after "int" 1, so x is at offset 2 + 8.
		assertEquals(10, line.getTokens().get(3).getLoc());
	}
}
