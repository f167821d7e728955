// Stand-in for Google Mobile Ads (play-services-ads) InitializationStatus. Not the real SDK.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
