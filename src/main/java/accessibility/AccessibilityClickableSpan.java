/*
 * Turns a tap on a text span into an accessibility action on its host's node. Each span carries
 * its own id, action and host.
 */
package accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final FalseStateSupplierAlt host;
    public final int action;

    public AccessibilityClickableSpan(int spanIdVal, @NonNull FalseStateSupplierAlt hostVal, int actionId) {
        spanId = spanIdVal;
        host = hostVal;
        action = actionId;
    }

    @Override
    public final void onClick(@NonNull View view) {
        Bundle arguments = new Bundle();
        // The id travels in the arguments Bundle, so the node's action handler can tell which span
        // was tapped.
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        host.nodeInfo.performAction(action, arguments);
    }
}
