/*
 * Builds generic library types from their declarations and checks the compiler's type model on
 * them. It covers subtype conversions between parameterized and wildcard types, raw types and
 * erasure, assignment conversions between primitive and boxed types, a member seen through a
 * capture, and a constant read from a class file. type looks up a declaration by canonical name
 * and applies type arguments to it. ClassEnvironment is used through static methods, so the test
 * resets and initializes it first, and tearDown resets it again.
 */
package dk.au.cs.java.compiler.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dk.au.cs.java.compiler.node.EWildcard;
import dk.au.cs.java.compiler.type.conversion.Conversion;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.environment.InternalLookup;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.util.Types;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/**
 * Subtyping and conversions on generic library types, and a library constant.
 */
public class TypeModelTest {

	@After
	public void tearDown() {
		// Runs after every test, so declarations looked up here are not carried over to other
		// tests.
		ClassEnvironment.reset();
	}

	private static TypeDeclaration lookup(String name) {
		return ClassEnvironment.lookupCanonicalName(new InternalLookup(name, true));
	}

	private static ClassOrInterface type(String name, ReferenceType... arguments) {
		return new ClassOrInterface(lookup(name), Arrays.asList(arguments));
	}

	@Test
	public void subtypingAndConversionsOfGenericTypes() {
		ClassEnvironment.reset();
		// init runs after reset and before any lookup below.
		ClassEnvironment.init("", false);
		ClassOrInterface string = ClassEnvironment.getJavaLangString();
		ClassOrInterface object = ClassEnvironment.getJavaLangObject();
		ClassOrInterface number = type("java.lang.Number");
		ClassOrInterface integer = type("java.lang.Integer");
		ClassOrInterface listOfString = type("java.util.ArrayList", string);
		// type arguments are invariant, wildcards contain their bounds' subtypes
		assertEquals(Conversion.WIDENING_REFERENCE, listOfString.getSubtypeConversion(type("java.util.List", string)));
		assertFalse(listOfString.getSubtypeConversion(type("java.util.List", object)).isValid());
		// List<Integer> converts to Collection<? extends Number> because Integer lies within the
		// upper bound and List is a subtype of Collection.
		assertTrue(type("java.util.List", integer).getSubtypeConversion(type("java.util.Collection", new Wildcard(EWildcard.EXTENDS, number))).isValid());
		ClassOrInterface superNumber = type("java.util.List", new Wildcard(EWildcard.SUPER, number));
		// ? super Number contains Object, which is above Number, but not Integer, which is below
		// it.
		assertTrue(type("java.util.List", object).getSubtypeConversion(superNumber).isValid());
		assertFalse(type("java.util.List", integer).getSubtypeConversion(superNumber).isValid());
		// a raw type converts to a parameterized one unchecked; erasure gives the raw type
		assertEquals(Conversion.UNCHECKED, lookup("java.util.ArrayList").getRawType().getSubtypeConversion(type("java.util.List", string)));
		assertEquals(lookup("java.util.ArrayList").getRawType(), listOfString.getErasure());
		// boxing, unboxing and widening in assignments
		assertEquals(Conversion.BOXING, Types.getAssignmentConversion(PrimitiveType.INT, number));
		assertEquals(Conversion.UNBOXING, Types.getAssignmentConversion(integer, PrimitiveType.LONG));
		assertEquals(Conversion.WIDENING_PRIMITIVE, Types.getAssignmentConversion(PrimitiveType.CHAR, PrimitiveType.INT));
		// Java has no assignment conversion from long to Integer, so the result is invalid.
		assertFalse(Types.getAssignmentConversion(PrimitiveType.LONG, integer).isValid());
		// a member seen through a captured wildcard type has the capture's bound
		ReferenceType captured = type("java.util.List", new Wildcard(EWildcard.EXTENDS, number)).getCapture(null);
		// get on the captured list returns the capture variable, whose upper bound is Number, so
		// it converts to Number but not to Integer.
		Type element = captured.getMethods("get").iterator().next().getReturnType();
		assertTrue(element.getSubtypeConversion(number).isValid());
		assertFalse(element.getSubtypeConversion(integer).isValid());
		// the value of a library constant comes from its class file
		assertEquals(Integer.valueOf(Integer.MAX_VALUE), integer.getFields("MAX_VALUE").iterator().next().getConstant().getValue());
	}
}
