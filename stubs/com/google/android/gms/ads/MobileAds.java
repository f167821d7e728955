// Stand-in for Google Mobile Ads (play-services-ads) MobileAds: initialization completes at once with no mediation adapters. Not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes at once, on the calling thread.
        listener.onInitializationComplete(Collections::emptyMap);
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        Log.d("Ads", "Test device ids: " + requestConfiguration.getTestDeviceIds());
    }
}
