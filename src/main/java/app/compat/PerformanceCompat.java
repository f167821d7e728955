/*
 * Stateless forwards that create a codec performance point, move or rotate a render node, and
 * switch off force-dark for a view.
 */
package app.compat;

import android.view.View;

public final class PerformanceCompat {

    public static android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint(int width, int height, int frameRate) {
        // The arguments are width and height in pixels and a frame rate, passed in the platform
        // constructor's order.
        return new android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void setRotationY(android.graphics.RenderNode renderNode, float rotationY) {
        renderNode.setRotationY(rotationY);
    }

    public static void offsetTopAndBottom(android.graphics.RenderNode renderNode, int offset) {
        renderNode.offsetTopAndBottom(offset);
    }

    public static void setForceDarkAllowed(View view) {
        // Whatever the caller wants, force dark is always disabled, so the system will not
        // auto-darken this view.
        view.setForceDarkAllowed(false);
    }

}
