// Stand-in for Google Mobile Ads (play-services-ads) OnPaidEventListener. Not the real SDK.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
