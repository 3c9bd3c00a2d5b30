/*
 * Handles the identifier just read after modifiers and a type inside a for header. This is where a
 * declaration and an enhanced for loop split. A ':' shifts into the enhanced-for path and '['
 * starts array dimensions. A ',', '=' or ';' reduces the bare identifier to a variable declarator
 * id through Parser.reduce104 and gives it to typeState. The dimension states come back through
 * shiftPDim and shiftLPDim, both of which keep this state and typeState as context for the later
 * steps.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TColon;
import dk.au.cs.java.compiler.node.TComma;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBracket;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * TypeState must both expose the parsed type and accept the reduced declarator id, so a single
 * reference serves as the left context and as the target of the reduction.
 */
class State1067<TypeState extends StatePType & ReducePVariableDeclaratorId>
    extends State
    implements StateTIdentifier,
    ReducePDim,
    ReduceLPDim
{
  /**
   * All context states are kept because the ':' branch needs the whole prefix (modifiers, '(' and
   * 'for') to reduce an enhanced for statement later.
   */
  State1067(final Parser.Data1<TIdentifier> symbol,
            final TypeState typeState,
            final StateLPModifier modifierState,
            final StateTLParen parenState,
            final StateTFor forState,
            final ReducePEnhancedForStatement enhancedForReducer)
  {
    this.symbol = symbol;
    this.typeState = typeState;
    this.modifierState = modifierState;
    this.parenState = parenState;
    this.forState = forState;
    this.enhancedForReducer = enhancedForReducer;
  }

  @Override
  public Parser.Data1<TIdentifier> getTIdentifier()
  {
    return this.symbol;
  }

  @Override
  public State caseTComma(final TComma token)
  {
    // Reduces the identifier alone (no dimensions) and hands it to typeState; the comma is then
    // replayed on the returned state so it is shifted there.
    return token.apply(this.typeState.shiftPVariableDeclaratorId(Parser.reduce104(this.symbol)));
  }

  @Override
  public State caseTColon(final TColon token)
  {
    // Shifting ':' commits to an enhanced for loop, so every context reference is passed on to the
    // next state; this state itself is passed as the source of the loop variable's identifier.
    return new State1171(new Parser.Data1<TColon>(token), this, this.typeState, this.modifierState, this.parenState, this.forState, this.enhancedForReducer);
  }

  @Override
  public State caseTLBracket(final TLBracket token)
  {
    // '[' begins a bracket dimension, and this state is passed along as the context to return to;
    // the dimension comes back through shiftPDim or shiftLPDim below.
    return new State312(new Parser.Data1<TLBracket>(token), this);
  }

  @Override
  public State caseTAssign(final TAssign token)
  {
    // The same reduction as for a comma, used when the variable is followed by an initializer.
    return token.apply(this.typeState.shiftPVariableDeclaratorId(Parser.reduce104(this.symbol)));
  }

  @Override
  public State caseTSemicolon(final TSemicolon token)
  {
    return token.apply(this.typeState.shiftPVariableDeclaratorId(Parser.reduce104(this.symbol)));
  }

  @Override
  public State defaultToken(final Token token)
  {
    // Any other token is rejected, and the message names the five tokens handled above.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: ',', ':', '[', '=' or ';'");
  }

  @Override
  public State shiftPDim(final Parser.Data1<ABracketDim> node)
  {
    // A single reduced bracket dimension moves to a state that can collect further dimensions.
    return new State313(node, this);
  }

  @Override
  public State shiftLPDim(final Parser.Data1<List<? extends ABracketDim>> node)
  {
    // Once the list of dimensions is complete, typeState is passed along as well, so the
    // declarator id with dimensions can be reduced and handed to it.
    return new State557<>(node, this, this.typeState);
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  final Parser.Data1<TIdentifier> symbol;

  final TypeState typeState;
  final StateLPModifier modifierState;
  final StateTLParen parenState;
  final StateTFor forState;
  final ReducePEnhancedForStatement enhancedForReducer;

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(4611686018427387919L, 523L);

  @Override
  public String toString()
  {
    // Debug text: the prefix, the three items still possible at this point, and the shift or
    // reduce action for each token.
    return "1067 : " +
           " TClazz" +
           " TIdentifier" +
           " TLBrace" +
           " TLBrace" +
           " TFor" +
           " TLParen" +
           " PModifier+" +
           " PType" +
           " TIdentifier" +
           " \n" +
           "  [ PVariableDeclaratorId = TIdentifier * PDim+ ]\n" +
           "  [ PVariableDeclaratorId = TIdentifier * ]\n" +
           "  [ PEnhancedForStatement = TFor TLParen PModifier+ PType TIdentifier * TColon PExp TRParen PStm ]\n" +
           "  TComma =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n" +
           "  TColon =SHIFT=> 1171 : " +
           " TClazz" +
           " TIdentifier" +
           " TLBrace" +
           " TLBrace" +
           " TFor" +
           " TLParen" +
           " PModifier+" +
           " PType" +
           " TIdentifier" +
           " TColon" +
           " \n" +
           "  TLBracket =SHIFT=> 312 : " +
           " TClazz" +
           " TIdentifier" +
           " TLBrace" +
           " PPrimitiveType" +
           " TLBracket" +
           " \n" +
           "  TAssign =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n" +
           "  TSemicolon =REDUCE=> [ PVariableDeclaratorId = TIdentifier * ]\n";
  }
}
