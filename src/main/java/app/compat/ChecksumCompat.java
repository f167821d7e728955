/*
 * Stateless static forwards to media and package-manager APIs: one creates a fresh
 * media-capabilities builder, one requests package checksums, and the rest copy one value each
 * into a metrics or track-change builder that the caller owns and builds later.
 */
package app.compat;

public final class ChecksumCompat {

    public static android.media.ApplicationMediaCapabilities.Builder newApplicationMediaCapabilitiesBuilder() {
        return new android.media.ApplicationMediaCapabilities.Builder();
    }

    public static void requestChecksums(android.content.pm.PackageManager packageManager, String packageName, java.util.ArrayList filePaths, com.google.android.gms.internal.ads.zzaxz listener) throws android.content.pm.PackageManager.NameNotFoundException, java.security.cert.CertificateEncodingException {
        // includeSplits is false, so only the base package is covered; results arrive later
        // through the listener, and nothing is returned here.
        packageManager.requestChecksums(packageName, false, 8, filePaths, listener);
    }

    public static void setStreamType(android.media.metrics.PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void setMediaDurationMillis(android.media.metrics.PlaybackMetrics.Builder builder, long mediaDurationMillis) {
        builder.setMediaDurationMillis(mediaDurationMillis);
    }

    public static void setAudioSampleRate(android.media.metrics.TrackChangeEvent.Builder builder, int audioSampleRate) {
        builder.setAudioSampleRate(audioSampleRate);
    }

    public static void setPlaybackType(android.media.metrics.PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

}
