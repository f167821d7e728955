/*
 * Stateless forwards that stamp a fixed player version, create track-change builders, read the
 * text value from a translation response and clear a render node's effect.
 */
package app.compat;

public final class TranslationResponseCompat {

    public static android.media.metrics.PlaybackMetrics.Builder setPlayerVersion(android.media.metrics.PlaybackMetrics.Builder builder) {
        // The version is a constant string, so every builder passed here gets the same one.
        return builder.setPlayerVersion("1.2.1");
    }

    public static android.media.metrics.TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
        return new android.media.metrics.TrackChangeEvent.Builder(trackType);
    }

    public static android.view.translation.TranslationResponseValue getTranslationValue(android.view.translation.ViewTranslationResponse response) {
        // Reads the entry stored under the text ID, the key that TranslationCompat sets on the
        // request.
        return response.getValue(android.view.translation.ViewTranslationRequest.ID_TEXT);
    }

    public static void clearRenderEffect(android.graphics.RenderNode renderNode) {
        // Passing null removes any render effect set earlier on the node.
        renderNode.setRenderEffect(null);
    }

    public static void setChannelCount(android.media.metrics.TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

}
