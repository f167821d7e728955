/*
 * Stateless forwards that add a video MIME type to media capabilities and copy single values into
 * playback-metrics or track-change builders.
 */
package app.compat;

public final class MediaMimeCompat {

    public static android.media.ApplicationMediaCapabilities.Builder addHevcVideoMimeType(android.media.ApplicationMediaCapabilities.Builder builder) {
        // Adds HEVC by its MIME type string; the builder that is returned allows further chained
        // additions.
        return builder.addSupportedVideoMimeType("video/hevc");
    }

    public static void setNetworkBytesRead(android.media.metrics.PlaybackMetrics.Builder builder, long networkBytesRead) {
        builder.setNetworkBytesRead(networkBytesRead);
    }

    public static void setSampleMimeType(android.media.metrics.TrackChangeEvent.Builder builder, String sampleMimeType) {
        builder.setSampleMimeType(sampleMimeType);
    }

    public static void setLanguage(android.media.metrics.TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

}
