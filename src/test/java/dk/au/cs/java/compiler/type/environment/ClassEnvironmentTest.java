package dk.au.cs.java.compiler.type.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.members.Field;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;

/**
 * Library classes read from the JDK's class files: type parameters, generic super types, members
 * found by descriptor, member types by canonical name, constant fields and missing classes.
 */
public class ClassEnvironmentTest {

	@After
	public void tearDown() {
		ClassEnvironment.reset();
	}

	private static TypeDeclaration lookup(String name, boolean required) {
		return ClassEnvironment.lookupCanonicalName(new InternalLookup(name, required));
	}

	@Test
	public void readsGenericLibraryClass() {
		ClassEnvironment.reset();
		ClassEnvironment.init("", false);
		TypeDeclaration arrayList = lookup("java.util.ArrayList", false);
		TypeVariable e = arrayList.getTypeParameters().get(0);
		assertEquals("E", e.getName());
		ClassOrInterface ofString = new ClassOrInterface(arrayList, Collections.<ReferenceType>singletonList(ClassEnvironment.getJavaLangString()));
		// super types carry the type argument: ArrayList<String> is a List<String>
		TypeDeclaration list = lookup("java.util.List", true);
		assertEquals(ClassEnvironment.getJavaLangString(), ofString.getSuperType(list).getTypeArguments().get(0));
		// a method is found by its descriptor; its return type is the type parameter, replaced
		assertSame(e, arrayList.getSelfType().getMethod("get", "(I)Ljava/lang/Object;").getReturnType());
		assertEquals(ClassEnvironment.getJavaLangString(), ofString.getMethod("get", "(I)Ljava/lang/Object;").getReturnType());
		assertEquals(1, ofString.getConstructor("(I)V").getParameterTypes().size());
		// a member type by its canonical name
		TypeDeclaration entry = lookup("java.util.Map.Entry", false);
		assertEquals("java.util.Map$Entry", entry.getBinaryName());
		assertSame(lookup("java.util.Map", false), entry.getOuterDeclaration());
		assertNull(lookup("java.util.NoSuchClass", false));
		// a constant field keeps the value of its ConstantValue attribute
		Field max = lookup("java.lang.Integer", true).getSelfType().getFields("MAX_VALUE").iterator().next();
		assertEquals(Integer.MAX_VALUE, max.getConstant().getValue());
	}

	@Test(expected = InternalCompilerError.class)
	public void requiredMissingClassIsAnError() {
		ClassEnvironment.reset();
		lookup("no.such.Type", true);
	}
}
