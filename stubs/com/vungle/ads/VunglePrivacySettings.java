// Stand-in for Vungle (Liftoff Monetize) 7 VunglePrivacySettings: setters only log. Not the real SDK.
package com.vungle.ads;

import android.util.Log;

public final class VunglePrivacySettings {
    public static void setCOPPAStatus(boolean isUserCoppa) {
        Log.d("Vungle", "setCOPPAStatus(" + isUserCoppa + ")");
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        Log.d("Vungle", "setGDPRStatus(" + optIn + ", " + consentMessageVersion + ")");
    }
}
