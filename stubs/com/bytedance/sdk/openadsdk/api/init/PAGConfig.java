// Stand-in for Pangle SDK PAGConfig privacy calls: setters only log; getters give the SDK's unset answer (-1). Not the real SDK.
package com.bytedance.sdk.openadsdk.api.init;

import android.util.Log;

public class PAGConfig {
    public static void debugLog(boolean debugLog) {
        Log.d("Pangle", "debugLog(" + debugLog + ")");
    }

    public static void setGDPRConsent(int gdprConsent) {
        Log.d("Pangle", "setGDPRConsent(" + gdprConsent + ")");
    }

    public static int getGDPRConsent() {
        return -1;
    }

    public static int getChildDirected() {
        return -1;
    }

    public static int getDoNotSell() {
        return -1;
    }
}
