/*
 * Maps each lexer token class to a fixed integer by visitor dispatch: as an
 * AnswerAdapter<Integer>, a token answers with the Integer that its matching caseT method returns.
 * Keywords take 0–5, and brackets, separators and the TUndir and TDir tokens take 6–17.
 * TIdentifier, TNumber and TString take 18–20, the HTML-label tokens 21–29 and EOF 30, so the 31
 * indices are distinct and contiguous. The defaultToken override answers -1.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.analysis.AnswerAdapter;
import dk.brics.dot.parser.node.EOF;
import dk.brics.dot.parser.node.TBrTag;
import dk.brics.dot.parser.node.TColon;
import dk.brics.dot.parser.node.TComma;
import dk.brics.dot.parser.node.TDigraph;
import dk.brics.dot.parser.node.TDir;
import dk.brics.dot.parser.node.TEdge;
import dk.brics.dot.parser.node.TEq;
import dk.brics.dot.parser.node.TFontTag;
import dk.brics.dot.parser.node.TGraph;
import dk.brics.dot.parser.node.TGt;
import dk.brics.dot.parser.node.THtml;
import dk.brics.dot.parser.node.TIdentifier;
import dk.brics.dot.parser.node.TImgTag;
import dk.brics.dot.parser.node.TLBrace;
import dk.brics.dot.parser.node.TLBracket;
import dk.brics.dot.parser.node.TLt;
import dk.brics.dot.parser.node.TLtSlash;
import dk.brics.dot.parser.node.TNode;
import dk.brics.dot.parser.node.TNumber;
import dk.brics.dot.parser.node.TRBrace;
import dk.brics.dot.parser.node.TRBracket;
import dk.brics.dot.parser.node.TSemicolon;
import dk.brics.dot.parser.node.TSlashGt;
import dk.brics.dot.parser.node.TStrict;
import dk.brics.dot.parser.node.TString;
import dk.brics.dot.parser.node.TSubgraph;
import dk.brics.dot.parser.node.TTableTag;
import dk.brics.dot.parser.node.TTdTag;
import dk.brics.dot.parser.node.TTrTag;
import dk.brics.dot.parser.node.TUndir;
import dk.brics.dot.parser.node.Token;

/**
 * Holds no state, so one instance can serve any number of lookups.
 */
class TokenIndex extends AnswerAdapter<Integer>
{
  /**
   * Each index is fixed by its return literal. Renumbering a case changes what every caller
   * receives for that token, and two cases sharing a number would make those tokens
   * indistinguishable.
   */
  public Integer caseTStrict(TStrict node)
  {
    return 0;
  }
  
  public Integer caseTGraph(TGraph node)
  {
    return 1;
  }

  public Integer caseTDigraph(TDigraph node)
  {
    return 2;
  }

  public Integer caseTNode(TNode node)
  {
    return 3;
  }

  public Integer caseTEdge(TEdge node)
  {
    return 4;
  }

  public Integer caseTSubgraph(TSubgraph node)
  {
    return 5;
  }

  public Integer caseTLBrace(TLBrace node)
  {
    return 6;
  }

  public Integer caseTRBrace(TRBrace node)
  {
    return 7;
  }

  public Integer caseTLBracket(TLBracket node)
  {
    return 8;
  }

  public Integer caseTRBracket(TRBracket node)
  {
    return 9;
  }

  public Integer caseTColon(TColon node)
  {
    return 10;
  }

  public Integer caseTSemicolon(TSemicolon node)
  {
    return 11;
  }

  public Integer caseTComma(TComma node)
  {
    return 12;
  }

  public Integer caseTEq(TEq node)
  {
    return 13;
  }

  public Integer caseTLt(TLt node)
  {
    return 14;
  }

  public Integer caseTGt(TGt node)
  {
    return 15;
  }

  public Integer caseTUndir(TUndir node)
  {
    return 16;
  }

  public Integer caseTDir(TDir node)
  {
    return 17;
  }

  public Integer caseTIdentifier(TIdentifier node)
  {
    return 18;
  }

  public Integer caseTNumber(TNumber node)
  {
    return 19;
  }

  public Integer caseTString(TString node)
  {
    return 20;
  }
  
  /**
   * The HTML-label tokens follow the plain dot tokens directly, 21 through 29, with no gap after
   * TString at 20.
   */
  public Integer caseTLtSlash(TLtSlash node)
  {
    return 21;
  }

  public Integer caseTSlashGt(TSlashGt node)
  {
    return 22;
  }

  public Integer caseTTableTag(TTableTag node)
  {
    return 23;
  }

  public Integer caseTFontTag(TFontTag node)
  {
    return 24;
  }

  public Integer caseTTrTag(TTrTag node)
  {
    return 25;
  }

  public Integer caseTTdTag(TTdTag node)
  {
    return 26;
  }

  public Integer caseTImgTag(TImgTag node)
  {
    return 27;
  }

  public Integer caseTBrTag(TBrTag node)
  {
    return 28;
  }

  public Integer caseTHtml(THtml node)
  {
    return 29;
  }

  /**
   * EOF takes the last index, 30, one past the final HTML token.
   */
  public Integer caseEOF(EOF node)
  {
    return 30;
  }


  /**
   * -1 lies outside 0–30, so a caller can tell a token with no case here from any indexed token by
   * checking for a negative result.
   */
  public Integer defaultToken(Token node)
  {
    return -1;
  }
}
