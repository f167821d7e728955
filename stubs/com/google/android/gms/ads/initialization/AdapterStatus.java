// Stand-in for Google Mobile Ads (play-services-ads) AdapterStatus. Not the real SDK.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    State getInitializationState();

    String getDescription();

    int getLatency();

    enum State { NOT_READY, READY }
}
