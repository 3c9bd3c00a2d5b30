/*
 * Handles the parser state after modifiers followed by '@'. Here the input may still become an
 * annotation (TAt PName ...) or an annotation type declaration (TAt interface ...). An identifier
 * or 'interface' is shifted into a new state that keeps this one as its predecessor. When a name
 * has been reduced, the matching shift method continues with it. The modifiers and the
 * ReducePAnnotationTypeDecl continuation are passed forward unchanged so that later states can
 * complete either form.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.TAt;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TInterface;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * M must support the three annotation reductions and StateLPModifier, because the states created
 * from here may finish any of those forms using it.
 */
class State61<M extends StateLPModifier & ReducePMarkerAnnotation & ReducePNormalAnnotation & ReducePSingleElementAnnotation>
        extends State implements StateTAt, ReducePName, ReducePQualifiedName, ReducePSimpleName
{

    final Parser.Data1<TAt> tAt;
    final M modifiers;
    final ReducePAnnotationTypeDecl annotationTypeDecl;

    State61(Parser.Data1<TAt> tAt, M modifiers, ReducePAnnotationTypeDecl annotationTypeDecl)
    {
        this.tAt = tAt;
        this.modifiers = modifiers;
        this.annotationTypeDecl = annotationTypeDecl;
    }

    @Override
    public Parser.Data1<TAt> getTAt()
    {
        return tAt;
    }



    @Override
    public State caseTIdentifier(TIdentifier token) {

        // Wraps the identifier and passes this state as predecessor; the name reductions later
        // come back through shiftPName, shiftPQualifiedName or shiftPSimpleName.
        return new State43(new Parser.Data1<TIdentifier>(token), this);
    }

    @Override
    public State caseTInterface(TInterface token) {

        // Only this path forwards annotationTypeDecl, since 'interface' after '@' selects the
        // annotation type declaration item.
        return new State91(new Parser.Data1<TInterface>(token), this, modifiers, annotationTypeDecl);
    }

    @Override
    public State defaultToken(Token token)
    {
        throw new Parser.ErrorException(token,
                "Unexpected token " + token.getText() + " expecting: identifier or 'interface'");
    }

    @Override
    public State shiftPName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        // Only a full PName continues with modifiers, leading on toward the annotation forms that
        // need them.
        return new State50<>(node, this, modifiers);
    }

    @Override
    public State shiftPQualifiedName(Parser.Data1<List<? extends TIdentifier>> node)
    {
        return new State46(node, this);
    }

    @Override
    public State shiftPSimpleName(Parser.Data1<TIdentifier> node)
    {
        return new State45(node, this);
    }

    @Override
    Lexer.TokenSet getValidLookahead()
    {
        return LOOKAHEAD;
    }

    private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370496L);

    @Override
    public String toString()
    {
        return "61 : " +
" PModifier+ TAt " +
"\n  [ PSingleElementAnnotation = TAt * PName TLParen PElementValue TRParen ]" +
"\n  [ PMarkerAnnotation = TAt * PName ]" +
"\n  [ PNormalAnnotation = TAt * PName TLParen TRParen ]" +
"\n  [ PNormalAnnotation = TAt * PName TLParen PElementValuePairList TRParen ]" +
"\n  [ PAnnotationTypeDecl = PModifier+ TAt * TInterface TIdentifier PAnnotationTypeBody ]" +
"\n  TIdentifier =SHIFT=> 43 : " +
" TImport TIdentifier " +
"\n  TInterface =SHIFT=> 91 : " +
" PModifier+ TAt TInterface " +
"\n";
    }
}
