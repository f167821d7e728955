/*
 * Starts a drag from the view with the given shadow, passing no clip data, no local state and zero
 * flags, and returns whether the platform started the drag.
 */
package app.compat;

import android.view.View;

public final class DragCompat {

    public static boolean startDragAndDrop(View view, View.DragShadowBuilder shadowBuilder) {
        return view.startDragAndDrop(null, shadowBuilder, null, 0);
    }
}
