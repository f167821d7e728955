// Stand-in for AppLovin SDK (before 13) AppLovinPrivacySettings: the consent setter only logs. Not the real SDK.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinPrivacySettings {
    /**
     * Only logs; the real SDK records the consent.
     */
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        Log.d("AppLovinSdk", "setHasUserConsent(" + hasUserConsent + ")");
    }
}
