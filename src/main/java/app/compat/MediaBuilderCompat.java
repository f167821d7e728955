/*
 * Stateless one-call forwards to newer platform builder and view APIs. Helpers that take a builder
 * and return one hand back the platform's result, so calls can be chained; the rest only mutate
 * their argument.
 */
package app.compat;

public final class MediaBuilderCompat {

    public static android.media.ApplicationMediaCapabilities.Builder addDolbyVisionHdrType(android.media.ApplicationMediaCapabilities.Builder builder) {
        // The HDR type is named by the platform feature string, not by a constant.
        return builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    public static android.view.ContentInfo.Builder newContentInfoBuilder(android.content.ClipData clip, int source) {
        return new android.view.ContentInfo.Builder(clip, source);
    }

    public static void setExpedited(android.app.job.JobInfo.Builder builder) {
        // The flag is always set to true; this helper cannot turn expedited mode off.
        builder.setExpedited(true);
    }

    public static void setStreamSource(android.media.metrics.PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }

    public static void setCodecName(android.media.metrics.TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void clearRenderEffect(android.view.View view) {
        // Passing null removes any render effect set earlier on the view.
        view.setRenderEffect(null);
    }

    public static void setLanguageRegion(android.media.metrics.TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }

}
