/*
 * Reads a node's minimum delay between content changes as a desugared j$.time Duration.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public final class DurationGetter {
    public static Duration getMinDuration(AccessibilityNodeInfo node) {
        return TimeConversions.convert(node.getMinDurationBetweenContentChanges());
    }
}
