// Stand-in for Google Mobile Ads (play-services-ads) OnInitializationCompleteListener. Not the real SDK.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
