/*
 * Stateless forwards that rotate a render node about Z, set an audio capture policy and set
 * system-window insets on an insets builder.
 */
package app.compat;

public final class RenderNodeAudioCompat {

    public static void setRotationZ(android.graphics.RenderNode renderNode, float rotationZ) {
        renderNode.setRotationZ(rotationZ);
    }

    public static void setAllowedCapturePolicy(android.media.AudioAttributes.Builder builder, int capturePolicy) {
        // capturePolicy is one of the platform's allowed-capture constants and is passed through
        // unchanged.
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void setSystemWindowInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }

}
