/*
 * Tells accessibility services to visit the node before the given target view.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import views.TargetView;

public final class TraversalHelper {
    public static void setTraversalBefore(TargetView target, AccessibilityNodeInfo node) {
        node.setTraversalBefore(target);
    }
}
