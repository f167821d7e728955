/*
 * Two unrelated stateless forwards. One creates default bitmap parameters for a metadata
 * retriever, and one sets a view's ambient shadow color, taking the color before the view.
 */
package app.compat;

import android.view.View;

public final class MediaRetrieverCompat {

    public static android.media.MediaMetadataRetriever.BitmapParams newBitmapParams() {
        return new android.media.MediaMetadataRetriever.BitmapParams();
    }

    public static void setOutlineAmbientShadowColor(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }

}
