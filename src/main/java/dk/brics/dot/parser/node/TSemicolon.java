/*
 * Token for the ; separator, with fixed text. The constructors go through super.setText because
 * the overriding setText always throws. That keeps the text equal to ; for the token's whole life,
 * including in clones, which copy only the line and position. kindToken returns SEMICOLON, and the
 * apply overloads call caseTSemicolon on the visitor.
 */
package dk.brics.dot.parser.node;

import dk.brics.dot.parser.analysis.Analysis;
import dk.brics.dot.parser.analysis.Answer;
import dk.brics.dot.parser.analysis.Question;
import dk.brics.dot.parser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TSemicolon extends Token
{
    public TSemicolon()
    {
        super.setText(";");
    }

    public TSemicolon(int line, int pos)
    {
        super.setText(";");
        setLine(line);
        setPos(pos);
    }

    public TSemicolon(Token t)
    {
        super(t);

        super.setText(";");
        setLine(t.getLine());
        setPos(t.getPos());
    }

    @Override
    public TSemicolon clone()
    {
        return new TSemicolon(getLine(), getPos());
    }

    @Override
    public TSemicolon clone(Map<Node, Node> oldToNewMap)
    {
        TSemicolon node = new TSemicolon(getLine(), getPos());
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.SEMICOLON;
    }

    @Override
    public void setText(String text)
    {
        // Blocks any change of text after construction, so code that reads this token can rely on
        // its text being ;.
        throw new RuntimeException("Cannot change TSemicolon text.");
    }

    @Override
    public void apply(Analysis sw)
    {
        sw.caseTSemicolon(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseTSemicolon(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q q)
    {
        sw.caseTSemicolon(this, q);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q q)
    {
        // The question value q is handed on unchanged, and whatever the visitor returns becomes
        // this call's result.
        return sw.caseTSemicolon(this, q);
    }    
    
}
