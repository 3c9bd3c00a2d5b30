/*
 * Token whose text is given by the caller, with a line and position. It keeps the inherited
 * setText, so the text is set per instance and can be changed later. Both clone variants copy
 * text, line and position, and the map-taking one also registers the copy for whole-tree cloning.
 * The apply overloads route the token to caseTHtml on the given visitor.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class THtml extends Token
{
    public THtml(String text)
    {
        // Uses the inherited setter, since this class does not override it.
        setText(text);
    }

    public THtml(String text, int line, int pos)
    {
        setText(text);

        setLine(line);
        setPos(pos);
    }

    @Override
    public THtml clone()
    {
        // Text is read when cloning, so the copy captures whatever text the token holds at that
        // moment.
        return new THtml(getText(), getLine(), getPos());
    }

    @Override
    public THtml clone(final Map<Node, Node> oldToNewMap)
    {
        final THtml token = new THtml(getText(), getLine(), getPos());
        // Registers old to new so references in a cloned tree can be redirected.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.HTML;
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseTHtml(this);
    }

	public <A> A apply(final Answer<A> caller)
	{
		return caller.caseTHtml(this);
	}

	public <Q> void apply(final Question<Q> caller, final Q question)
	{
		caller.caseTHtml(this, question);
	}

	public <Q, A> A apply(final QuestionAnswer<Q, A> caller, final Q question)
	{
		return caller.caseTHtml(this, question);
	}

    public THtml(final String text, final Token token)
    {
        super(token);
        // The text comes from the argument rather than the source token, while the line and
        // position are taken from that token.
        setText(text);
        setLine(token.getLine());
        setPos(token.getPos());
    }
}
