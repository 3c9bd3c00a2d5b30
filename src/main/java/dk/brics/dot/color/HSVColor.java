/*
 * Stores a color as hue, saturation and value, each clamped into 0..1 by its setter; the
 * constructor calls the setters, so the range holds from creation. colorText prints the three
 * numbers. htmlColorText converts them to an RGB hex string, and createAwtColor builds its AWT
 * color from that hex string, so both conversions share one rounding path.
 */
package dk.brics.dot.color;

import dk.brics.dot.DotColor;
import dk.brics.dot.Util;

import java.awt.Color;
import java.util.Locale;

/**
 * HSV color.
 */
public class HSVColor implements DotColor
{
  protected double hue, saturation, value;
  
  public HSVColor(double hue, double saturation, double value)
  {
    setHue(hue);
    setSaturation(saturation);
    setValue(value);
  }
  
  public String colorText(boolean quoted)
  {
    // Locale.US keeps the decimal separator a dot whatever the default locale is, so 0.5 prints as
    // "0.500".
    String text = String.format(Locale.US, "%5.3f %5.3f %5.3f", hue, saturation, value);
    if (quoted)
      return "\"" + text + "\"";
    else
      return text;
  }

  public String htmlColorText()
  {
    // Hue is scaled to degrees and split into six 60-degree sectors: hi is the sector and f the
    // fraction within it. Hue 0.25 is 90 degrees, or 1.5 sectors, giving hi 1 and f 0.5. Hue 1.0
    // gives 6, which % 6 folds back to sector 0 with f 0.
    int hi = (int)((hue * 360) / 60) % 6;
    double f = (hue * 360) / 60 - (int)((hue * 360) / 60);
    // p is the lowest channel level, while q falls and t rises across a sector. With value 1,
    // saturation 1 and f 0.5, p is 0 and q and t are 0.5, so sector 1 yields r 128, g 255, b 0,
    // that is "#80ff00".
    double p = value * (1 - saturation);
    double q = value * (1 - f * saturation);
    double t = value * (1 - (1 - f) * saturation);
    int r = 0;
    int g = 0;
    int b = 0;
    switch (hi)
    {
    case 0:
      r = (int)Math.round(value * 255);
      g = (int)Math.round(t * 255);
      b = (int)Math.round(p * 255);
      break;
    case 1:
      r = (int)Math.round(q * 255);
      g = (int)Math.round(value * 255);
      b = (int)Math.round(p * 255);
      break;
    case 2:
      r = (int)Math.round(p * 255);
      g = (int)Math.round(value * 255);
      b = (int)Math.round(t * 255);
      break;
    case 3:
      r = (int)Math.round(p * 255);
      g = (int)Math.round(q * 255);
      b = (int)Math.round(value * 255);
      break;
    case 4:
      r = (int)Math.round(t * 255);
      g = (int)Math.round(p * 255);
      b = (int)Math.round(value * 255);
      break;
    case 5:
      r = (int)Math.round(value * 255);
      g = (int)Math.round(p * 255);
      b = (int)Math.round(q * 255);
      break;
    }
    // Clamped inputs keep every channel within 0..255, so two hex digits always suffice.
    return String.format("#%02x%02x%02x", r, g, b);
  }
  
  public double getHue()
  {
    return hue;
  }
  
  public void setHue(double hue)
  {
    // truncate to interval [0.0 .. 1.0]
    if (hue < 0.0) 
      hue = 0.0; 
    else if (hue > 1.0) 
      hue = 1.0;
    this.hue = hue;
  }

  public double getSaturation()
  {
    return saturation;
  }

  public void setSaturation(double saturation)
  {
    // truncate to interval [0.0 .. 1.0]
    if (saturation < 0.0) 
      saturation = 0.0; 
    else if (saturation > 1.0) 
      saturation = 1.0;
    this.saturation = saturation;
  }

  public double getValue()
  {
    return value;
  }

  public void setValue(double value)
  {
    // truncate to interval [0.0 .. 1.0]
    if (value < 0.0) 
      value = 0.0; 
    else if (value > 1.0) 
      value = 1.0;
    this.value = value;
  }

  public Color createAwtColor()
  {
    return Util.convertHtmlToAwt(htmlColorText());
  }

  public Color[] createAwtColors()
  {
    // Wraps the single color in a one-element array.
    return new Color[] {createAwtColor()};
  }
}
