/*
 * Enumerates Greek letters by Unicode code point. Each constant precomputes a numeric HTML
 * character reference and a one-character string from its code. The reference feeds the HTML-like
 * label and text-item output, while layout goes through the plain character and the shared
 * HTMLUtil text helpers. All three createElement variants therefore ignore their border, rectangle
 * and table arguments, and no attributes are accepted.
 */
package dk.brics.dot.html;

import dk.brics.dot.DotShape;
import dk.brics.dot.FontAttributes;
import dk.brics.dot.view.LabelElement;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * Greek character entity.
 */
public enum Entity implements HTMLLabel, HTMLTextItem
{
  Alpha(913),
  Beta(914),
  Gamma(915),
  Delta(916),
  Epsilon(917),
  Zeta(918),
  Eta(919),
  Theta(920),
  Iota(921),
  Kappa(922),
  Lambda(923),
  Mu(924),
  Nu(925),
  Xi(926),
  Omicron(927),
  Pi(928),
  Rho(929),
  /**
   * The codes jump from 929 to 931 here, and from 961 to 963 in the lower-case run.
   */
  Sigma(931),
  Tau(932),
  Ypsilon(933),
  Phi(934),
  Chi(935),
  Psi(936),
  Omega(937),

  alpha(945),
  beta(946),
  gamma(947),
  delta(948),
  epsilon(949),
  zeta(950),
  eta(951),
  theta(952),
  iota(953),
  kappa(954),
  lambda(955),
  mu(956),
  nu(957),
  xi(958),
  omicron(959),
  pi(960),
  rho(961),
  sigma(963),
  tau(964),
  ypsilon(965),
  phi(966),
  chi(967),
  psi(968),
  omega(969);
  
  private int code;
  private String html;
  private String text;
  
  /**
   * Every code is below 65536, so a single char holds it. html becomes a numeric reference, e.g.
   * 913 gives "&#913;".
   */
  Entity(int code)
  {
    this.code = code;
    this.html = "&#" + code + ";";
    this.text = "" + (char)code;
  }
  
  public String getText()
  {
    return text;
  }

  public String getLabelText()
  {
    // Wraps the reference in angle brackets, for example "<&#913;>", so the result stands as a
    // complete HTML-like label.
    return "<" + html + ">";
  }
  
  public String getHTMLLabelText()
  {
    return html;
  }

  public String getHTMLTextItemText()
  {
    return html;
  }

  public DotShape getForcedShape()
  {
    return null;
  }

  public void setAttribute(String name, String value)
  {
    // Every name is rejected, including null.
    throw new IllegalArgumentException("Unsupported attribute '" + name + "'.");
  }

  public LabelElement createElement(FontAttributes attr, Color borderColor)
  {
    return HTMLUtil.getTextParagraph(HTMLUtil.getTextParts(attr, text));
  }

  public LabelElement createElement(FontAttributes attr, Rectangle2D.Double rect, Color borderColor)
  {
    return HTMLUtil.getTextParagraph(HTMLUtil.getTextParts(attr, text));
  }

  public LabelElement createElement(FontAttributes attr, TableAttributes tableAttributes)
  {
    return HTMLUtil.getTextParagraph(HTMLUtil.getTextParts(attr, text));
  }

  public List<List<TextPart>> getTextParts(FontAttributes attr)
  {
    // Delegates to a string text item built from the single character, so font splitting matches
    // that of plain strings.
    return new HTMLStringTextItem(text).getTextParts(attr);
  }
}
