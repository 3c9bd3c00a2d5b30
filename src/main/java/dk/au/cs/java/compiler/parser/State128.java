/*
 * Parser state for a class body that has already read at least one member declaration after the
 * opening '{', matching class, name, '{' and one or more declarations. Each case method shifts the
 * lookahead token by wrapping it in Data1 and building the next state, with this object as the
 * link back down the parse stack. Each shift method is the goto step: a later state that finishes
 * a nonterminal begun here calls the matching method, which pushes a state holding that value. The
 * fields keep the part of the stack that the closing '}' and the next list extension need.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer.TokenSet;
import dk.au.cs.java.compiler.node.AAnnotation;
import dk.au.cs.java.compiler.node.AAnnotationTypeDecl;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.AClassTypeDecl;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.AEnumTypeDecl;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AInterfaceTypeDecl;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.AStaticInitDecl;
import dk.au.cs.java.compiler.node.ATypeParameter;
import dk.au.cs.java.compiler.node.PDecl;
import dk.au.cs.java.compiler.node.PModifier;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.node.TAbstract;
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TBoolean;
import dk.au.cs.java.compiler.node.TByte;
import dk.au.cs.java.compiler.node.TChar;
import dk.au.cs.java.compiler.node.TClazz;
import dk.au.cs.java.compiler.node.TComplement;
import dk.au.cs.java.compiler.node.TDouble;
import dk.au.cs.java.compiler.node.TEnum;
import dk.au.cs.java.compiler.node.TFinal;
import dk.au.cs.java.compiler.node.TFloat;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInt;
import dk.au.cs.java.compiler.node.TInterface;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TLong;
import dk.au.cs.java.compiler.node.TLt;
import dk.au.cs.java.compiler.node.TNative;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TRBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TShort;
import dk.au.cs.java.compiler.node.TStatic;
import dk.au.cs.java.compiler.node.TStrictfp;
import dk.au.cs.java.compiler.node.TSynchronized;
import dk.au.cs.java.compiler.node.TTransient;
import dk.au.cs.java.compiler.node.TVoid;
import dk.au.cs.java.compiler.node.TVolatile;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.parser.Parser.Data1;
import dk.au.cs.java.compiler.parser.Parser.Data2;
import dk.au.cs.java.compiler.parser.Parser.ErrorException;

import java.util.List;

/**
 * V1 is the state that shifted the opening '{'. It must both supply that token and accept a
 * reduced PClassBodyDecl+ list, because this state passes it on in both roles. The Reduce
 * interfaces listed are the goto entries this state answers for nonterminals that start here.
 */
class State128<V1 extends StateTLBrace & ReduceLPClassBodyDecl>
    extends State
    implements
        StateLPClassBodyDecl,
        ReduceLPModifier,
        ReducePAnnotationTypeDecl,
        ReducePType,
        ReducePReferenceType,
        ReducePClassMemberDecl,
        ReducePName,
        ReducePSingleElementAnnotation,
        ReducePBlock,
        ReducePPrimitiveType,
        ReducePMethodDecl,
        ReducePEnumDecl,
        ReducePClassBodyDecl,
        ReducePClassOrInterfaceName,
        ReducePQualifiedName,
        ReducePTypeDecl,
        ReducePClassOrInterfaceType,
        ReducePStaticInitializer,
        ReducePNormalAnnotation,
        ReducePFieldDecl,
        ReducePSimpleName,
        ReducePAnnotation,
        ReducePInterfaceDecl,
        ReducePMarkerAnnotation,
        ReducePUnrelatedType,
        ReducePClassDecl,
        ReducePTypeParameters,
        ReducePConstructorDecl,
        ReducePModifier
{
    /**
     * The declarations read so far in this body, as the value of the PClassBodyDecl+ symbol.
     */
    final  Data1<List<? extends PDecl>> symbol;
    /**
     * The state directly below, which holds the opening '{'. It is kept so that '}' and the next
     * declaration can reach past this state.
     */
    final  V1 stack1;
    /**
     * The state below the '{', which takes the finished PClassBody. It is only used when '}' is
     * shifted.
     */
    final  ReducePClassBody stack2;

    /**
     * Pushes this state by storing the list value and the two states beneath it exactly as given,
     * with no checks.
     */
    State128(Data1<List<? extends PDecl>> symbol,
        V1 stack1,
        ReducePClassBody stack2)
    {
        this.symbol = symbol;
        this.stack1 = stack1;
        this.stack2 = stack2;
    }


    /**
     * Accessor required by StateLPClassBodyDecl; states pushed above this one read the list
     * through it when they reduce a rule that includes it.
     */
    @Override
    public Data1<List<? extends PDecl>> getLPClassBodyDecl()
    {
        return this.symbol;
    }


    /**
     * The description of state 2 is just the token, so that state is shared with other contexts. A
     * finished nested class is accepted here by shiftPClassDecl.
     */
    @Override
    public State caseTClazz(TClazz token)
    {
        // SHIFT action (2):
        return new State2(new Data1<TClazz>(token),
            this);
    }

    /**
     * A '{' here opens a block in a state described with the class-body prefix; a finished block
     * is accepted by shiftPBlock.
     */
    @Override
    public State caseTLBrace(TLBrace token)
    {
        // SHIFT action (107):
        return new State107(new Data1<TLBrace>(token),
            this);
    }

    /**
     * '~' is accepted as the start of a member in this context, and state 109 decides what may
     * follow it.
     */
    @Override
    public State caseTComplement(TComplement token)
    {
        // SHIFT action (109):
        return new State109(new Data1<TComplement>(token),
            this);
    }

    /**
     * Modifier keywords go to states whose description is the single token, so one state serves
     * every place that modifier may appear. This state takes one modifier through shiftPModifier
     * and a run of them through shiftLPModifier.
     */
    @Override
    public State caseTStrictfp(TStrictfp token)
    {
        // SHIFT action (13):
        return new State13(new Data1<TStrictfp>(token),
            this);
    }

    @Override
    public State caseTSynchronized(TSynchronized token)
    {
        // SHIFT action (14):
        return new State14(new Data1<TSynchronized>(token),
            this);
    }

    /**
     * An identifier can begin a type, a name or a member. Those results are accepted here through
     * shiftPName, shiftPSimpleName, shiftPClassOrInterfaceType and the related goto methods below.
     */
    @Override
    public State caseTIdentifier(TIdentifier token)
    {
        // SHIFT action (110):
        return new State110<>(new Data1<TIdentifier>(token),
            this);
    }

    @Override
    public State caseTPublic(TPublic token)
    {
        // SHIFT action (11):
        return new State11(new Data1<TPublic>(token),
            this);
    }

    /**
     * '<' starts a type parameter list. State 66 is described as class, name, '<', which is the
     * same state used for the class header's own type parameters. The finished list is taken by
     * shiftPTypeParameters.
     */
    @Override
    public State caseTLt(TLt token)
    {
        // SHIFT action (66):
        return new State66(new Data1<TLt>(token),
            this);
    }

    @Override
    public State caseTNative(TNative token)
    {
        // SHIFT action (7):
        return new State7(new Data1<TNative>(token),
            this);
    }

    @Override
    public State caseTFinal(TFinal token)
    {
        // SHIFT action (4):
        return new State4(new Data1<TFinal>(token),
            this);
    }

    /**
     * Each primitive type keyword goes to a state described with the class-body prefix; the
     * resulting type is accepted here as PPrimitiveType.
     */
    @Override
    public State caseTBoolean(TBoolean token)
    {
        // SHIFT action (97):
        return new State97(new Data1<TBoolean>(token),
            this);
    }

    @Override
    public State caseTLong(TLong token)
    {
        // SHIFT action (103):
        return new State103(new Data1<TLong>(token),
            this);
    }

    /**
     * 'enum' begins a nested enum, which is accepted when finished by shiftPEnumDecl.
     */
    @Override
    public State caseTEnum(TEnum token)
    {
        // SHIFT action (3):
        return new State3(new Data1<TEnum>(token),
            this);
    }

    @Override
    public State caseTShort(TShort token)
    {
        // SHIFT action (104):
        return new State104(new Data1<TShort>(token),
            this);
    }

    @Override
    public State caseTAbstract(TAbstract token)
    {
        // SHIFT action (1):
        return new State1(new Data1<TAbstract>(token),
            this);
    }

    /**
     * '@' may begin any of the three annotation forms or an annotation type declaration; each has
     * its own goto method below.
     */
    @Override
    public State caseTAt(TAt token)
    {
        // SHIFT action (18):
        return new State18<>(new Data1<TAt>(token),
            this);
    }

    @Override
    public State caseTPrivate(TPrivate token)
    {
        // SHIFT action (9):
        return new State9(new Data1<TPrivate>(token),
            this);
    }

    @Override
    public State caseTInt(TInt token)
    {
        // SHIFT action (102):
        return new State102(new Data1<TInt>(token),
            this);
    }

    @Override
    public State caseTFloat(TFloat token)
    {
        // SHIFT action (101):
        return new State101(new Data1<TFloat>(token),
            this);
    }

    /**
     * 'interface' begins a nested interface, which is accepted by shiftPInterfaceDecl.
     */
    @Override
    public State caseTInterface(TInterface token)
    {
        // SHIFT action (6):
        return new State6(new Data1<TInterface>(token),
            this);
    }

    @Override
    public State caseTVolatile(TVolatile token)
    {
        // SHIFT action (16):
        return new State16(new Data1<TVolatile>(token),
            this);
    }

    /**
     * Unlike the other modifiers, 'static' goes to a state described with the class-body prefix.
     * This state also offers a goto for PStaticInitializer.
     */
    @Override
    public State caseTStatic(TStatic token)
    {
        // SHIFT action (105):
        return new State105<>(new Data1<TStatic>(token),
            this);
    }

    @Override
    public State caseTChar(TChar token)
    {
        // SHIFT action (99):
        return new State99(new Data1<TChar>(token),
            this);
    }

    @Override
    public State caseTProtected(TProtected token)
    {
        // SHIFT action (10):
        return new State10(new Data1<TProtected>(token),
            this);
    }

    /**
     * Closing the body passes this state and both saved states to state 324. That state then holds
     * the whole handle '{' PClassBodyDecl+ '}' and the state that accepts PClassBody. This is a
     * shift only, and the reduction happens in state 324.
     */
    @Override
    public State caseTRBrace(TRBrace token)
    {
        // SHIFT action (324):
        return new State324(new Data1<TRBrace>(token),
            this,
            this.stack1,
            this.stack2);
    }

    @Override
    public State caseTDouble(TDouble token)
    {
        // SHIFT action (100):
        return new State100(new Data1<TDouble>(token),
            this);
    }

    @Override
    public State caseTByte(TByte token)
    {
        // SHIFT action (98):
        return new State98(new Data1<TByte>(token),
            this);
    }

    /**
     * ';' goes to state 17, whose description is just the token, so it is shared with other
     * contexts.
     */
    @Override
    public State caseTSemicolon(TSemicolon token)
    {
        // SHIFT action (17):
        return new State17(new Data1<TSemicolon>(token),
            this);
    }

    @Override
    public State caseTTransient(TTransient token)
    {
        // SHIFT action (15):
        return new State15(new Data1<TTransient>(token),
            this);
    }

    /**
     * 'void' goes to a class-body state, and a finished method declaration is accepted by
     * shiftPMethodDecl.
     */
    @Override
    public State caseTVoid(TVoid token)
    {
        // SHIFT action (106):
        return new State106(new Data1<TVoid>(token),
            this);
    }

    /**
     * Rejects the token by throwing ErrorException. The message names the same 30 tokens, in the
     * same order, as the case methods above, so adding a case method means editing this text too.
     */
    @Override
    public State defaultToken(Token token)
    {
        throw new ErrorException(token, "Unexpected token "+token.getText()+" expecting: 'class', '{', '~', 'strictfp', 'synchronized', identifier, 'public', '<', 'native', 'final', 'boolean', 'long', 'enum', 'short', 'abstract', '@', 'private', 'int', 'float', 'interface', 'volatile', 'static', 'char', 'protected', '}', 'double', 'byte', ';', 'transient' or 'void'");
    }


    /**
     * After a run of modifiers the member is not complete, so the list waits on the stack in state
     * 127 for the rest of the declaration.
     */
    @Override
    public State shiftLPModifier(Data1<List<? extends PModifier>> node)
    {
        // GOTO action (127):
        return new State127<>(node, this);
    }

    @Override
    public State shiftPAnnotationTypeDecl(Data1<AAnnotationTypeDecl> node)
    {
        // GOTO action (32):
        return new State32(node, this);
    }

    /**
     * The type forms PType, PReferenceType, PPrimitiveType and PUnrelatedType each go to a
     * different state, so the following tokens can choose the rule that applies to each form.
     */
    @Override
    public State shiftPType(Data1<PType> node)
    {
        // GOTO action (111):
        return new State111<>(node, this);
    }

    @Override
    public State shiftPReferenceType(Data1<PType> node)
    {
        // GOTO action (113):
        return new State113(node, this);
    }

    /**
     * A member declaration that is finished goes to state 120, which sits above this one.
     */
    @Override
    public State shiftPClassMemberDecl(Data1<List<? extends PDecl>> node)
    {
        // GOTO action (120):
        return new State120(node, this);
    }

    /**
     * The three name forms (a list of identifiers, a qualified name and a single simple name) each
     * get their own state.
     */
    @Override
    public State shiftPName(Data1<List<? extends TIdentifier>> node)
    {
        // GOTO action (117):
        return new State117<>(node, this);
    }

    /**
     * Single-element, normal and marker annotations, and an annotation seen as PAnnotation, each
     * have a separate goto target.
     */
    @Override
    public State shiftPSingleElementAnnotation(Data1<AAnnotation> node)
    {
        // GOTO action (36):
        return new State36(node, this);
    }

    @Override
    public State shiftPBlock(Data1<ABlock> node)
    {
        // GOTO action (125):
        return new State125(node, this);
    }

    @Override
    public State shiftPPrimitiveType(Data1<PType> node)
    {
        // GOTO action (112):
        return new State112<>(node, this);
    }

    @Override
    public State shiftPMethodDecl(Data1<AMethodDecl> node)
    {
        // GOTO action (122):
        return new State122(node, this);
    }

    @Override
    public State shiftPEnumDecl(Data1<AEnumTypeDecl> node)
    {
        // GOTO action (31):
        return new State31(node, this);
    }

    /**
     * A finished declaration extends the list. State 325 receives this state as the existing list
     * and stack1 as the receiver of the longer list, matching the item PClassBodyDecl+ =
     * PClassBodyDecl+ * PClassBodyDecl. For example, after 'int x;' is in the list, a reduced
     * 'void f(){}' arrives here. stack2 is not passed because extending the list does not involve
     * the state below '{'.
     */
    @Override
    public State shiftPClassBodyDecl(Data1<List<? extends PDecl>> node)
    {
        // GOTO action (325):
        return new State325(node,
            this,
            (ReduceLPClassBodyDecl)this.stack1);
    }

    /**
     * This goto carries a Data2 holding both the generic identifier list and an AName for the same
     * name.
     */
    @Override
    public State shiftPClassOrInterfaceName(Data2<List<? extends AGenericIdentifier>, AName> node)
    {
        // GOTO action (116):
        return new State116<>(node, this);
    }

    @Override
    public State shiftPQualifiedName(Data1<List<? extends TIdentifier>> node)
    {
        // GOTO action (46):
        return new State46(node, this);
    }

    /**
     * A type declaration as a whole, of any kind, is accepted here separately from the specific
     * class, interface and enum gotos.
     */
    @Override
    public State shiftPTypeDecl(Data1<PTypeDecl> node)
    {
        // GOTO action (118):
        return new State118(node, this);
    }

    @Override
    public State shiftPClassOrInterfaceType(Data1<List<? extends AGenericIdentifier>> node)
    {
        // GOTO action (115):
        return new State115(node, this);
    }

    /**
     * A finished static initializer is pushed as state 123.
     */
    @Override
    public State shiftPStaticInitializer(Data1<AStaticInitDecl> node)
    {
        // GOTO action (123):
        return new State123(node, this);
    }

    @Override
    public State shiftPNormalAnnotation(Data1<AAnnotation> node)
    {
        // GOTO action (34):
        return new State34(node, this);
    }

    @Override
    public State shiftPFieldDecl(Data1<List<? extends AFieldDecl>> node)
    {
        // GOTO action (121):
        return new State121(node, this);
    }

    @Override
    public State shiftPSimpleName(Data1<TIdentifier> node)
    {
        // GOTO action (45):
        return new State45(node, this);
    }

    @Override
    public State shiftPAnnotation(Data1<AAnnotation> node)
    {
        // GOTO action (33):
        return new State33(node, this);
    }

    @Override
    public State shiftPInterfaceDecl(Data1<AInterfaceTypeDecl> node)
    {
        // GOTO action (30):
        return new State30(node, this);
    }

    @Override
    public State shiftPMarkerAnnotation(Data1<AAnnotation> node)
    {
        // GOTO action (35):
        return new State35(node, this);
    }

    @Override
    public State shiftPUnrelatedType(Data1<PType> node)
    {
        // GOTO action (114):
        return new State114(node, this);
    }

    @Override
    public State shiftPClassDecl(Data1<AClassTypeDecl> node)
    {
        // GOTO action (29):
        return new State29(node, this);
    }

    @Override
    public State shiftPTypeParameters(Data1<List<? extends ATypeParameter>> node)
    {
        // GOTO action (126):
        return new State126<>(node, this);
    }

    /**
     * A finished constructor declaration is pushed as state 124.
     */
    @Override
    public State shiftPConstructorDecl(Data1<AConstructorDecl> node)
    {
        // GOTO action (124):
        return new State124(node, this);
    }

    @Override
    public State shiftPModifier(Data1<PModifier> node)
    {
        // GOTO action (28):
        return new State28(node, this);
    }

    /**
     * Reports the tokens this state accepts as a set built once for the class; it should agree
     * with the case methods above.
     */
    @Override
    TokenSet getValidLookahead() {
        return LOOKAHEAD;
    }
    /**
     * The two long arguments are the packed words of a TokenSet, whose bit layout belongs to the
     * lexer.
     */
    private final static TokenSet LOOKAHEAD = new TokenSet(
        3746994889972252671L,
        4503599627372689L);
	
	@Override
	public String toString()
	{
		// The text gives the stack prefix and the LR items, with '*' marking the parse position.
		// It also gives each token with the state it shifts to, and must be kept in step with the
		// case methods.
		return "128 :  TClazz TIdentifier TLBrace PClassBodyDecl+ \n" +
			"  [ PClassBodyDecl+ = PClassBodyDecl+ * PClassBodyDecl ]" +
			"\n  [ PClassBody = TLBrace PClassBodyDecl+ * TRBrace ]" +
			"\n  TClazz =SHIFT=> 2 :  TClazz " +
			"\n  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace " +
			"\n  TComplement =SHIFT=> 109 :  TClazz TIdentifier TLBrace TComplement " +
			"\n  TStrictfp =SHIFT=> 13 :  TStrictfp " +
			"\n  TSynchronized =SHIFT=> 14 :  TSynchronized " +
			"\n  TIdentifier =SHIFT=> 110 :  TClazz TIdentifier TLBrace TIdentifier " +
			"\n  TPublic =SHIFT=> 11 :  TPublic " +
			"\n  TLt =SHIFT=> 66 :  TClazz TIdentifier TLt " +
			"\n  TNative =SHIFT=> 7 :  TNative " +
			"\n  TFinal =SHIFT=> 4 :  TFinal " +
			"\n  TBoolean =SHIFT=> 97 :  TClazz TIdentifier TLBrace TBoolean " +
			"\n  TLong =SHIFT=> 103 :  TClazz TIdentifier TLBrace TLong " +
			"\n  TEnum =SHIFT=> 3 :  TEnum " +
			"\n  TShort =SHIFT=> 104 :  TClazz TIdentifier TLBrace TShort " +
			"\n  TAbstract =SHIFT=> 1 :  TAbstract " +
			"\n  TAt =SHIFT=> 18 :  TAt " +
			"\n  TPrivate =SHIFT=> 9 :  TPrivate " +
			"\n  TInt =SHIFT=> 102 :  TClazz TIdentifier TLBrace TInt " +
			"\n  TFloat =SHIFT=> 101 :  TClazz TIdentifier TLBrace TFloat " +
			"\n  TInterface =SHIFT=> 6 :  TInterface " +
			"\n  TVolatile =SHIFT=> 16 :  TVolatile " +
			"\n  TStatic =SHIFT=> 105 :  TClazz TIdentifier TLBrace TStatic " +
			"\n  TChar =SHIFT=> 99 :  TClazz TIdentifier TLBrace TChar " +
			"\n  TProtected =SHIFT=> 10 :  TProtected " +
			"\n  TRBrace =SHIFT=> 324 :  TClazz TIdentifier TLBrace PClassBodyDecl+ TRBrace " +
			"\n  TDouble =SHIFT=> 100 :  TClazz TIdentifier TLBrace TDouble " +
			"\n  TByte =SHIFT=> 98 :  TClazz TIdentifier TLBrace TByte " +
			"\n  TSemicolon =SHIFT=> 17 :  TSemicolon " +
			"\n  TTransient =SHIFT=> 15 :  TTransient " +
			"\n  TVoid =SHIFT=> 106 :  TClazz TIdentifier TLBrace TVoid " +
			"\n";
	}
}
