/*
 * Parser state reached after 'void', a method name and its formal parameters have been read inside
 * a class body, where a body, a throws clause or a terminating ';' must come next. Each state
 * object is one link in a chain: it keeps the parameter list and references to the three states
 * beneath it, and each token handler returns the next state. Shifting a throws clause or method
 * body passes that whole chain on, so the method declaration can later be reduced onto the state
 * that expects it.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.lexer.Lexer;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TSemicolon;
import dk.au.cs.java.compiler.node.TThrows;
import dk.au.cs.java.compiler.node.Token;

import java.util.List;

class State485 extends State implements StatePFormalParameters, ReducePBlock, ReducePThrowsException, ReducePMethodBody {
final Parser.Data1<List<? extends ALocalDecl>> symbol;
final StateTIdentifier prev;
final StateTVoid prevprev;
final ReducePMethodDecl prevprevprev;
/**
 * The three earlier states are kept only to be forwarded, so that states 712 and 713 can still
 * reach the state that receives the reduced method declaration.
 */
State485(Parser.Data1<List<? extends ALocalDecl>> symbol, StateTIdentifier prev, StateTVoid prevprev,  ReducePMethodDecl prevprevprev) {
this.symbol = symbol;
this.prev = prev;
this.prevprev = prevprev;
this.prevprevprev = prevprevprev;
}
public Parser.Data1<List<? extends ALocalDecl>> getPFormalParameters() { return symbol;}
public State caseTLBrace(TLBrace token) { return new State107(new Parser.Data1<>(token),this); }
public State caseTThrows(TThrows token) { return new State552(new Parser.Data1<>(token),this); }
public State caseTSemicolon(TSemicolon token) { return new State711(new Parser.Data1<>(token),this); }
/**
 * Any token other than '{', 'throws' or ';' ends parsing with an error naming those three.
 */
public State defaultToken(Token token) { throw new Parser.ErrorException(token, "Unexpected token "+token.getText()+" expecting: '{', 'throws' or ';'"); }
public State shiftPBlock(Parser.Data1<ABlock> node){ return new State714(node,this);}
public State shiftPThrowsException(Parser.Data1<List<? extends AReferenceType>> node){ return new State712(node,this,prev,prevprev,prevprevprev);}
public State shiftPMethodBody(Parser.Data1<ABody> node){ return new State713(node,this,prev,prevprev,prevprevprev);}
Lexer.TokenSet getValidLookahead() { return LOOKAHEAD; }
private static final Lexer.TokenSet LOOKAHEAD = new Lexer.TokenSet(1153202979583557647L,1L);
public String toString() {
 return "485 :  TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters \n"+
"  [ PMethodDecl = TVoid TIdentifier PFormalParameters * PMethodBody ]\n"+
"  [ PMethodDecl = TVoid TIdentifier PFormalParameters * PThrowsException PMethodBody ]\n"+
"  TLBrace =SHIFT=> 107 :  TClazz TIdentifier TLBrace TLBrace \n"+
"  TThrows =SHIFT=> 552 :  TClazz TIdentifier TLBrace TIdentifier PFormalParameters TThrows \n"+
"  TSemicolon =SHIFT=> 711 :  TClazz TIdentifier TLBrace TVoid TIdentifier PFormalParameters TSemicolon \n"
;}
}
