/*
 * Marks the end of the token stream as a token whose text stays empty. Each constructor sets that
 * text through super.setText, because the overriding setText throws. Clones carry over only the
 * line and position. Visitor dispatch goes to the caseEOF method of each of the four analysis
 * kinds.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class EOF extends Token
{

    public EOF()
    {
        super.setText("");
    }

    public EOF(int line, int pos)
    {
        super.setText("");
        setLine(line);
        setPos(pos);
    }

    public EOF(Token token)
    {
        super(token);
        // Replaces whatever text the copied token carried, so this token's text is empty like the
        // other constructors'.
        super.setText("");
        setLine(token.getLine());
        setPos(token.getPos());
    }

    @Override
    public EOF clone()
    {
        return new EOF(getLine(), getPos());
    }

    @Override
    public EOF clone(Map<Node, Node> oldToNewMap)
    {
    	EOF token = new EOF(getLine(), getPos());
    	// Records the pair so callers cloning a whole tree can map references from original nodes
    	// to their copies.
    	oldToNewMap.put(this, token);
        return token;
    }

    @Override
	public TokenEnum kindToken() {
		return TokenEnum._EOF_;
	}

	@Override
    public void setText(String text)
    {
        // Any later attempt to change the text fails, which keeps the empty text fixed for the
        // token's lifetime.
        throw new RuntimeException("Cannot change EOF text.");
    }

    @Override
    public void apply(Analysis caller)
    {
        caller.caseEOF(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseEOF(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseEOF(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseEOF(this, question);
    }
}
