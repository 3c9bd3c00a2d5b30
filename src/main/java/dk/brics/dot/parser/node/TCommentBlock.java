/*
 * Token whose text is supplied by the caller, paired with a line and position. Unlike fixed-text
 * tokens it keeps the inherited setText, so each instance can carry its own text and it can be
 * changed later. Both clone variants copy text, line and position. The apply overloads pass the
 * token to caseTCommentBlock on the given visitor.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TCommentBlock extends Token
{
    public TCommentBlock(String text)
    {
        // The inherited setText is used here, since this class does not override it.
        setText(text);
    }

    public TCommentBlock(String text, int line, int pos)
    {
        setText(text);

        setLine(line);
        setPos(pos);
    }

    @Override
    public TCommentBlock clone()
    {
        return new TCommentBlock(getText(), getLine(), getPos());
    }

    @Override
    public TCommentBlock clone(final Map<Node, Node> oldToNewMap)
    {
        // The copy takes the current text, so later edits to either token do not affect the
        // other's position data.
        final TCommentBlock token = new TCommentBlock(getText(), getLine(),
                getPos());
        // Registers the pairing so references inside a cloned tree can be redirected to this copy.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.COMMENTBLOCK;
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseTCommentBlock(this);
    }

	public <A> A apply(final Answer<A> caller)
	{
		return caller.caseTCommentBlock(this);
	}

	public <Q> void apply(final Question<Q> caller, final Q question)
	{
		caller.caseTCommentBlock(this, question);
	}

	public <Q, A> A apply(final QuestionAnswer<Q, A> caller, final Q question)
	{
		return caller.caseTCommentBlock(this, question);
	}

    public TCommentBlock(final String text, final Token token)
    {
        super(token);
        // The text comes from the argument, not from the source token, so the result can differ in
        // text while sharing the source's line and position.
        setText(text);
        setLine(token.getLine());
        setPos(token.getPos());
    }
}
