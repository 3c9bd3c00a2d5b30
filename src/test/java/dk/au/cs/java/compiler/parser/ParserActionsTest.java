/*
 * Feeds short source strings through the lexer and parser and walks the trees they build, checking
 * the node shapes the parser produces. The tests cover plain Java declarations and statements, the
 * language extensions, type argument lists closed by shift tokens, and a syntax error. Each test
 * builds its tree with parse; statement reaches into the first type's last member.
 */
package dk.au.cs.java.compiler.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.LinkedList;

import org.junit.Test;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.*;

public class ParserActionsTest {

	/**
	 * The source is encoded as ISO-8859-1 and read through a Lexer into a Parser. A syntax error
	 * comes out of parse as a ParserException, which the last test relies on.
	 */
	private static ACompilationUnit parse(String source) throws Exception {
		return new Parser(new Lexer(new ByteArrayInputStream(source.getBytes("ISO-8859-1")))).parse().getCompilationUnit();
	}

	/**
	 * The first type's last member must be a method with a body, or the cast fails. The index
	 * counts only the top-level statements of that body's block.
	 */
	private static PStm statement(ACompilationUnit unit, int index) {
		AMethodDecl method = (AMethodDecl)unit.getTypeDecls().getFirst().getMembers().getLast();
		return method.getBody().getBlock().getStatements().get(index);
	}

	@Test
	public void javaDeclarationsAndStatements() throws Exception {
		// The type parameter list is written "> >" with a space, so the last bound and the list
		// each end on their own '>' token.
		ACompilationUnit unit = parse("package p;\nimport static a.B.m;\n"
				+ "class C<T extends Number & Comparable<T> > {\n"
				+ "\tprotected int a, b[] = {}, c;\n"
				+ "\tC() { super(1); }\n"
				+ "\tvoid m(String... s) { for (;;) x = -1; a.b.c(new int[3][]); }\n}\n");
		// For "import static a.B.m", the name keeps a and B (two identifiers), and m is held apart
		// as the imported identifier.
		ASingleStaticImportDecl imported = (ASingleStaticImportDecl)unit.getImports().getFirst();
		assertEquals(2, imported.getName().getIdentifiers().size());
		assertEquals("m", imported.getIdentifier().getText());
		AClassTypeDecl type = (AClassTypeDecl)unit.getTypeDecls().getFirst();
		// the last bound ends with the list's '>'
		assertEquals(2, type.getTypeParameters().getFirst().getBounds().size());
		// The field declaration "a, b[] = {}, c" is split into three members, so the constructor
		// is at index 3 and the method at index 4.
		LinkedList<PDecl> members = type.getMembers();
		// one field per declarator, each with its own modifiers and type; b keeps its dims
		AFieldDecl a = (AFieldDecl)members.get(0), b = (AFieldDecl)members.get(1), c = (AFieldDecl)members.get(2);
		assertEquals("c", c.getName().getText());
		// Each declarator gets its own modifier nodes rather than sharing one node between fields.
		assertNotSame(a.getModifiers().getFirst(), c.getModifiers().getFirst());
		assertEquals(EType.ARRAY, b.getFieldType().kindPType());
		assertEquals(EType.INT, c.getFieldType().kindPType());
		assertTrue(b.getInit() instanceof AArrayInitializerExp);
		// an explicit constructor invocation is the first statement of the constructor's block
		AConstructorDecl constructor = (AConstructorDecl)members.get(3);
		assertTrue(((AConstructorInvocationStm)constructor.getBody().getBlock().getStatements().getFirst()).getTarget() instanceof ASuperPrimary);
		AMethodDecl method = (AMethodDecl)members.get(4);
		// The varargs parameter "String..." becomes an array type whose last dimension is an
		// ellipsis dimension.
		assertTrue(((AArrayType)method.getParameters().getFirst().getLocalType()).getDims().getLast() instanceof AEllipsisDim);
		// for (;;) gets the condition true; -1 is minus applied to the literal
		AForStm loop = (AForStm)statement(unit, 0);
		assertEquals("true", ((ALiteralPrimary)((APrimaryExp)loop.getCondition()).getPrimary()).getLiteral().getToken().getText());
		AUnaryExp minus = (AUnaryExp)((AAssignExp)((AExpStm)loop.getBodyStm()).getExp()).getExp();
		assertEquals(EUnop.MINUS, minus.getOp().kindPUnop());
		// "a.b.c(...)" parses as a call whose prefix is the name a.b (two identifiers), with c as
		// the method.
		AMethodInvocationPrimary call = (AMethodInvocationPrimary)((APrimaryExp)((AExpStm)statement(unit, 1)).getExp()).getPrimary();
		assertEquals(2, ((ANamePrimary)((APrimaryExp)call.getPrefix()).getPrimary()).getName().getIdentifiers().size());
		ANewArrayPrimary array = (ANewArrayPrimary)((APrimaryExp)call.getArguments().getFirst()).getPrimary();
		// For "new int[3][]", the sized [3] is the one defined dimension, and the empty [] is the
		// one plain dimension.
		assertEquals(1, array.getDefinedDim().size());
		assertEquals(1, array.getDims().size());
	}

	@Test
	public void extensions() throws Exception {
		// The source uses a '#' type parameter, a '~' field type, an #ifdef with && and !, an
		// #elif, and an XML literal plugged with "<[" into z.
		ACompilationUnit unit = parse("class X<#S> {\n\t~Object r;\n"
				+ "\tvoid m() { #ifdef (A && !B) x = 1; #elif (C) x = 2; else x = 3; x = [[<a b=[G]><{ y }></a>]] <[ z; }\n}\n");
		AClassTypeDecl type = (AClassTypeDecl)unit.getTypeDecls().getFirst();
		assertEquals("#", type.getTypeParameters().getFirst().getClaf().getText());
		assertEquals(EType.RELATED, ((AFieldDecl)type.getMembers().getFirst()).getFieldType().kindPType());
		AIfdefStm ifdef = (AIfdefStm)statement(unit, 0);
		assertTrue(ifdef.getExp() instanceof AAndIfdefExp);
		// The #elif becomes a nested ifdef statement in the first one's else body, and the
		// trailing else is that nested node's else body.
		AIfdefStm elif = (AIfdefStm)ifdef.getElseBody();
		assertTrue(elif.getToken() instanceof TElif);
		assertTrue(elif.getElseBody() instanceof AExpStm);
		// The right side of the assignment is a binary PLUG expression, with the XML literal as
		// its operand A.
		ABinaryExp plug = (ABinaryExp)((AAssignExp)((AExpStm)statement(unit, 1)).getExp()).getExp();
		assertEquals(EBinop.PLUG, plug.getOp().kindPBinop());
		AXmlPrimary xml = (AXmlPrimary)((APrimaryExp)plug.getA()).getPrimary();
		// The second content item of the literal is the element <a>. Its attribute value [G] is a
		// named gap, and its second content item is the gap <{ y }>.
		ANormalXmlElement element = (ANormalXmlElement)((AElementXmlContent)xml.getContent().get(1)).getElement();
		assertTrue(element.getAttributes().getFirst().getValue() instanceof ANamedGapXmlAttrValue);
		assertTrue(element.getContent().get(1) instanceof AGapXmlContent);
	}

	@Test
	public void boundsClosedByShiftTokens() throws Exception {
		// a '>>>' or '>>' that closes a bound and the list goes on as '>' and the rest of it
		AClassTypeDecl type = (AClassTypeDecl)parse("class G<V extends java.util.List<Comparable<V>>> {\n"
				+ "\t<T extends Comparable<T>> void m() { }\n}\n").getTypeDecls().getFirst();
		// Here ">>>" has to close Comparable<V>, then java.util.List<...>, then the class's
		// parameter list. The type argument hangs on the last identifier of java.util.List.
		AReferenceType list = (AReferenceType)type.getTypeParameters().getFirst().getBounds().getFirst();
		AReferenceType comparable = (AReferenceType)((AReferenceTypeArgument)list.getIdentifiers().getLast().getTypeArguments().getFirst()).getReferenceType();
		assertEquals(1, comparable.getIdentifiers().getLast().getTypeArguments().size());
		// In the method, ">>" closes both Comparable<T> and the method's own type parameter list.
		assertEquals("T", ((AMethodDecl)type.getMembers().getFirst()).getTypeParameters().getFirst().getName().getText());
	}

	@Test
	public void syntaxErrorNamesPlaceAndExpectedTokens() throws Exception {
		try {
			parse("class E {\n\tint class = 1;\n}\n");
			fail();
		} catch (ParserException e) {
			assertEquals(2, e.getToken().getLine());
			assertEquals(6, e.getToken().getPos());
			assertTrue(e.getMessage().contains("expecting"));
		}
	}
}
