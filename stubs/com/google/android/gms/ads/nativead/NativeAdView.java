// Stand-in for Google Mobile Ads (play-services-ads) NativeAdView: a plain FrameLayout holding the app's own ad layout. Not the real SDK.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView;

    public NativeAdView(Context context) {
        super(context);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setNativeAd(NativeAd nativeAd) {
        nativeAd.recordImpression();
    }

    /**
     * Does nothing here, unlike the SDK's destroy.
     */
    public void destroy() {
    }
}
