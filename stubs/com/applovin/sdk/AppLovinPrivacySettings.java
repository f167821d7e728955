// Stand-in for AppLovin SDK (before 13) AppLovinPrivacySettings: setters only log; getters give the SDK's unset answers. Not the real SDK.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        Log.d("AppLovinSdk", "setHasUserConsent(" + hasUserConsent + ")");
    }

    public static boolean hasUserConsent(Context context) {
        return false;
    }

    public static boolean isAgeRestrictedUser(Context context) {
        return false;
    }

    public static boolean isDoNotSell(Context context) {
        return false;
    }
}
