/*
 * Describes a font by family, style and asset path. The typeface starts null and is the only field
 * that can be assigned later.
 */
package graphics.model;

import android.graphics.Typeface;

import androidx.annotation.Nullable;

public final class FontAsset {
  public final String family;
  public final String style;
  public final String path;
  @Nullable public Typeface typeface;

  public FontAsset(String family, String style, String path) {
    this.family = family;
    this.style = style;
    this.path = path;
  }

}
