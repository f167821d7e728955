/*
 * Stateless forwards that add an HDR type to media capabilities, set a track's width and attach a
 * link URI to a content-info builder.
 */
package app.compat;

public final class MediaUriCompat {

    public static android.media.ApplicationMediaCapabilities.Builder addHdr10PlusHdrType(android.media.ApplicationMediaCapabilities.Builder builder) {
        // Returns the builder from the platform call so more types can be chained.
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
    }

    public static void setWidth(android.media.metrics.TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void setLinkUri(android.view.ContentInfo.Builder builder, android.net.Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

}
