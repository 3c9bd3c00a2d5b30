/*
 * Handles a type read directly after "for (" when no modifiers come before it, inside an if with a
 * condition. Only an identifier can follow. An identifier shifts to State1172, which gets every
 * context reference so it can go on as either a local declaration or an enhanced for loop. Reduced
 * field declarators and variable declarator ids come back through the two shift methods, which
 * pick the next state for each.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABracketDim;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

/**
 * EnhancedState must accept both the plain and the no-short-if form of the enhanced for statement,
 * because the toString items show both are still possible here.
 */
class State1068<LocalState extends StateTLParen & ReducePLocalDeclStm,
                EnhancedState extends ReducePEnhancedForStatement & ReducePEnhancedForStatementNoShortIf>
    extends State
    implements StatePType,
    ReducePFieldDeclarator,
    ReducePVariableDeclaratorId
{
  /**
   * localState is kept for the local-declaration path and enhancedState for the enhanced-for path,
   * since either one can still follow the type.
   */
  State1068(final Parser.Data1<PType> symbol,
            final LocalState localState,
            final StateTFor forState,
            final EnhancedState enhancedState)
  {
    this.symbol = symbol;
    this.localState = localState;
    this.forState = forState;
    this.enhancedState = enhancedState;
  }

  @Override
  public Parser.Data1<PType> getPType()
  {
    return this.symbol;
  }

  @Override
  public State caseTIdentifier(final TIdentifier token)
  {
    // Both paths continue with an identifier, so this state, localState, forState and
    // enhancedState all go to the next state until a later token settles which path applies.
    return new State1172<>(new Parser.Data1<TIdentifier>(token), this, this.localState, this.forState, this.enhancedState);
  }

  @Override
  public State defaultToken(final Token token)
  {
    // An identifier is the only token that has a case here.
    throw new Parser.ErrorException(token, "Unexpected token " + token.getText() + " expecting: identifier");
  }

  @Override
  public State shiftPFieldDeclarator(final Parser.Data3<TIdentifier, List<? extends ABracketDim>, PExp> node)
  {
    // A reduced field declarator moves on with localState, which matches the local declaration
    // items "PType PFieldDeclarator ..." in toString.
    return new State524(node, this, this.localState);
  }

  @Override
  public State shiftPVariableDeclaratorId(final Parser.Data2<TIdentifier, List<? extends ABracketDim>> node)
  {
    // A reduced declarator id needs only this state as its left context.
    return new State311(node, this);
  }

  @Override
  Lexer.TokenSet getValidLookahead()
  {
    return LOOKAHEAD;
  }

  final Parser.Data1<PType> symbol;

  final LocalState localState;
  final StateTFor forState;
  final EnhancedState enhancedState;

  private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(288230376151711743L, 4503599627370496L);

  @Override
  public String toString()
  {
    // Debug text: the prefix including the enclosing if and its condition, the four items still
    // possible, and the single shift on an identifier.
    return "1068 : " +
           " TClazz" +
           " TIdentifier" +
           " TLBrace" +
           " TLBrace" +
           " TIf" +
           " PCondition" +
           " TFor" +
           " TLParen" +
           " PType" +
           " \n" +
           "  [ PLocalDeclStm = PType * PFieldDeclarator TSemicolon ]\n" +
           "  [ PEnhancedForStatementNoShortIf = TFor TLParen PType * TIdentifier TColon PExp TRParen PStatementNoShortIf ]\n" +
           "  [ PLocalDeclStm = PType * PFieldDeclarator PLocalDeclaratorAdditional+ TSemicolon ]\n" +
           "  [ PEnhancedForStatement = TFor TLParen PType * TIdentifier TColon PExp TRParen PStm ]\n" +
           "  TIdentifier =SHIFT=> 1172 : " +
           " TClazz" +
           " TIdentifier" +
           " TLBrace" +
           " TLBrace" +
           " TIf" +
           " PCondition" +
           " TFor" +
           " TLParen" +
           " PType" +
           " TIdentifier" +
           " \n";
  }
}
