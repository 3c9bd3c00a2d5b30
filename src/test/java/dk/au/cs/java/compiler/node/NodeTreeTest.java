package dk.au.cs.java.compiler.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.parser.Parser;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Tree editing and cloning on a parsed program: parent links, replacement, moving a child,
 * cloning with an old-to-new map, descendants by class and the optional invariant.
 */
public class NodeTreeTest {

	@Test
	public void editsAndClonesParsedProgram() throws Exception {
		String source = "class C {\n\tint m(int a) {\n\t\twhile (a > 0) a = a - 1;\n\t\treturn a;\n\t}\n}\n";
		ACompilationUnit unit = new Parser(new Lexer(new ByteArrayInputStream(source.getBytes("ISO-8859-1")))).parse().getCompilationUnit();
		AWhileStm loop = unit.getDescendants(AWhileStm.class).iterator().next();
		ABlock block = loop.getAncestor(ABlock.class);
		assertSame(block, loop.parent());
		// a guard class stops the search below it
		assertEquals(1, unit.getDescendants(AAssignExp.class).size());
		assertEquals(0, unit.getDescendants(AAssignExp.class, AWhileStm.class).size());

		// the clone is detached, maps every old node to its copy and has its own parent links
		Map<Node, Node> oldToNew = new HashMap<Node, Node>();
		AWhileStm copy = loop.clone(oldToNew);
		assertNull(copy.parent());
		assertSame(copy, oldToNew.get(loop));
		assertSame(copy.getCondition(), oldToNew.get(loop.getCondition()));
		assertSame(copy, copy.getBodyStm().parent());
		assertEquals(loop.toString(), copy.toString());
		assertEquals(loop.getDescendants(Token.class).size(), copy.getDescendants(Token.class).size());

		// replaceBy puts the new node in the old one's place and detaches the old one
		PStm body = loop.getBodyStm();
		body.replaceBy(copy);
		assertSame(copy, loop.getBodyStm());
		assertSame(loop, copy.parent());
		assertNull(body.parent());

		// adding a node that has a parent moves it: the old parent loses it
		PStm returnStm = block.getStatements().getLast();
		ABlock other = new ABlock();
		other.getStatements().add(returnStm);
		assertEquals(1, block.getStatements().size());
		assertSame(other, returnStm.parent());

		// under the optional invariant a required child cannot be removed
		loop.getAncestor(AMethodDecl.class).setOptionalInvariant(true);
		try {
			loop.setCondition(null);
			fail("a while statement needs its condition");
		} catch (TreeInvariantException e) {
			// expected
		}
	}

	@Test
	public void requiredListUnderInvariant() {
		TIdentifier a = new TIdentifier("a", 1, 1);
		AName name = new AName(Arrays.asList(a));
		name.setOptionalInvariant(true);
		// a new non-empty list may replace the old one
		TIdentifier b = new TIdentifier("b", 1, 1);
		name.setIdentifiers(Arrays.asList(b));
		assertEquals(Arrays.asList(b), name.getIdentifiers());
		assertNull(a.parent());
		// emptying it through its iterator is refused like any other removal
		try {
			name.getIdentifiers().removeIf(t -> true);
			fail("a name needs an identifier");
		} catch (TreeInvariantException e) {
			// expected
		}
	}
}
