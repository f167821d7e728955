/*
 * Holds an accessibility node provider, which may be null, in a field typed as Object.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

import androidx.annotation.Nullable;

public final class NodeProviderHolder {
    @Nullable
    public final Object provider;

    public NodeProviderHolder(@Nullable AccessibilityNodeProvider nodeProvider) {
        provider = nodeProvider;
    }
}
