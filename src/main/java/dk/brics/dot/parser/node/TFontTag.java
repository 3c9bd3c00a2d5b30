/*
 * Token with the fixed text "FONT" plus a line and position. Since its own setText throws, each
 * constructor sets the text via super.setText. Both clone variants keep line and position, and the
 * map-taking one also registers the copy for deep tree cloning. The four apply overloads dispatch
 * to caseTFontTag on the visitor passed in.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TFontTag extends Token
{
    public TFontTag()
    {
        // Uses the superclass setter because this class's setText rejects every call.
        super.setText("FONT");
    }

    public TFontTag(int line, int pos)
    {
        super.setText("FONT");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TFontTag clone()
    {
        return new TFontTag(getLine(), getPos());
    }

    @Override
    public TFontTag clone(final Map<Node, Node> oldToNewMap)
    {
        final TFontTag token = new TFontTag(getLine(), getPos());
        // Recording old to new lets references inside a copied tree be redirected to this clone.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.FONTTAG;
    }

    @Override
    public void setText(@SuppressWarnings("hiding") final String text)
    {
        // Locks the text at "FONT"; only the constructors, via super.setText, can set it.
        throw new RuntimeException("Cannot change TFontTag text.");
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseTFontTag(this);
    }

	public <A> A apply(final Answer<A> caller)
	{
		return caller.caseTFontTag(this);
	}

	public <Q> void apply(final Question<Q> caller, final Q question)
	{
		caller.caseTFontTag(this, question);
	}

	public <Q, A> A apply(final QuestionAnswer<Q, A> caller, final Q question)
	{
		return caller.caseTFontTag(this, question);
	}

    public TFontTag(final Token token)
    {
        // The superclass step runs first; then the text is forced to "FONT" and the line and
        // position are copied from the given token.
        super(token);
        super.setText("FONT");
        setLine(token.getLine());
        setPos(token.getPos());
    }
}
