/*
 * Stateless forwards that create a playback-state event builder, look up a display's rounded
 * corner and copy single values into metrics, track-change or content-info builders.
 */
package app.compat;

public final class PlaybackBuilderCompat {

    public static android.media.metrics.PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new android.media.metrics.PlaybackStateEvent.Builder();
    }

    public static android.view.RoundedCorner getRoundedCorner(int position, android.view.Display display) {
        // position is one of the display's corner constants; the platform returns null when that
        // corner has no rounding.
        return display.getRoundedCorner(position);
    }

    public static void noOp() {}

    public static void setDrmType(android.media.metrics.PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static void setNetworkTransferDurationMillis(
            android.media.metrics.PlaybackMetrics.Builder builder, long millis) {
        // The duration is in milliseconds and is passed through unchanged.
        builder.setNetworkTransferDurationMillis(millis);
    }

    public static void setContainerMimeType(
            android.media.metrics.TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }

    public static void setFlags(android.view.ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

}
