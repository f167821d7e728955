// Stand-in for Google Mobile Ads (play-services-ads) AdView: a plain view that reads "Ad"; a load succeeds at once. Not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Ad");
        addView(text);
    }

    public void setAdSize(AdSize adSize) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /**
     * Unlike the SDK's asynchronous network load, this fires onAdLoaded, onAdImpression and a 0
     * USD paid event at once, in that order.
     */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdLoaded();
            adListener.onAdImpression();
        }
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0L));
    }

    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
        removeAllViews();
    }
}
