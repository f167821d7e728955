/*
 * Stateless forwards for render-node translation, clipping and pivot, for mandatory gesture
 * insets, and for enabling TLS session tickets on a socket; noOp does nothing.
 */
package app.compat;

public final class RenderNodeGestureCompat {

    public static void noOp() {}

    public static void setTranslationY(android.graphics.RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }

    public static void setClipToOutline(android.graphics.RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }

    public static void setMandatorySystemGestureInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }

    public static void setUseSessionTickets(javax.net.ssl.SSLSocket socket) {
        // Session tickets are always turned on; the platform call throws if the socket is not one
        // its SSL provider supports.
        android.net.ssl.SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void setPivotX(android.graphics.RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }

}
