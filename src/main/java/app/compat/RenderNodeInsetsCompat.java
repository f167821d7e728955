/*
 * Stateless forwards for render-node pivot and overlap hints, tappable-element insets and
 * executor-based service binding; noOp does nothing.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class RenderNodeInsetsCompat {

    public static void noOp() {}

    public static void setPivotY(android.graphics.RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    public static void setTappableElementInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static boolean bindServiceCompat(Context context, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        // The arguments are reordered for the executor overload of bindService, whose connection
        // callbacks run on that executor; the result tells whether binding began.
        return context.bindService(intent, flags, executor, connection);
    }

    public static boolean setHasOverlappingRendering(android.graphics.RenderNode renderNode) {
        // Always passes true and returns the platform's result, which is true only if the value
        // actually changed.
        return renderNode.setHasOverlappingRendering(true);
    }

}
