/*
 * Token with the fixed text "->" plus a line and position. Every constructor sets the text via
 * super.setText because this class's setText throws. Both clones preserve line and position, and
 * the map form registers old to new. Each apply overload hands the token to caseTDir on whichever
 * visitor type is supplied.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TDir extends Token
{
    public TDir()
    {
        // Bypasses the overriding setText, which always throws.
        super.setText("->");
    }

    public TDir(int line, int pos)
    {
        super.setText("->");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TDir clone()
    {
        return new TDir(getLine(), getPos());
    }

    @Override
    public TDir clone(final Map<Node, Node> oldToNewMap)
    {
        final TDir token = new TDir(getLine(), getPos());
        // The recorded pairing lets a deep tree copy point references at this new token.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.DIR;
    }

    @Override
    public void setText(@SuppressWarnings("hiding") final String text)
    {
        // Rejects every text change, so "->" set by the constructors cannot be altered.
        throw new RuntimeException("Cannot change TDir text.");
    }

    @Override
    public void apply(final Analysis caller)
    {
        caller.caseTDir(this);
    }

	public <A> A apply(final Answer<A> caller)
	{
		return caller.caseTDir(this);
	}

	public <Q> void apply(final Question<Q> caller, final Q question)
	{
		caller.caseTDir(this, question);
	}

	public <Q, A> A apply(final QuestionAnswer<Q, A> caller, final Q question)
	{
		return caller.caseTDir(this, question);
	}

    public TDir(final Token token)
    {
        // After the superclass step, the text is reset to "->" and the line and position are
        // copied from the source token.
        super(token);
        super.setText("->");
        setLine(token.getLine());
        setPos(token.getPos());
    }
}
