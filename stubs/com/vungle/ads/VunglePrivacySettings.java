// Stand-in for Vungle (Liftoff Monetize) 7 VunglePrivacySettings: setters only log; getters give the SDK's unset answers. Not the real SDK.
package com.vungle.ads;

import android.util.Log;

public final class VunglePrivacySettings {
    public static void setCOPPAStatus(boolean isUserCoppa) {
        Log.d("Vungle", "setCOPPAStatus(" + isUserCoppa + ")");
    }

    public static String getCOPPAStatus() {
        return "COPPA_NOTSET";
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        Log.d("Vungle", "setGDPRStatus(" + optIn + ", " + consentMessageVersion + ")");
    }

    public static String getGDPRStatus() {
        return "unknown";
    }

    public static String getCCPAStatus() {
        return "opted_in";
    }
}
