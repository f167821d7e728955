/*
 * Holds a character's shapes together with its size, font family and style. hashCode delegates to
 * the static hash over the character, style and family, so the same key can be computed without
 * building a Glyph.
 */
package graphics.model;

import com.applovin.impl.at;

import java.util.ArrayList;
import java.util.List;

import w6.p_2;

public final class Glyph {
  public final List<p_2> shapes;
  public final char character;
  public final double size;
  public final String fontFamily;
  public final String style;

  public Glyph(ArrayList<p_2> shapes, char character, double size, String fontFamily, String style) {
    this.shapes = shapes;
    this.character = character;
    this.size = size;
    this.fontFamily = fontFamily;
    this.style = style;
  }

  public static int hash(char character, String style, String fontFamily) {
    // The character is multiplied by 31 before being combined with the style. Size and shapes play
    // no part in the hash.
    int partial = at.d(style, character * 31, 31);
    return fontFamily.hashCode() + partial;
  }

  @Override
  public int hashCode() {
    return hash(character, style, fontFamily);
  }

}
