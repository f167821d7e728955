// Stand-in for Google Mobile Ads (play-services-ads) NativeAd: its headline reads "Ad"; the first bind to a NativeAdView reports paid (0 USD). Not the real SDK.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    private OnPaidEventListener onPaidEventListener;
    private boolean impressed;

    public String getHeadline() {
        return "Ad";
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /**
     * Does nothing here; the SDK's destroy releases the ad.
     */
    public void destroy() {
    }

    void recordImpression() {
        if (impressed) return;
        impressed = true;
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0L));
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
