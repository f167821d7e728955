/*
 * Stateless forwards that add an HDR type to media capabilities, copy single values into
 * track-change or content-info builders and attach a text value to a view translation request.
 */
package app.compat;

public final class TranslationCompat {

    public static android.media.ApplicationMediaCapabilities.Builder addHdr10HdrType(android.media.ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    public static void setVideoFrameRate(android.media.metrics.TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }

    public static void setBitrate(android.media.metrics.TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void setExtras(android.view.ContentInfo.Builder builder, android.os.Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setTextValue(android.view.translation.ViewTranslationRequest.Builder builder, android.view.translation.TranslationRequestValue value) {
        // The value is stored under the text ID, the same key that TranslationResponseCompat reads
        // from the response.
        builder.setValue(android.view.translation.ViewTranslationRequest.ID_TEXT, value);
    }

}
