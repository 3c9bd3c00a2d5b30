/*
 * Resolves type names to declarations for the compiler. Types registered from source are found
 * first. Any other binary name is searched as a class file, first in the JDK's jrt:/ file system,
 * then in the folders and archives given to init, in order. A found class becomes a declaration
 * that is parsed only when resolved: BCEL reads the class file, and SignatureParser turns the
 * generic signatures, or the plain descriptors where there are none, into types. All state is
 * static and shared: the declaration caches, the names known to be absent and the open archives,
 * which reset() closes and clears.
 */
package dk.au.cs.java.compiler.type.environment;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.Output;
import dk.au.cs.java.compiler.node.EWildcard;
import dk.au.cs.java.compiler.type.ArrayType;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.Wildcard;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Method;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.bcel.Const;
import org.apache.bcel.classfile.AnnotationEntry;
import org.apache.bcel.classfile.Attribute;
import org.apache.bcel.classfile.ClassParser;
import org.apache.bcel.classfile.ConstantObject;
import org.apache.bcel.classfile.ConstantPool;
import org.apache.bcel.classfile.EnumElementValue;
import org.apache.bcel.classfile.ExceptionTable;
import org.apache.bcel.classfile.InnerClass;
import org.apache.bcel.classfile.InnerClasses;
import org.apache.bcel.classfile.JavaClass;
import org.apache.bcel.classfile.Signature;

/**
 * The classes and interfaces a compilation can use: those of the compiled source, the JDK's (read
 * through the jrt:/ file system) and those on the class path (jars and folders). Library classes
 * are read from their class files, with their generic signatures, when first needed.
 */
public class ClassEnvironment {

	/**
	 * Opens a class file.
	 */
	private interface ClassSource {
		/**
		 * Each call opens a new stream; resolve() closes it after parsing, while the archive
		 * behind it stays open until reset().
		 */
		InputStream open() throws IOException;
	}

	/**
	 * The folders (File) and archives (ZipFile) of the class path, in order.
	 */
	private static final List<Object> classPath = new ArrayList<Object>();
	/**
	 * Source types only, keyed by canonical name, so dotted member names such as "p.Outer.Inner"
	 * find them at once.
	 */
	private static final Map<String, TypeDeclaration> sourceTypes = new HashMap<String, TypeDeclaration>();
	/**
	 * Keyed by binary name. It holds source types, library types found on disk and the
	 * placeholders made by getDeclaration.
	 */
	private static final Map<String, TypeDeclaration> declarations = new HashMap<String, TypeDeclaration>();
	/**
	 * Binary names already searched for in vain, so repeating a lookup does not scan the JDK and
	 * class path again.
	 */
	private static final Set<String> missing = new HashSet<String>();
	/**
	 * Opened on first use by packageExists or findInJdk and kept afterwards; reset() does not
	 * touch it.
	 */
	private static FileSystem jrt;
	private static int loadedCount = 0;

	/**
	 * Sets the class path; null means the current folder. Entries of a class path given on the
	 * command line that do not exist are warned about; those from the environment are skipped
	 * silently.
	 */
	public static void init(String path, boolean fromEnvironment) {
		if (path == null) {
			path = ".";
		}
		for (String entry : path.split(File.pathSeparator)) {
			// Empty entries, as from "a::b" or a trailing separator, are skipped rather than read
			// as the current folder.
			if (entry.length() == 0) {
				continue;
			}
			File file = new File(entry);
			// Folders are kept as File, and other existing files are opened at once as ZipFile so
			// that later lookups can read them. An unreadable archive is warned about even when it
			// comes from the environment.
			if (file.isDirectory()) {
				classPath.add(file);
			} else if (file.isFile()) {
				try {
					classPath.add(new ZipFile(file));
				} catch (IOException e) {
					Output.printlnWarningErr("Cannot read class path entry " + entry + ": " + e.getMessage());
				}
			} else if (!fromEnvironment) {
				Output.printlnWarningErr("Class path entry " + entry + " not found");
			}
		}
	}

	/**
	 * Forgets the class path and all types.
	 */
	public static void reset() {
		// Archives are closed before the lists are cleared; a failure to close is ignored.
		for (Object entry : classPath) {
			if (entry instanceof ZipFile) {
				try {
					((ZipFile)entry).close();
				} catch (IOException e) {
					// Nothing is read from it any more.
				}
			}
		}
		classPath.clear();
		sourceTypes.clear();
		declarations.clear();
		missing.clear();
		loadedCount = 0;
	}

	/**
	 * Adds a type declared in the compiled source.
	 */
	public static void addTypeDeclaration(TypeDeclaration declaration) {
		// Registering the binary name as well makes lookupBinaryName find the source type before
		// any class file of that name is searched.
		sourceTypes.put(declaration.getCanonicalName(), declaration);
		declarations.put(declaration.getBinaryName(), declaration);
	}

	/**
	 * Returns the type of the given canonical name, e.g. "java.util.Map.Entry"; null if there is
	 * none and the lookup does not require it.
	 */
	public static TypeDeclaration lookupCanonicalName(InternalLookup lookup) {
		String name = lookup.getName();
		// A source type wins over a library type of the same canonical name.
		TypeDeclaration declaration = sourceTypes.get(name);
		String candidate = name;
		// Tries the name as a binary name, then with its last '.' turned into '$', and so on
		// leftwards until no dot is left. For "java.util.Map.Entry", "java.util.Map.Entry" fails
		// and is recorded as missing, then "java.util.Map$Entry" is found.
		while (declaration == null) {
			declaration = lookupBinaryName(candidate);
			int dot = candidate.lastIndexOf('.');
			if (dot < 0) {
				break;
			}
			// A member type's binary name joins it to its outer type with '$'.
			candidate = candidate.substring(0, dot) + "$" + candidate.substring(dot + 1);
		}
		// Absence is an internal error only for a required lookup; otherwise null is returned.
		if (declaration == null && lookup.isRequired()) {
			throw new InternalCompilerError("Type " + name + " not found");
		}
		return declaration;
	}

	/**
	 * Returns the type of the given binary name, e.g. "java.util.Map$Entry"; null if there is none.
	 */
	public static TypeDeclaration lookupBinaryName(String binaryName) {
		TypeDeclaration declaration = declarations.get(binaryName);
		// A name already in missing returns null at once. A found class gets a declaration that is
		// not parsed until it is resolved.
		if (declaration == null && !missing.contains(binaryName)) {
			// '$' is kept, so "java.util.Map$Entry" searches for "java/util/Map$Entry.class".
			ClassSource source = findClassFile(binaryName.replace('.', '/'));
			if (source == null) {
				missing.add(binaryName);
			} else {
				declaration = new LibraryTypeDeclaration(binaryName, source);
				declarations.put(binaryName, declaration);
			}
		}
		return declaration;
	}

	/**
	 * Returns the type of a binary name met in a class file; a class missing from the class path
	 * gives an empty class.
	 */
	private static TypeDeclaration getDeclaration(String binaryName) {
		// A name met inside a class file never fails. An absent class gets a placeholder without a
		// source, cached so that every later lookup of that name returns the same object.
		TypeDeclaration declaration = lookupBinaryName(binaryName);
		if (declaration == null) {
			declaration = new LibraryTypeDeclaration(binaryName, null);
			declarations.put(binaryName, declaration);
		}
		return declaration;
	}

	private static ClassOrInterface getType(String name) {
		// A required lookup, so a missing core class such as java.lang.Object throws instead of
		// returning null.
		return lookupCanonicalName(new InternalLookup(name, true)).getSelfType();
	}

	public static ClassOrInterface getJavaLangObject() {
		return getType("java.lang.Object");
	}

	public static ClassOrInterface getJavaLangString() {
		return getType("java.lang.String");
	}

	public static ClassOrInterface getJavaLangStringBuilder() {
		return getType("java.lang.StringBuilder");
	}

	public static ClassOrInterface getJavaLangThrowable() {
		return getType("java.lang.Throwable");
	}

	public static ClassOrInterface getJavaLangAssertionError() {
		return getType("java.lang.AssertionError");
	}

	public static ClassOrInterface getJavaLangCloneable() {
		return getType("java.lang.Cloneable");
	}

	public static ClassOrInterface getJavaIoSerializable() {
		return getType("java.io.Serializable");
	}

	/**
	 * Returns how many library classes have been read.
	 */
	public static int getLoadedCount() {
		return loadedCount;
	}

	/**
	 * Returns whether the package, e.g. "java.util", is in the JDK or has classes or sub packages
	 * in a folder or archive of the class path.
	 */
	public static boolean packageExists(String name) {
		// Archive entries use '/' separators, hence the slash form of the name.
		String folder = name.replace('.', '/');
		try {
			// Where no jrt:/ file system exists, the RuntimeException is caught and only the class
			// path is searched.
			if (jrt == null) {
				jrt = FileSystems.getFileSystem(URI.create("jrt:/"));
			}
			// The jrt:/ file system has one folder per package under /packages, e.g.
			// /packages/java.util.
			if (Files.isDirectory(jrt.getPath("/packages", name))) {
				return true;
			}
		} catch (RuntimeException e) {
			// No JDK classes to look in.
		}
		for (Object entry : classPath) {
			if (entry instanceof ZipFile) {
				// Each archive is scanned entry by entry for the prefix, e.g. "java/util/"; any
				// entry under it counts, whether a class or a sub folder.
				for (Enumeration<? extends ZipEntry> entries = ((ZipFile)entry).entries(); entries.hasMoreElements();) {
					if (entries.nextElement().getName().startsWith(folder + "/")) {
						return true;
					}
				}
			} else if (new File((File)entry, folder).isDirectory()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Finds the class file of the internal name, e.g. "java/lang/String": in the JDK first, then on
	 * the class path.
	 */
	private static ClassSource findClassFile(final String internalName) {
		// The JDK is searched first, so a class path entry cannot supply a class whose name the
		// JDK already has.
		ClassSource source = findInJdk(internalName);
		if (source != null) {
			return source;
		}
		final String fileName = internalName + ".class";
		// Entries are tried in the order given to init, and the first match wins.
		for (Object entry : classPath) {
			if (entry instanceof ZipFile) {
				final ZipFile zip = (ZipFile)entry;
				final ZipEntry zipEntry = zip.getEntry(fileName);
				if (zipEntry != null) {
					// The source captures the archive and its entry; the stream is opened only at
					// resolve time, which needs the archive still open.
					return new ClassSource() {
						public InputStream open() throws IOException {
							return zip.getInputStream(zipEntry);
						}
					};
				}
			} else {
				final File file = new File((File)entry, fileName);
				if (file.isFile()) {
					return new ClassSource() {
						public InputStream open() throws IOException {
							return Files.newInputStream(file.toPath());
						}
					};
				}
			}
		}
		return null;
	}

	private static ClassSource findInJdk(String internalName) {
		int slash = internalName.lastIndexOf('/');
		// A name without a package, e.g. "Foo", is never looked for in the JDK.
		if (slash < 0) {
			return null;
		}
		try {
			if (jrt == null) {
				jrt = FileSystems.getFileSystem(URI.create("jrt:/"));
			}
			// The package folder lists the modules that hold the package.
			Path packageFolder = jrt.getPath("/packages", internalName.substring(0, slash).replace('/', '.'));
			// No folder means no module holds the package, so the class is not in the JDK.
			if (!Files.isDirectory(packageFolder)) {
				return null;
			}
			try (DirectoryStream<Path> modules = Files.newDirectoryStream(packageFolder)) {
				for (Path module : modules) {
					// Class files live under /modules/<module>/, e.g.
					// /modules/java.base/java/lang/String.class; the first module that has the
					// file is used.
					final Path file = jrt.getPath("/modules", module.getFileName().toString(), internalName + ".class");
					if (Files.isRegularFile(file)) {
						return new ClassSource() {
							public InputStream open() throws IOException {
								return Files.newInputStream(file);
							}
						};
					}
				}
			}
		} catch (IOException e) {
			// Failing to read the JDK image is fatal, not treated as a missing class.
			throw new InternalCompilerError("Cannot read the JDK classes: " + e.getMessage());
		}
		return null;
	}

	/**
	 * A type read from a class file when first needed.
	 */
	private static class LibraryTypeDeclaration extends TypeDeclaration {

		private final ClassSource source;

		LibraryTypeDeclaration(String binaryName, ClassSource source) {
			// The first name is the binary name with every '$' made a '.', so
			// "java.util.Map$Entry" gives "java.util.Map.Entry".
			super(binaryName.replace('$', '.'), binaryName);
			this.source = source;
		}

		/**
		 * Fills in the declaration from its class file in this order: modifiers and nesting,
		 * retention, type parameters and super types, fields, then constructors and methods. The
		 * type parameters must be in the class parser's scope before the members are read.
		 */
		@Override
		protected void resolve() {
			// A placeholder has no members and only Object as super class; Object itself gets
			// none, which ends every super class chain.
			if (source == null) {
				if (!getBinaryName().equals("java.lang.Object")) {
					setSuperClass(getJavaLangObject());
				}
				return;
			}
			JavaClass javaClass;
			try (InputStream in = source.open()) {
				javaClass = new ClassParser(in, getInternalName() + ".class").parse();
			} catch (IOException e) {
				throw new InternalCompilerError("Cannot read class " + getBinaryName() + ": " + e.getMessage());
			}
			loadedCount++;
			// Starts from the class's own access flags; an InnerClasses entry describing this
			// class replaces them.
			int modifiers = javaClass.getAccessFlags();
			ConstantPool constantPool = javaClass.getConstantPool();
			for (Attribute attribute : javaClass.getAttributes()) {
				if (attribute instanceof InnerClasses) {
					// The attribute lists the entry for this class itself as well as entries for
					// the types nested in it; they are told apart by internal name.
					for (InnerClass innerClass : ((InnerClasses)attribute).getInnerClasses()) {
						String inner = constantPool.getConstantString(innerClass.getInnerClassIndex(), Const.CONSTANT_Class);
						// An outer index of 0 marks a local or anonymous class, which gets no
						// outer declaration.
						String outer = innerClass.getOuterClassIndex() == 0 ? null
								: constantPool.getConstantString(innerClass.getOuterClassIndex(), Const.CONSTANT_Class);
						if (inner.equals(getInternalName())) {
							// A member type's own modifiers (static, private, ...) are only here.
							modifiers = innerClass.getInnerAccessFlags();
							if (outer != null) {
								setOuterDeclaration(getDeclaration(outer.replace('/', '.')));
							}
						} else if (getInternalName().equals(outer) && innerClass.getInnerNameIndex() != 0) {
							// Keyed by simple name, e.g. "Entry" for java/util/Map$Entry, and
							// given a declaration, which may be a placeholder.
							addMemberType(constantPool.getConstantUtf8(innerClass.getInnerNameIndex()).getBytes(), getDeclaration(inner.replace('/', '.')));
						}
					}
				}
			}
			setModifiers(modifiers);
			for (AnnotationEntry annotation : javaClass.getAnnotationEntries()) {
				// @Retention has one element; its enum constant name, e.g. "RUNTIME", is passed
				// on.
				if (annotation.getAnnotationType().equals("Ljava/lang/annotation/Retention;") && annotation.getNumElementValuePairs() == 1) {
					setRetention(((EnumElementValue)annotation.getElementValuePairs()[0].getValue()).getEnumValueString());
				}
			}

			// The class parser has no enclosing parser. Its scope collects the class's type
			// parameters for the field signatures and, as the enclosing parser, for every method.
			SignatureParser parser = new SignatureParser(this, null);
			String signature = getSignature(javaClass.getAttributes());
			if (signature != null) {
				// A class signature is optional type parameters, then the super class, then each
				// interface until the text ends, e.g.
				// "<T:Ljava/lang/Object;>Ljava/lang/Object;Ljava/lang/Comparable<TT;>;".
				parser.start(signature);
				setTypeParameters(parser.parseTypeParameters());
				ClassOrInterface superClass = (ClassOrInterface)parser.parseType();
				List<ClassOrInterface> interfaces = new ArrayList<ClassOrInterface>();
				while (parser.more()) {
					interfaces.add((ClassOrInterface)parser.parseType());
				}
				setInterfaces(interfaces);
				// java.lang.Object keeps a null super class even if its signature names one.
				setSuperClass(getBinaryName().equals("java.lang.Object") ? null : superClass);
			} else {
				// Without a signature the class is not generic, so its super types are the raw
				// types of the names in the class file.
				if (!getBinaryName().equals("java.lang.Object")) {
					setSuperClass(getDeclaration(javaClass.getSuperclassName()).getRawType());
				}
				List<ClassOrInterface> interfaces = new ArrayList<ClassOrInterface>();
				for (String name : javaClass.getInterfaceNames()) {
					interfaces.add(getDeclaration(name).getRawType());
				}
				setInterfaces(interfaces);
			}

			for (org.apache.bcel.classfile.Field field : javaClass.getFields()) {
				// Synthetic fields are not members in Java and are skipped.
				if (field.isSynthetic()) {
					continue;
				}
				String fieldSignature = getSignature(field.getAttributes());
				// The generic signature is used if present, otherwise the plain descriptor such as
				// "I" or "Ljava/lang/String;"; both parse the same way.
				parser.start(fieldSignature != null ? fieldSignature : field.getSignature());
				Field member = new Field(this, field.getName(), field.getAccessFlags(), parser.parseType());
				if (field.getConstantValue() != null) {
					// The ConstantValue attribute points into the constant pool, whose entry gives
					// the value as an Integer, Long, Float, Double or String.
					member.setConstantValue(((ConstantObject)constantPool.getConstant(field.getConstantValue().getConstantValueIndex())).getConstantValue(constantPool));
				}
				addField(member);
			}

			for (org.apache.bcel.classfile.Method method : javaClass.getMethods()) {
				// Bridge methods (flag 0x40) and synthetic methods are not visible in Java.
				if (method.isSynthetic() || (method.getAccessFlags() & 0x40) != 0 || method.getName().equals("<clinit>")) {
					// <clinit>, the static initializer, is skipped as well, since it cannot be
					// called.
					continue;
				}
				String methodSignature = getSignature(method.getAttributes());
				// A new parser per method, enclosing the class parser, so the method's own type
				// parameters are found before the class's.
				SignatureParser methodParser = new SignatureParser(this, parser);
				// Reads "<type params>(params)return^throws...", e.g.
				// "<T:Ljava/lang/Object;>(TT;)V".
				methodParser.start(methodSignature != null ? methodSignature : method.getSignature());
				List<TypeVariable> typeParameters = methodParser.parseTypeParameters();
				List<Type> parameterTypes = methodParser.parseParameterTypes();
				// For <init> the return type is V and is read only to reach the throws part.
				Type returnType = methodParser.parseType();
				List<ReferenceType> throwsTypes = new ArrayList<ReferenceType>();
				// Each remaining part is a '^' throws entry, whose marker parseType skips.
				while (methodParser.more()) {
					throwsTypes.add((ReferenceType)methodParser.parseType());
				}
				ExceptionTable exceptions = method.getExceptionTable();
				// When no thrown types came from the signature, they are taken from the Exceptions
				// attribute as raw types.
				if (throwsTypes.isEmpty() && exceptions != null) {
					for (String name : exceptions.getExceptionNames()) {
						throwsTypes.add(getDeclaration(name).getRawType());
					}
				}
				if (method.getName().equals("<init>")) {
					addConstructor(new Constructor(this, method.getAccessFlags(), typeParameters, parameterTypes, throwsTypes));
				} else {
					addMethod(new Method(this, method.getName(), method.getAccessFlags(), typeParameters, parameterTypes, returnType, throwsTypes));
				}
			}
		}

		/**
		 * Returns the first Signature attribute, or null if the element has none.
		 */
		private static String getSignature(Attribute[] attributes) {
			for (Attribute attribute : attributes) {
				if (attribute instanceof Signature) {
					return ((Signature)attribute).getSignature();
				}
			}
			return null;
		}
	}

	/**
	 * Reads JVM descriptors and generic signatures (JVMS 4.7.9.1) into types. Type variables are
	 * looked up in the parser's own scope, then in the enclosing parser's, then in those of the
	 * outer classes.
	 */
	private static class SignatureParser {

		private final TypeDeclaration declaration;
		/**
		 * The class parser when this one reads a method signature; null for the class parser
		 * itself.
		 */
		private final SignatureParser enclosing;
		/**
		 * Type variables declared so far, by name; start() keeps them, so they stay in view across
		 * texts.
		 */
		private final Map<String, TypeVariable> scope = new LinkedHashMap<String, TypeVariable>();
		private String text;
		/**
		 * Position of the next unread character; each read moves it past what it consumed.
		 */
		private int index;

		SignatureParser(TypeDeclaration declaration, SignatureParser enclosing) {
			this.declaration = declaration;
			this.enclosing = enclosing;
		}

		void start(String text) {
			this.text = text;
			this.index = 0;
		}

		boolean more() {
			return index < text.length();
		}

		/**
		 * Reads up to but not including the first character in stops. With "<.;" on
		 * "java/util/List<" it returns "java/util/List" and leaves index on '<'.
		 */
		private String identifier(String stops) {
			int start = index;
			while (stops.indexOf(text.charAt(index)) < 0) {
				index++;
			}
			return text.substring(start, index);
		}

		/**
		 * Reads "&lt;T:bound;...&gt;" if present; the bounds after the first become the additional bounds.
		 */
		List<TypeVariable> parseTypeParameters() {
			// Without a leading '<' there are no type parameters, and nothing is consumed.
			if (!more() || text.charAt(index) != '<') {
				return Collections.emptyList();
			}
			index++;
			List<TypeVariable> result = new ArrayList<TypeVariable>();
			Set<TypeVariable> bounded = new HashSet<TypeVariable>();
			while (text.charAt(index) != '>') {
				String name = identifier(":");
				// Reuses a variable already made by lookupTypeVariable for a forward reference, so
				// that every use shares one object.
				TypeVariable variable = scope.get(name);
				if (variable == null) {
					variable = new TypeVariable(name);
					scope.put(name, variable);
				}
				result.add(variable);
				// Each ':' introduces a bound: the class bound first, then one per interface. An
				// empty class bound gives "::", as in "T::Ljava/lang/Comparable;", where the
				// interface becomes the upper bound.
				while (text.charAt(index) == ':') {
					index++;
					if (text.charAt(index) == ':') {
						// No class bound; the interface bounds follow.
						continue;
					}
					ReferenceType bound = (ReferenceType)parseType();
					// The first bound becomes the upper bound with a fresh list of additional
					// bounds, and later bounds are appended.
					// "T:Ljava/lang/Number;:Ljava/lang/Runnable;" gives Number as upper bound and
					// Runnable as an additional bound.
					if (bounded.add(variable)) {
						variable.setUpperBound(bound);
						variable.setAdditionalBounds(new ArrayList<ReferenceType>());
					} else {
						variable.getAdditionalBounds().add(bound);
					}
				}
			}
			index++;
			return result;
		}

		List<Type> parseParameterTypes() {
			List<Type> result = new ArrayList<Type>();
			// Skips '('; "(ILjava/lang/String;)V" gives [int, String] and leaves index on 'V'.
			index++;
			while (text.charAt(index) != ')') {
				result.add(parseType());
			}
			index++;
			return result;
		}

		Type parseType() {
			// Reads exactly one type, and its first character selects the form.
			char c = text.charAt(index++);
			switch (c) {
			case 'Z': return PrimitiveType.BOOLEAN;
			case 'B': return PrimitiveType.BYTE;
			case 'S': return PrimitiveType.SHORT;
			case 'C': return PrimitiveType.CHAR;
			case 'I': return PrimitiveType.INT;
			case 'J': return PrimitiveType.LONG;
			case 'F': return PrimitiveType.FLOAT;
			case 'D': return PrimitiveType.DOUBLE;
			case 'V': return PrimitiveType.VOID;
			case '[': return new ArrayType(parseType());
			// '^' marks a thrown type in a method signature; the type after it is returned.
			case '^': return parseType();
			case 'T': {
				// A type variable reads as "TT;"; the ';' is consumed after the name.
				String name = identifier(";");
				index++;
				return lookupTypeVariable(name);
			}
			case 'L': {
				// "Ljava/util/Map<TK;TV;>;" gives Map with arguments K and V.
				String name = identifier("<.;");
				List<ReferenceType> arguments = parseTypeArguments();
				// A '.' starts an inner class of a generic outer class. "Lp/Outer<TT;>.Inner;"
				// becomes "p/Outer$Inner" with no arguments of its own, so it is raw.
				while (text.charAt(index) == '.') {
					index++;
					// Only the arguments of the innermost type are kept.
					name = name + "$" + identifier("<.;");
					arguments = parseTypeArguments();
				}
				index++;
				TypeDeclaration type = getDeclaration(name.replace('/', '.'));
				// No arguments gives the declaration's raw type.
				return arguments.isEmpty() ? type.getRawType() : new ClassOrInterface(type, arguments);
			}
			default:
				throw new InternalCompilerError("Bad signature " + text + " in " + declaration);
			}
		}

		private List<ReferenceType> parseTypeArguments() {
			if (text.charAt(index) != '<') {
				return Collections.emptyList();
			}
			index++;
			List<ReferenceType> result = new ArrayList<ReferenceType>();
			while (text.charAt(index) != '>') {
				char c = text.charAt(index);
				// '*' is "?", '+' is "? extends" and '-' is "? super", the last two followed by
				// their bound; anything else is a plain argument.
				if (c == '*') {
					index++;
					result.add(new Wildcard());
				} else if (c == '+') {
					index++;
					result.add(new Wildcard(EWildcard.EXTENDS, (ReferenceType)parseType()));
				} else if (c == '-') {
					index++;
					result.add(new Wildcard(EWildcard.SUPER, (ReferenceType)parseType()));
				} else {
					result.add((ReferenceType)parseType());
				}
			}
			index++;
			return result;
		}

		private TypeVariable lookupTypeVariable(String name) {
			// Searches this parser and then its enclosing parsers, so a method's type parameter
			// hides a class's parameter of the same name.
			for (SignatureParser parser = this; parser != null; parser = parser.enclosing) {
				TypeVariable variable = parser.scope.get(name);
				if (variable != null) {
					return variable;
				}
			}
			// Then the type parameters of the outer classes, innermost first.
			for (TypeDeclaration outer = declaration.getOuterDeclaration(); outer != null; outer = outer.getOuterDeclaration()) {
				for (TypeVariable variable : outer.getTypeParameters()) {
					if (variable.getName().equals(name)) {
						return variable;
					}
				}
			}
			// Declared later in the same list of type parameters.
			TypeVariable variable = new TypeVariable(name);
			// Put in scope so that parseTypeParameters later bounds this same object, as for B in
			// "<A:TB;B:Ljava/lang/Object;>".
			scope.put(name, variable);
			return variable;
		}
	}
}
