/*
 * Stateless forwards that build a fixed codec performance point and translate or offset a render
 * node.
 */
package app.compat;

public final class RenderNodeCompat {

    public static android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint720p60() {
        // A fixed point of 1280 by 720 pixels at 60 frames per second, for comparing against a
        // codec's supported points.
        return new android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static void setTranslationX(android.graphics.RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }

    public static void offsetLeftAndRight(android.graphics.RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }

}
