/*
 * Stateless forwards that add an HDR type to media capabilities, stamp a fixed player name onto
 * playback metrics and set a track's height.
 */
package app.compat;

public final class MediaHeightCompat {

    public static android.media.ApplicationMediaCapabilities.Builder addHlgHdrType(android.media.ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }

    public static android.media.metrics.PlaybackMetrics.Builder setPlayerName(android.media.metrics.PlaybackMetrics.Builder builder) {
        // The name is a constant string, so every metrics builder passed here gets the same player
        // name.
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static void setHeight(android.media.metrics.TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

}
