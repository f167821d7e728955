/*
 * Stateless static forwards to graphics and window-insets APIs; each one mutates or builds from
 * only the objects passed in and returns what the platform call returns, if anything.
 */
package app.compat;

public final class BlendModeCompat {

    public static android.graphics.BlendModeColorFilter newBlendModeColorFilter(int color, android.graphics.BlendMode mode) {
        return new android.graphics.BlendModeColorFilter(color, mode);
    }

    public static void setRotationX(android.graphics.RenderNode renderNode, float rotationX) {
        // The angle is in degrees about the X axis and is passed through unchanged.
        renderNode.setRotationX(rotationX);
    }

    public static void setAmbientShadowColor(android.graphics.RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public static void setStableInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

}
