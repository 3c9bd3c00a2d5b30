/*
 * Parser state reached after '@' and a name, where the parser decides what kind of annotation it
 * is reading. A '.' extends the name through State83, and '(' opens an argument list through
 * State85. Each other accepted token ends a marker annotation such as '@A'. Parser.reduce643
 * combines the '@' token from prefix with the name, annotation.shiftPMarkerAnnotation gives the
 * goto state, and the same token is applied to that state. prefix and annotation are set once in
 * the constructor and passed along with the shifts.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TAbstract;
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TClazz;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDot;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TEnum;
import dk.au.cs.java.compiler.node.TFinal;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TInterface;
import dk.au.cs.java.compiler.node.TLParen;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TNative;
import dk.au.cs.java.compiler.node.TPackage;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TRParen;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/*package*/ class State50<P extends StateTAt & ReducePQualifiedName, A extends ReducePMarkerAnnotation & ReducePNormalAnnotation & ReducePSingleElementAnnotation> extends State implements StatePName {
	/**
	 * The annotation name on top of the stack, as a list of identifiers. It is the second argument
	 * of every reduce643 call and is what getPName returns.
	 */
	final Parser.Data1<List<? extends TIdentifier>> symbol;
	/**
	 * The state that holds '@'. Its getTAt supplies the first reduce643 argument, and it is passed
	 * to both State83 and State85.
	 */
	final P prefix;
	/**
	 * The state beneath the whole annotation, bounded to accept all three annotation kinds. Only
	 * shiftPMarkerAnnotation is called here, and the object is also handed to State85 on '('.
	 */
	final A annotation;
	/*package*/ State50(Parser.Data1<List<? extends TIdentifier>> symbol, P prefix, A annotation) {
		this.symbol = symbol;
		this.prefix = prefix;
		this.annotation = annotation;
	}

	public Parser.Data1<List<? extends TIdentifier>> getPName() {
		return this.symbol;
	}

	public State caseTComma(TComma node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTClazz(TClazz node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTDot(TDot node) {
		return new State83(new Parser.Data1<TDot>(node), this, this.prefix);
	}
	public State caseTComplement(TComplement node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTStrictfp(TStrictfp node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTSynchronized(TSynchronized node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTIdentifier(TIdentifier node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTPublic(TPublic node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTLt(TLt node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTNative(TNative node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTFinal(TFinal node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTBoolean(TBoolean node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTLong(TLong node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTEnum(TEnum node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTShort(TShort node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTAbstract(TAbstract node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTLParen(TLParen node) {
		return new State85<>(new Parser.Data1<TLParen>(node), this, this.prefix, this.annotation);
	}
	public State caseTAt(TAt node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTPrivate(TPrivate node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTInt(TInt node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTFloat(TFloat node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTInterface(TInterface node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	/**
	 * Reduce on ')': a marker annotation may be followed directly by a closing parenthesis.
	 */
	public State caseTRParen(TRParen node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTVolatile(TVolatile node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTStatic(TStatic node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTChar(TChar node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTProtected(TProtected node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	/**
	 * Reduce on '}': the annotation may be the last thing before a closing brace; ';' below
	 * behaves the same.
	 */
	public State caseTRBrace(TRBrace node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTDouble(TDouble node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTByte(TByte node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTPackage(TPackage node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTSemicolon(TSemicolon node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTTransient(TTransient node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	public State caseTVoid(TVoid node) {
		return node.apply(this.annotation.shiftPMarkerAnnotation(Parser.reduce643(this.prefix.getTAt(),this.symbol)));
	}
	/**
	 * Any token without a case method ends here. The message lists the same tokens, in the same
	 * order, as the case methods above, so the two should change together.
	 */
	public State defaultToken(Token token) {
		throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: ',', 'class', '.', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '(', '@', 'private', 'int', 'float', 'interface', ')', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', 'package', ';', 'transient' or 'void'");
	}
	/*package*/ Lexer.TokenSet getValidLookahead() {
		return LOOKAHEAD;
	}
	/**
	 * Token set returned by getValidLookahead, one instance shared by all State50 objects.
	 */
	private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(3458764513820540927L, 4503599627372695L);
	/**
	 * Debug dump with three parts: the two symbols below this state, the five LR items in
	 * progress, and one SHIFT or REDUCE line per accepted token, in case-method order. It does not
	 * drive parsing.
	 */
	public String toString() {
		StringBuilder result = new StringBuilder("50 : ");
		result.append(" TAt");
		result.append(" PName");
		result.append(" \n");
		result.append("  [ PSingleElementAnnotation = TAt PName * TLParen PElementValue TRParen ]");
		result.append("\n");
		result.append("  [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  [ PNormalAnnotation = TAt PName * TLParen TRParen ]");
		result.append("\n");
		result.append("  [ PNormalAnnotation = TAt PName * TLParen PElementValuePairList TRParen ]");
		result.append("\n");
		result.append("  [ PQualifiedName = PName * TDot TIdentifier ]");
		result.append("\n");
		result.append("  TComma =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TClazz =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TDot =SHIFT=> 83 : ");
		result.append(" TPackage");
		result.append(" PName");
		result.append(" TDot");
		result.append(" \n");
		result.append("  TComplement =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TStrictfp =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TSynchronized =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TIdentifier =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TPublic =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TLt =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TNative =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TFinal =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TBoolean =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TLong =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TEnum =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TShort =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TAbstract =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TLParen =SHIFT=> 85 : ");
		result.append(" TAt");
		result.append(" PName");
		result.append(" TLParen");
		result.append(" \n");
		result.append("  TAt =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TPrivate =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TInt =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TFloat =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TInterface =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TRParen =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TVolatile =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TStatic =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TChar =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TProtected =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TRBrace =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TDouble =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TByte =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TPackage =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TSemicolon =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TTransient =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		result.append("  TVoid =REDUCE=> [ PMarkerAnnotation = TAt PName * ]");
		result.append("\n");
		return result.toString();
	}
}
