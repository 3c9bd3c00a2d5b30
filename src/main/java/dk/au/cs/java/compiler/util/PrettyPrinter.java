/*
 * Walks the tree of each compilation unit recursively, with one private method per node kind, and
 * appends the Java text to one shared StringBuilder. That builder is cleared for each unit and
 * then written to the unit's file. The constructor drives all the work. The printing methods share
 * three pieces of state: the builder, the indent depth that newline reads, and the inCaseLabel
 * flag, which the switch printer sets around case constants and the field access printer reads.
 * Declarations, type declarations and statements record their token in Main.last_visited_token
 * before they are printed. Expressions go through exp, which hands primaries, unary conversions
 * and operands to their own methods, and operand wraps every non-primary operand in parentheses.
 */
package dk.au.cs.java.compiler.util;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.Util;
import dk.au.cs.java.compiler.node.*;
import dk.au.cs.java.compiler.type.ArrayType;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Method;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

/**
 * Writes the program back as Java source: each compilation unit goes to its file name in the
 * folder of its package below the given folder. The tree is printed as the phases left it, so
 * the conversions, string concatenations and other rewrites of the type checking are written as
 * the Java code they stand for: conversions as casts or <code>String.valueOf</code>, static
 * members qualified by their class. Operands that are not primaries are put in parentheses.
 * Nodes the compiler added for itself and that Java adds as well (default constructors, implicit
 * <code>super()</code> calls) are left out.
 */
public class PrettyPrinter {

	/**
	 * Holds the text of the current unit only; the constructor empties it before each unit, and it
	 * is written out whole once the unit is printed.
	 */
	private final StringBuilder sb = new StringBuilder();
	/**
	 * Counts the tabs that newline puts at the start of the next line; each body or block raises
	 * it after its opening brace and lowers it before its closing one, so a balanced print returns
	 * it to its starting value.
	 */
	private int indent;
	/** True while printing a case label of a switch over an enum, whose constants stay unqualified. */
	private boolean inCaseLabel;

	/**
	 * Writes every compilation unit of the program below the folder.
	 */
	public PrettyPrinter(File dir, AProgram program) {
		for (ACompilationUnit unit : program.getCompilationUnits()) {
			Main.current_compilation_unit = unit;
			// Each unit starts with an empty builder and no indent, so every file holds the text
			// of exactly one unit.
			sb.setLength(0);
			indent = 0;
			unit(unit);
			File folder = dir;
			// Each package identifier adds one folder level, e.g. package a.b below dir gives
			// dir/a/b; a unit without a package is written directly into dir.
			if (unit.getPackageName() != null) {
				for (TIdentifier identifier : unit.getPackageName().getIdentifiers())
					folder = new File(folder, identifier.getText());
			}
			File file = new File(folder, fileName(unit));
			try {
				// The result of mkdirs is not checked; a folder that could not be made surfaces as
				// an IOException when the file is opened below.
				folder.mkdirs();
				// The lexer reads each byte of a source file as one char, so writing one byte per char
				// gives back the bytes of the source's names and literals.
				Writer writer = new OutputStreamWriter(new FileOutputStream(file), "ISO-8859-1");
				// The inner try closes the writer even when write throws, and failures of both
				// write and close reach the catch below.
				try {
					writer.write(sb.toString());
				} finally {
					writer.close();
				}
			} catch (IOException e) {
				// An I/O failure is recorded as an error and the loop goes on with the next unit
				// instead of stopping.
				Errors.errorMessage(ErrorType.IO_ERROR, "Error writing file " + file.getPath() + ": " + e.getMessage());
			}
		}
		// Runs once, after every unit has been attempted, so all write errors are recorded before
		// the check.
		Errors.check();
	}

	private static String fileName(ACompilationUnit unit) {
		// A unit read from a file keeps that file's name, e.g. Foo.java; a unit without one needs
		// at least one type declaration, because the name is taken from the first one.
		if (unit.getFile() != null)
			return unit.getFile().getName();
		// A unit without a file is named after its first type.
		return unit.getTypeDecls().getFirst().getToken().getText() + ".java";
	}

	// ------------------------------------------------------------------------------------------
	// Output helpers

	private void print(String text) {
		sb.append(text);
	}

	/**
	 * Ends the line and indents the next one in a single step, so callers call newline before a
	 * line's content rather than after it.
	 */
	private void newline() {
		sb.append('\n');
		for (int i = 0; i < indent; i++)
			sb.append('\t');
	}

	/**
	 * Adds an empty line without tabs; the newline that follows supplies the indent, so blank
	 * lines carry no trailing tabs.
	 */
	private void blankLine() {
		sb.append('\n');
	}

	private static String name(AName name) {
		return Util.getNameText(name);
	}

	// ------------------------------------------------------------------------------------------
	// Compilation units and declarations

	private void unit(ACompilationUnit unit) {
		// The blank line before the imports appears only if a package line was printed, so a unit
		// without a package starts directly with its imports.
		if (unit.getPackageName() != null) {
			print("package " + name(unit.getPackageName()) + ";");
			newline();
		}
		if (sb.length() > 0 && !unit.getImports().isEmpty())
			blankLine();
		for (PImportDecl imp : unit.getImports()) {
			// Maps each of the four import kinds to its Java form; a single static import adds the
			// member after the type name, e.g. import static a.B.m;.
			switch (imp.kindPImportDecl()) {
			case TYPE_ON_DEMAND:
				print("import " + name(((ATypeOnDemandImportDecl)imp).getName()) + ".*;");
				break;
			case SINGLE_TYPE:
				print("import " + name(((ASingleTypeImportDecl)imp).getName()) + ";");
				break;
			case STATIC_ON_DEMAND:
				print("import static " + name(((AStaticOnDemandImportDecl)imp).getName()) + ".*;");
				break;
			case SINGLE_STATIC:
				ASingleStaticImportDecl single = (ASingleStaticImportDecl)imp;
				print("import static " + name(single.getName()) + "." + single.getIdentifier().getText() + ";");
				break;
			}
			// Every import ends its own line, and the indent is zero at unit level, so the next
			// import starts in the first column.
			newline();
		}
		// A blank line goes before a type only when something precedes it, and a newline follows
		// each type, so the file ends with a line break.
		for (PTypeDecl decl : unit.getTypeDecls()) {
			if (sb.length() > 0)
				blankLine();
			typeDecl(decl);
			newline();
		}
	}

	private void typeDecl(PTypeDecl node) {
		Main.last_visited_token = node.getToken();
		switch (node.kindPTypeDecl()) {
		case CLASS: {
			AClassTypeDecl decl = (AClassTypeDecl)node;
			modifiers(decl.getModifiers());
			print("class " + decl.getName().getText());
			typeParameters(decl.getTypeParameters());
			if (decl.getSuperClass() != null) {
				print(" extends ");
				type(decl.getSuperClass());
			}
			types(" implements ", decl.getInterfaces());
			print(" ");
			// Class, interface, enum and annotation bodies all go through members; only the enum
			// passes its constants, the others pass null.
			members(decl.getMembers(), null);
			break;
		}
		case INTERFACE: {
			AInterfaceTypeDecl decl = (AInterfaceTypeDecl)node;
			modifiers(decl.getModifiers());
			print("interface " + decl.getName().getText());
			typeParameters(decl.getTypeParameters());
			types(" extends ", decl.getInterfaces());
			print(" ");
			members(decl.getMembers(), null);
			break;
		}
		case ENUM: {
			AEnumTypeDecl decl = (AEnumTypeDecl)node;
			modifiers(decl.getModifiers());
			print("enum " + decl.getName().getText());
			types(" implements ", decl.getInterfaces());
			print(" ");
			members(decl.getMembers(), decl.getConstants());
			break;
		}
		case ANNOTATION: {
			AAnnotationTypeDecl decl = (AAnnotationTypeDecl)node;
			modifiers(decl.getModifiers());
			print("@interface " + decl.getName().getText() + " ");
			members(decl.getMembers(), null);
			break;
		}
		// An anonymous class has no header of its own; the new expression has already printed the
		// class type and arguments in front of this body.
		case ANONYMOUS:
			members(node.getMembers(), null);
			break;
		}
	}

	private void types(String keyword, List<AReferenceType> types) {
		// The keyword is printed before the first type only and then replaced by a comma, so an
		// empty list prints nothing, not even the keyword.
		String separator = keyword;
		for (AReferenceType type : types) {
			print(separator);
			type(type);
			separator = ", ";
		}
	}

	/**
	 * Prints a class body: the enum constants, if any, then the members.
	 */
	private void members(List<PDecl> members, List<AEnumConstant> constants) {
		print("{");
		indent++;
		// Becomes false once anything is printed in the body, so blank lines go only between
		// entries and never right after the opening brace.
		boolean first = true;
		if (constants != null) {
			newline();
			for (Iterator<AEnumConstant> i = constants.iterator(); i.hasNext();) {
				AEnumConstant constant = i.next();
				modifiers(constant.getModifiers());
				print(constant.getName().getText());
				// A constant without arguments prints no parentheses, e.g. RED rather than RED().
				if (!constant.getArguments().isEmpty())
					arguments(constant.getArguments());
				if (constant.getBody() != null) {
					print(" ");
					typeDecl(constant.getBody());
				}
				// Commas go only between constants; the list always ends with a semicolon, which
				// Java needs when members follow and allows when none do.
				if (i.hasNext()) {
					print(",");
					newline();
				}
			}
			print(";");
			first = false;
		}
		for (PDecl member : members) {
			// Only methods and constructors are checked for the synthetic mark; fields,
			// initializers and nested types are printed even when the compiler added them.
			if (member instanceof IMethodOrConstructor && ((IMethodOrConstructor)member).isSynthetic())
				continue;
			// The blank line comes before newline, so the member lands indented on the line after
			// an empty one.
			if (!first)
				blankLine();
			newline();
			decl(member);
			first = false;
		}
		// Lowering the indent before the last newline lines up the closing brace with the line
		// that opened the body.
		indent--;
		newline();
		print("}");
	}

	private void decl(PDecl node) {
		Main.last_visited_token = node.getToken();
		switch (node.kindPDecl()) {
		case TYPE:
			typeDecl(((ATypeDecl)node).getTypeDecl());
			break;
		case FIELD: {
			AFieldDecl decl = (AFieldDecl)node;
			modifiers(decl.getModifiers());
			type(decl.getFieldType());
			print(" " + decl.getName().getText());
			if (decl.getInit() != null) {
				print(" = ");
				exp(decl.getInit());
			}
			print(";");
			break;
		}
		case METHOD: {
			AMethodDecl decl = (AMethodDecl)node;
			modifiers(decl.getModifiers());
			// Type parameters of a generic method go before the return type, e.g. <T> T get(); a
			// non-generic method gets no extra space.
			if (!decl.getTypeParameters().isEmpty()) {
				typeParameters(decl.getTypeParameters());
				print(" ");
			}
			type(decl.getReturnType());
			print(" " + decl.getName().getText());
			parameters(decl.getParameters(), decl.getThrows());
			// A method without a body, such as an abstract or interface method, ends with a
			// semicolon instead of a block.
			if (decl.getBody() == null)
				print(";");
			else {
				print(" ");
				block(decl.getBody().getBlock());
			}
			break;
		}
		case CONSTRUCTOR: {
			AConstructorDecl decl = (AConstructorDecl)node;
			modifiers(decl.getModifiers());
			if (!decl.getTypeParameters().isEmpty()) {
				typeParameters(decl.getTypeParameters());
				print(" ");
			}
			print(decl.getName().getText());
			parameters(decl.getParameters(), decl.getThrows());
			print(" ");
			// Unlike methods, constructors are printed on the assumption that a body is always
			// present.
			block(decl.getBody().getBlock());
			break;
		}
		case INIT:
			// An instance initializer is a bare block; a static initializer gets the static
			// keyword before its block.
			block(((AInitDecl)node).getBlock());
			break;
		case STATIC_INIT:
			print("static ");
			block(((AStaticInitDecl)node).getBlock());
			break;
		case ANNOTATION: {
			AAnnotationDecl decl = (AAnnotationDecl)node;
			modifiers(decl.getModifiers());
			type(decl.getReturnType());
			// Annotation elements print as their name followed by empty parentheses, with an
			// optional default value after them.
			print(" " + decl.getName().getText() + "()");
			if (decl.getDefaultValue() != null) {
				print(" default ");
				exp(decl.getDefaultValue());
			}
			print(";");
			break;
		}
		}
	}

	private void parameters(List<ALocalDecl> parameters, List<AReferenceType> exceptions) {
		print("(");
		String separator = "";
		for (ALocalDecl parameter : parameters) {
			print(separator);
			localDecl(parameter);
			separator = ", ";
		}
		print(")");
		// The throws clause goes through types, so it appears only when at least one exception is
		// listed.
		types(" throws ", exceptions);
	}

	private void localDecl(ALocalDecl decl) {
		modifiers(decl.getModifiers());
		type(decl.getLocalType());
		print(" " + decl.getName().getText());
	}

	/**
	 * A space follows every modifier and annotation, so the type or name can be printed directly
	 * after it, e.g. public static int.
	 */
	private void modifiers(List<PModifier> modifiers) {
		for (PModifier modifier : modifiers) {
			if (modifier instanceof AAnnotationModifier)
				annotation(((AAnnotationModifier)modifier).getAnnotation());
			else
				print(modifier.getToken().getText());
			print(" ");
		}
	}

	private void annotation(AAnnotation annotation) {
		print("@" + name(annotation.getName()));
		if (!annotation.getValues().isEmpty())
			arguments(annotation.getValues());
	}

	private void typeParameters(List<ATypeParameter> parameters) {
		if (parameters.isEmpty())
			return;
		print("<");
		String separator = "";
		for (ATypeParameter parameter : parameters) {
			print(separator);
			if (parameter.getClaf() != null)
				print("#");
			print(parameter.getName().getText());
			// The first bound follows extends and every later one follows &, e.g. <T extends A &
			// B>.
			String keyword = " extends ";
			for (PType bound : parameter.getBounds()) {
				print(keyword);
				type(bound);
				keyword = " & ";
			}
			separator = ", ";
		}
		// When the last bound ends with its own closing angle bracket, a space goes before this
		// one so the output does not contain >>, e.g. <T extends List<T> >.
		print(sb.charAt(sb.length() - 1) == '>' ? " >" : ">");
	}

	// ------------------------------------------------------------------------------------------
	// Types

	private void type(PType node) {
		switch (node.kindPType()) {
		case REFERENCE: {
			String separator = "";
			// Each identifier of a qualified type keeps its own type arguments, and the
			// identifiers are joined by dots, e.g. Outer<A>.Inner<B>.
			for (AGenericIdentifier identifier : ((AReferenceType)node).getIdentifiers()) {
				print(separator + name(identifier.getName()));
				typeArguments(identifier.getTypeArguments());
				separator = ".";
			}
			break;
		}
		case ARRAY: {
			AArrayType array = (AArrayType)node;
			type(array.getBaseType());
			// An ellipsis dimension marks a variable arity parameter and prints as ...; every
			// other dimension prints as [].
			for (PDim dim : array.getDims())
				print(dim instanceof AEllipsisDim ? "..." : "[]");
			break;
		}
		case RELATED: {
			ARelatedType related = (ARelatedType)node;
			// A related type prints with a leading ~ and an optional extends bound.
			print("~");
			type(related.getBaseType());
			if (related.getBound() != null) {
				print(" extends ");
				type(related.getBound());
			}
			break;
		}
		case NULL:
			// The null type has no name in Java.
			print("java.lang.Object");
			break;
		default:
			// Other kinds, such as primitive types, print their token text as written.
			print(node.getToken().getText());
		}
	}

	/**
	 * Returns the type as Java source with its type arguments; null if it or one of them has no
	 * name in Java (a captured type, a wildcard, a primitive type).
	 */
	private static String typeText(Type type) {
		// A type variable whose name contains # is a captured variable with no Java name, so the
		// result is null; any other variable prints as its name.
		if (type instanceof TypeVariable)
			return ((TypeVariable)type).getName().indexOf('#') < 0 ? ((TypeVariable)type).getName() : null;
		if (type instanceof ArrayType) {
			// A component without text makes the array type null as well; otherwise [] is
			// appended, e.g. List<String>[].
			String component = typeText(((ArrayType)type).getComponentType());
			return component == null ? null : component + "[]";
		}
		if (!(type instanceof ClassOrInterface))
			return null;
		ClassOrInterface classType = (ClassOrInterface)type;
		StringBuilder text = new StringBuilder(classType.getName());
		String separator = "<";
		for (ReferenceType argument : classType.getTypeArguments()) {
			String argumentText = typeText(argument);
			// A single argument without text makes the whole type null, so a partly written type
			// such as Map<String, is never returned.
			if (argumentText == null)
				return null;
			text.append(separator).append(argumentText);
			separator = ", ";
		}
		// The closing > is added only when at least one argument was appended; a raw or
		// non-generic class is just its name.
		return classType.getTypeArguments().isEmpty() ? text.toString() : text.append(">").toString();
	}

	private void typeArguments(List<PTypeArgument> arguments) {
		if (arguments.isEmpty())
			return;
		print("<");
		String separator = "";
		for (PTypeArgument argument : arguments) {
			print(separator);
			// A wildcard prints as ?, ? super B or ? extends B, depending on its kind.
			if (argument instanceof AReferenceTypeArgument)
				type(((AReferenceTypeArgument)argument).getReferenceType());
			else {
				PWildcard wildcard = ((AWildcardTypeArgument)argument).getWildcard();
				print("?");
				if (wildcard instanceof ASuperWildcard) {
					print(" super ");
					type(((ASuperWildcard)wildcard).getBound());
				} else if (wildcard instanceof AExtendsWildcard) {
					print(" extends ");
					type(((AExtendsWildcard)wildcard).getBound());
				}
			}
			separator = ", ";
		}
		print(">");
	}

	// ------------------------------------------------------------------------------------------
	// Statements

	private void block(ABlock block) {
		print("{");
		indent++;
		for (PStm stm : block.getStatements()) {
			// Only synthetic constructor invocations are dropped; every other statement, synthetic
			// or not, is printed.
			if (stm instanceof AConstructorInvocationStm && stm.isSynthetic())
				continue;
			newline();
			stm(stm);
		}
		indent--;
		newline();
		print("}");
	}

	/**
	 * Prints the body of a compound statement, always as a block.
	 */
	private void body(PStm stm) {
		// A single statement is wrapped in braces of its own, so a statement added into a loop or
		// if branch stays inside it and an else cannot attach to the wrong if.
		if (stm instanceof ABlockStm)
			block(((ABlockStm)stm).getBlock());
		else {
			print("{");
			indent++;
			newline();
			stm(stm);
			indent--;
			newline();
			print("}");
		}
	}

	private void stm(PStm node) {
		Main.last_visited_token = node.getToken();
		switch (node.kindPStm()) {
		case CONSTRUCTOR_INVOCATION: {
			AConstructorInvocationStm stm = (AConstructorInvocationStm)node;
			// A call on an outer instance prints its prefix first, e.g. outer.super(x), and the
			// prefix goes through operand, so a non-primary prefix gets parentheses.
			if (stm.getPrefix() != null) {
				operand(stm.getPrefix());
				print(".");
			}
			typeArguments(stm.getTypeArguments());
			primary(stm.getTarget());
			arguments(stm.getArguments());
			print(";");
			break;
		}
		case ASSERT: {
			AAssertStm stm = (AAssertStm)node;
			print("assert ");
			exp(stm.getFirst());
			if (stm.getSecond() != null) {
				print(" : ");
				exp(stm.getSecond());
			}
			print(";");
			break;
		}
		case LIST: {
			// Outside a for header the expressions are statements of their own.
			String separator = "";
			// Each expression gets its own semicolon and they are separated by spaces on one line,
			// e.g. a = 1; b = 2;.
			for (PExp exp : ((AListStm)node).getExps()) {
				print(separator);
				exp(exp);
				print(";");
				separator = " ";
			}
			break;
		}
		case SWITCH: {
			ASwitchStm stm = (ASwitchStm)node;
			print("switch (");
			exp(stm.getExp());
			print(") {");
			for (ASwitchBlockStm block : stm.getStatements()) {
				newline();
				for (PSwitchLabel label : block.getLabels()) {
					if (label instanceof ACaseSwitchLabel) {
						print("case ");
						// The flag is true only while the case constant is printed, so enum
						// constants stay unqualified there; it is cleared before the statements of
						// the block are printed.
						inCaseLabel = stm.getExp().getType() instanceof ClassOrInterface && ((ClassOrInterface)stm.getExp().getType()).getTypeDeclaration().isEnum();
						exp(((ACaseSwitchLabel)label).getConstant());
						inCaseLabel = false;
						print(":");
					} else
						print("default:");
					// Several labels of one block share a line, separated by spaces, e.g. case A:
					// case B:.
					if (label != block.getLabels().getLast())
						print(" ");
				}
				// The statements of a block are indented one level below their labels, and the
				// indent is lowered again before the next block.
				indent++;
				for (PStm s : block.getStatements()) {
					newline();
					stm(s);
				}
				indent--;
			}
			newline();
			print("}");
			break;
		}
		case SWITCH_BLOCK:
			// Only printed inside its switch.
			throw new InternalCompilerError("Switch block outside a switch");
		case EXP:
			exp(((AExpStm)node).getExp());
			print(";");
			break;
		case FOR:
			forStm((AForStm)node);
			break;
		case EMPTY:
			print(";");
			break;
		case THROW:
			print("throw ");
			exp(((AThrowStm)node).getExp());
			print(";");
			break;
		case TRY: {
			ATryStm stm = (ATryStm)node;
			print("try ");
			block(stm.getTryClause().getBlock());
			for (ACatchClause clause : stm.getCatchClause()) {
				print(" catch (");
				localDecl(clause.getParameter());
				print(") ");
				block(clause.getBlock());
			}
			if (stm.getFinallyClause() != null) {
				print(" finally ");
				block(stm.getFinallyClause().getBlock());
			}
			break;
		}
		case IFDEF: {
			AIfdefStm stm = (AIfdefStm)node;
			// The ifdef statement keeps its own #ifdef form; each branch goes through body, so it
			// always gets braces.
			print("#ifdef (");
			ifdefExp(stm.getExp());
			print(") ");
			body(stm.getThenBody());
			if (stm.getElseBody() != null) {
				print(" else ");
				body(stm.getElseBody());
			}
			break;
		}
		case CONTINUE: {
			AContinueStm stm = (AContinueStm)node;
			print(stm.getIdentifier() == null ? "continue;" : "continue " + stm.getIdentifier().getText() + ";");
			break;
		}
		case WHILE: {
			AWhileStm stm = (AWhileStm)node;
			print("while (");
			exp(stm.getCondition());
			print(") ");
			body(stm.getBodyStm());
			break;
		}
		case ENHANCED_FOR: {
			AEnhancedForStm stm = (AEnhancedForStm)node;
			print("for (");
			localDecl(stm.getLocalDecl());
			print(" : ");
			exp(stm.getExp());
			print(") ");
			body(stm.getBodyStm());
			break;
		}
		case LABEL: {
			ALabelStm stm = (ALabelStm)node;
			print(stm.getIdentifier().getText() + ": ");
			stm(stm.getStm());
			break;
		}
		case RETURN: {
			AReturnStm stm = (AReturnStm)node;
			print("return");
			if (stm.getExp() != null) {
				print(" ");
				exp(stm.getExp());
			}
			print(";");
			break;
		}
		case SYNCHRONIZED: {
			ASynchronizedStm stm = (ASynchronizedStm)node;
			print("synchronized (");
			exp(stm.getMonitor());
			print(") ");
			block(stm.getBlock());
			break;
		}
		case DO: {
			ADoStm stm = (ADoStm)node;
			print("do ");
			body(stm.getBodyStm());
			print(" while (");
			exp(stm.getCondition());
			print(");");
			break;
		}
		case IF: {
			AIfStm stm = (AIfStm)node;
			print("if (");
			exp(stm.getCondition());
			print(") ");
			body(stm.getIfStm());
			if (stm.getElseStm() != null) {
				print(" else ");
				// An else if is printed directly rather than through body, which keeps else if
				// chains flat instead of nesting them in braces.
				if (stm.getElseStm() instanceof AIfStm)
					stm(stm.getElseStm());
				else
					body(stm.getElseStm());
			}
			break;
		}
		case BLOCK:
			block(((ABlockStm)node).getBlock());
			break;
		case TYPE:
			typeDecl(((ATypeStm)node).getTypeDecl());
			break;
		case LOCAL_DECL:
			localDeclStm((ALocalDeclStm)node);
			print(";");
			break;
		case BREAK: {
			ABreakStm stm = (ABreakStm)node;
			print(stm.getIdentifier() == null ? "break;" : "break " + stm.getIdentifier().getText() + ";");
			break;
		}
		}
	}

	private void localDeclStm(ALocalDeclStm stm) {
		// A synthetic array of a type variable keeps the variable, so its elements keep their type.
		Type type = stm.isSynthetic() && stm.getLocalDecl().getLocal() != null ? stm.getLocalDecl().getLocal().getType() : null;
		// This applies only when the component variable has a Java name, that is, no # in it; then
		// only the variable name, [] and the local's name are printed, and the declared type and
		// modifiers are left out.
		if (type instanceof ArrayType && ((ArrayType)type).getComponentType() instanceof TypeVariable
				&& ((TypeVariable)((ArrayType)type).getComponentType()).getName().indexOf('#') < 0)
			print(((TypeVariable)((ArrayType)type).getComponentType()).getName() + "[] " + stm.getLocalDecl().getName().getText());
		else
			localDecl(stm.getLocalDecl());
		// The initializer follows whichever form of the declaration was printed.
		if (stm.getInit() != null) {
			print(" = ");
			exp(stm.getInit());
		}
	}

	private void forStm(AForStm stm) {
		// A for header declares locals of one type only; other declarations go before the loop,
		// in a block of their own.
		List<PStm> init = stm.getInit();
		// Set to true as soon as two declarations in the init name different types; expressions
		// between declarations do not reset firstType.
		boolean hoist = false;
		String firstType = null;
		for (PStm s : init) {
			if (s instanceof ALocalDeclStm) {
				String type = Util.getTypeName(((ALocalDeclStm)s).getLocalDecl().getLocalType());
				// E.g. int i = 0 followed by long j = 0 compares "int" with "long" and sets hoist,
				// so both are printed as statements before the loop.
				if (firstType != null && !firstType.equals(type))
					hoist = true;
				firstType = type;
			}
		}
		if (hoist) {
			// The extra block keeps the hoisted locals scoped to the loop as before, and the
			// header is then printed with an empty init.
			print("{");
			indent++;
			for (PStm s : init) {
				newline();
				stm(s);
			}
			newline();
		}
		print("for (");
		if (!hoist) {
			String separator = "";
			for (PStm s : init) {
				print(separator);
				// Every declaration after the first reuses the first one's type, so only its name
				// and initializer are printed, e.g. int i = 0, j = 1.
				if (s instanceof ALocalDeclStm && !separator.equals("")) {
					ALocalDeclStm decl = (ALocalDeclStm)s;
					print(decl.getLocalDecl().getName().getText());
					if (decl.getInit() != null) {
						print(" = ");
						exp(decl.getInit());
					}
				} else
					stmExps(s);
				separator = ", ";
			}
		}
		print("; ");
		exp(stm.getCondition());
		print("; ");
		// The update is held as a statement and goes through stmExps, so no semicolon is printed
		// before the closing parenthesis.
		stmExps(stm.getUpdate());
		print(") ");
		body(stm.getBodyStm());
		// Closes the block opened for the hoisted locals, which matches the indent raised there.
		if (hoist) {
			indent--;
			newline();
			print("}");
		}
	}

	/**
	 * Prints a statement of a for header: a local declaration or expressions, without the
	 * semicolon.
	 */
	private void stmExps(PStm stm) {
		if (stm instanceof ALocalDeclStm)
			localDeclStm((ALocalDeclStm)stm);
		else if (stm instanceof AExpStm)
			exp(((AExpStm)stm).getExp());
		else if (stm instanceof AListStm) {
			String separator = "";
			for (PExp exp : ((AListStm)stm).getExps()) {
				print(separator);
				exp(exp);
				separator = ", ";
			}
		} else if (stm instanceof ABlockStm) {
			String separator = "";
			for (PStm s : ((ABlockStm)stm).getBlock().getStatements()) {
				print(separator);
				stmExps(s);
				separator = ", ";
			}
		} else if (!(stm instanceof AEmptyStm))
			throw new InternalCompilerError("Unexpected statement in a for header: " + stm.kindPStm());
	}

	private void ifdefExp(PIfdefExp node) {
		switch (node.kindPIfdefExp()) {
		case OR:
			ifdefOperand(((AOrIfdefExp)node).getLeft());
			print(" || ");
			ifdefOperand(((AOrIfdefExp)node).getRight());
			break;
		case AND:
			ifdefOperand(((AAndIfdefExp)node).getLeft());
			print(" && ");
			ifdefOperand(((AAndIfdefExp)node).getRight());
			break;
		case NOT:
			print("!");
			ifdefOperand(((ANotIfdefExp)node).getExp());
			break;
		case ID:
			print(node.getToken().getText());
			break;
		}
	}

	private void ifdefOperand(PIfdefExp node) {
		// Only identifiers are printed bare; every compound operand is put in parentheses, so a ||
		// (b && c) keeps its grouping without relying on precedence.
		if (node instanceof AIdIfdefExp)
			ifdefExp(node);
		else {
			print("(");
			ifdefExp(node);
			print(")");
		}
	}

	// ------------------------------------------------------------------------------------------
	// Expressions

	private void arguments(List<PExp> arguments) {
		print("(");
		String separator = "";
		for (PExp argument : arguments) {
			PPrimary primary = argument instanceof APrimaryExp ? ((APrimaryExp)argument).getPrimary() : null;
			// Only the last argument can qualify, and only when it is a synthetic new array with
			// an initializer; its values are printed in place of the array, so the call reads f(a,
			// b) rather than f(new T[]{a, b}).
			if (argument == arguments.get(arguments.size() - 1) && primary instanceof ANewArrayPrimary && primary.isSynthetic()
					&& ((ANewArrayPrimary)primary).getInitializer() != null) {
				// The array that the type checking made of the arguments of a variable arity call.
				for (PExp value : ((ANewArrayPrimary)primary).getInitializer().getValues()) {
					print(separator);
					exp(value);
					separator = ", ";
				}
				// That array was the last argument, so the loop ends here and the closing
				// parenthesis follows.
				break;
			}
			print(separator);
			exp(argument);
			separator = ", ";
		}
		print(")");
	}

	/**
	 * Prints an operand of an operator, in parentheses unless it is a primary.
	 */
	private void operand(PExp node) {
		if (node instanceof APrimaryExp)
			exp(node);
		else {
			print("(");
			exp(node);
			print(")");
		}
	}

	private void exp(PExp node) {
		switch (node.kindPExp()) {
		case ASSIGN: {
			AAssignExp exp = (AAssignExp)node;
			operand(exp.getLhs());
			PAssignOp op = exp.getOp();
			// The plain = kind is the one named _unnamed_, PLUG prints as <[=, and every other
			// compound operator is rebuilt from its binary operator, e.g. ADD gives +=.
			if (op.kindPAssignOp() == EAssignOp._unnamed_)
				print(" = ");
			else if (op.kindPAssignOp() == EAssignOp.PLUG)
				print(" <[= ");
			else
				print(" " + Util.binopToString(Util.assignToBinop(op.kindPAssignOp())) + "= ");
			operand(exp.getExp());
			break;
		}
		case CAST: {
			ACastExp exp = (ACastExp)node;
			print("(");
			// A cast that type checking added names its type without type arguments.
			String text = exp.getCastType() instanceof AReferenceType
				&& ((AReferenceType)exp.getCastType()).getIdentifiers().getLast().getTypeArguments().isEmpty()
				&& exp.getCastType().getType() instanceof ClassOrInterface
				&& !((ClassOrInterface)exp.getCastType().getType()).getTypeArguments().isEmpty() ? typeText(exp.getCastType().getType()) : null;
			// The text from typeText is used only when the written cast lacks type arguments that
			// its type has, e.g. a List cast whose type is List<String>; when typeText gives null,
			// the cast falls back to the type as written.
			if (text != null)
				print(text);
			else
				type(exp.getCastType());
			print(") ");
			operand(exp.getExp());
			break;
		}
		case PRIMARY:
			primary(((APrimaryExp)node).getPrimary());
			break;
		case PRE: {
			APreExp exp = (APreExp)node;
			// Increment and decrement are both stored as binary operators; ADD prints as ++ and
			// any other operator as --.
			print(exp.getOp().kindPBinop() == EBinop.ADD ? "++" : "--");
			operand(exp.getExp());
			break;
		}
		case POST: {
			APostExp exp = (APostExp)node;
			operand(exp.getExp());
			print(exp.getOp().kindPBinop() == EBinop.ADD ? "++" : "--");
			break;
		}
		case INSTANCEOF: {
			AInstanceofExp exp = (AInstanceofExp)node;
			operand(exp.getInstance());
			print(" instanceof ");
			type(exp.getReferenceType());
			break;
		}
		case BINARY: {
			ABinaryExp exp = (ABinaryExp)node;
			operand(exp.getA());
			print(" " + Util.binopToString(exp.getOp().kindPBinop()) + " ");
			operand(exp.getB());
			break;
		}
		case ANNOTATION:
			annotation(((AAnnotationExp)node).getAnnotation());
			break;
		case CONDITIONAL: {
			AConditionalExp exp = (AConditionalExp)node;
			operand(exp.getCondition());
			print(" ? ");
			operand(exp.getTrueExp());
			print(" : ");
			operand(exp.getFalseExp());
			break;
		}
		case UNARY:
			unary((AUnaryExp)node);
			break;
		case VALUE_PAIR: {
			AValuePairExp exp = (AValuePairExp)node;
			print(exp.getName().getText() + " = ");
			exp(exp.getExp());
			break;
		}
		case ARRAY_INITIALIZER: {
			print("{");
			String separator = "";
			for (PExp value : ((AArrayInitializerExp)node).getValues()) {
				print(separator);
				exp(value);
				separator = ", ";
			}
			print("}");
			break;
		}
		}
	}

	private void unary(AUnaryExp node) {
		PExp exp = node.getExp();
		switch (node.getOp().kindPUnop()) {
		// Widening conversions that type checking added become explicit casts before the operand,
		// e.g. INT_TO_LONG on x prints (long) x.
		case INT_TO_LONG:
			print("(long) ");
			break;
		case LONG_TO_DOUBLE:
		case FLOAT_TO_DOUBLE:
		case INT_TO_DOUBLE:
			print("(double) ");
			break;
		case LONG_TO_FLOAT:
		case INT_TO_FLOAT:
			print("(float) ");
			break;
		case OBJECT_TO_STRING:
			// The Object overload, so that a char array is not taken as text.
			print("java.lang.String.valueOf((java.lang.Object) ");
			operand(exp);
			print(")");
			// Returns instead of breaking, because the operand is already printed inside the call
			// and must not be printed again below.
			return;
		case INT_TO_STRING:
		case DOUBLE_TO_STRING:
		case LONG_TO_STRING:
		case BOOLEAN_TO_STRING:
		case FLOAT_TO_STRING:
		case CHAR_TO_STRING:
			print("java.lang.String.valueOf(");
			// The operand sits inside the call's own parentheses, so it goes through exp rather
			// than operand, and the valueOf overload is chosen by the operand's type.
			exp(exp);
			print(")");
			return;
		case COMPLEMENT:
			print("~");
			break;
		case PLUS:
			print("+");
			break;
		case MINUS:
			print("-");
			break;
		case NOT:
			print("!");
			break;
		}
		operand(exp);
	}

	private void primary(PPrimary node) {
		// A local that guarded type promotion typed as its promoted type gets the cast it stands for.
		Type promoted = node.getPromotedType();
		// A cast is added only when the promoted type is a reference type that differs from the
		// node's type, and it names the erasure, e.g. a promotion to List<String> casts to the
		// List class.
		boolean cast = promoted instanceof ReferenceType && !promoted.equals(node.getType());
		if (cast)
			print("((" + ((ReferenceType)promoted.getErasure()).getName() + ") ");
		unpromotedPrimary(node);
		if (cast)
			print(")");
	}

	private void unpromotedPrimary(PPrimary node) {
		switch (node.kindPPrimary()) {
		case THIS:
			print("this");
			break;
		case NORMAL_TYPE_CLASS:
			type(((ANormalTypeClassPrimary)node).getClassType());
			print(".class");
			break;
		case QUALIFIED_THIS:
			print(name(((AQualifiedThisPrimary)node).getName()) + ".this");
			break;
		case PRIMITIVE_TYPE_CLASS:
			type(((APrimitiveTypeClassPrimary)node).getClassType());
			print(".class");
			break;
		case LITERAL:
			// Literals print their token text, so constants made by ASTCreator appear exactly as
			// that constant's text.
			print(((ALiteralPrimary)node).getLiteral().getToken().getText());
			break;
		case XML:
			throw new InternalCompilerError("XML template left after desugaring");
		case SUPER:
			print("super");
			break;
		case ARRAY_LENGTH:
			operand(((AArrayLengthPrimary)node).getPrefix());
			print(".length");
			break;
		case LOCAL_ACCESS:
			print(((ALocalAccessPrimary)node).getName().getText());
			break;
		case FIELD_ACCESS: {
			AFieldAccessPrimary primary = (AFieldAccessPrimary)node;
			// A written prefix is kept as it is; the two parent() calls check that the field's
			// primary expression is itself the left side of the assignment.
			if (primary.getPrefix() != null) {
				operand(primary.getPrefix());
				print(".");
			} else if (!inCaseLabel && primary.getField() != null && primary.getField().isStatic() && !(primary.getField().isFinal()
					&& primary.parent().parent() instanceof AAssignExp && ((AAssignExp)primary.parent().parent()).getLhs() == primary.parent()))
				// A static field is qualified, except a final one being assigned, which needs its simple name.
				qualifier(primary.getField().getDeclaringType());
			print(primary.getName().getText());
			break;
		}
		case NEW_ARRAY: {
			ANewArrayPrimary primary = (ANewArrayPrimary)node;
			print("new ");
			type(primary.getElementType());
			// Dimensions with sizes print first and the remaining dimensions as empty brackets,
			// e.g. new int[n][].
			for (PExp dim : primary.getDefinedDim()) {
				print("[");
				exp(dim);
				print("]");
			}
			for (int i = 0; i < primary.getDims().size(); i++)
				print("[]");
			if (primary.getInitializer() != null)
				exp(primary.getInitializer());
			break;
		}
		case NAME:
			print(name(((ANamePrimary)node).getName()));
			break;
		case NEW: {
			ANewPrimary primary = (ANewPrimary)node;
			if (primary.getPrefix() != null) {
				operand(primary.getPrefix());
				print(".");
			}
			print("new ");
			// Constructor type arguments go before the class type, and an anonymous class body
			// follows the arguments when there is one.
			typeArguments(primary.getTypeArguments());
			type(primary.getClassType());
			arguments(primary.getArguments());
			if (primary.getBody() != null) {
				print(" ");
				typeDecl(primary.getBody());
			}
			break;
		}
		case ARRAY_ACCESS: {
			AArrayAccessPrimary primary = (AArrayAccessPrimary)node;
			operand(primary.getBase());
			print("[");
			exp(primary.getIndex());
			print("]");
			break;
		}
		case TYPE:
			type(((ATypePrimary)node).getReferencedType());
			break;
		case QUALIFIED_SUPER:
			print(name(((AQualifiedSuperPrimary)node).getName()) + ".super");
			break;
		case PARENTHESE:
			print("(");
			exp(((AParenthesePrimary)node).getExp());
			print(")");
			break;
		case METHOD_INVOCATION: {
			AMethodInvocationPrimary primary = (AMethodInvocationPrimary)node;
			Method method = primary.getMethod();
			// A call the type checking added returns the erasure of its type, as on a raw
			// receiver; the cast gives the type the call has in the tree: a type variable by its
			// name, any other type by its erasure.
			Type erasure = primary.isSynthetic() && method != null ? method.getReturnType().getErasure() : null;
			// E.g. T get() declared in List<T> erases to Object, but a copy seen through
			// List<String> erases to String; these differ, so the call is cast to String, and a
			// return type that is a type variable is always cast.
			boolean cast = erasure instanceof ReferenceType && (!erasure.equals(method.getErasure().getReturnType()) || method.getReturnType() instanceof TypeVariable);
			if (cast) {
				Type type = method.getReturnType();
				// A captured variable has no name in Java; its upper bound stands for it.
				while (type instanceof TypeVariable && ((TypeVariable)type).getName().indexOf('#') >= 0)
					type = ((TypeVariable)type).getUpperBound();
				// Climbing the upper bounds stops at the first named type; a type variable there
				// is cast to by its name, and any other type uses the erasure computed above.
				boolean variable = type instanceof ReferenceType && ((ReferenceType)type).isTypeVariable();
				print("((" + ((ReferenceType)(variable ? type : erasure)).getName() + ") ");
			}
			if (primary.getPrefix() != null) {
				operand(primary.getPrefix());
				print(".");
			} else if (method != null && method.isStatic())
				qualifier(method.getDeclaringType());
			else if (!primary.getTypeArguments().isEmpty())
				print("this.");
			typeArguments(primary.getTypeArguments());
			print(primary.getName().getText());
			arguments(primary.getArguments());
			if (cast)
				print(")");
			break;
		}
		case VOID_TYPE_CLASS:
			print("void.class");
			break;
		}
	}

	/**
	 * Prints the class of a static member that the type checking left without its prefix; a
	 * local class has no name to print, and its members are named alone.
	 */
	private void qualifier(TypeDeclaration declaration) {
		// Prints nothing for a null declaration or one without a canonical name, and otherwise
		// prints the name followed by a dot.
		if (declaration != null && declaration.getCanonicalName() != null)
			print(declaration.getCanonicalName() + ".");
	}
}
