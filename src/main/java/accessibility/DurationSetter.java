/*
 * Converts a desugared j$.time Duration and stores it as the node's minimum delay between content
 * changes.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public final class DurationSetter {
    public static void setMinDuration(AccessibilityNodeInfo node, Duration delay) {
        node.setMinDurationBetweenContentChanges(
                TimeConversions.convert(delay));
    }
}
