// Stand-in for Pangle SDK PAGConfig privacy calls: they only log. Not the real SDK.
package com.bytedance.sdk.openadsdk.api.init;

import android.util.Log;

public class PAGConfig {
    public static void debugLog(boolean debugLog) {
        Log.d("Pangle", "debugLog(" + debugLog + ")");
    }

    /**
     * Only logs; the real SDK records the consent.
     */
    public static void setGDPRConsent(int gdprConsent) {
        Log.d("Pangle", "setGDPRConsent(" + gdprConsent + ")");
    }
}
