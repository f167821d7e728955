/*
 * Stateless forwards that set a view's spot shadow color, taking the color before the view, and
 * build precomputed-text parameters.
 */
package app.compat;

import android.view.View;

public final class TextCompat {

    public static void setOutlineSpotShadowColor(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }

    public static android.text.PrecomputedText.Params buildParams(android.text.PrecomputedText.Params.Builder builder) {
        return builder.build();
    }

}
