/*
 * Called when a native ad finishes loading. It clears the loading flag for its cache key, stores
 * the ad in the shared NativeAdCache maps, logs the load for the placement and attaches a
 * paid-event listener.
 */
package futures;

import com.google.android.gms.ads.nativead.NativeAd;

import app.callbacks.SwitchingHandler;

import kotlin.jvm.internal.Intrinsics;

import app.ads.NativeAdCache;

import ad.cooling.CacheSettingsKt;

/**
 * Stores a loaded native ad in NativeAdCache under its map key and logs it for its placement.
 */
public final class AdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final String mapKey;
    public final String placementName;

    public AdLoadCallback(String mapKey, String placementName) {
        this.mapKey = mapKey;
        this.placementName = placementName;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Intrinsics.checkNotNullParameter(mapKey, "$mapKey");
        Intrinsics.checkNotNullParameter(placementName, "$placementName");
        Intrinsics.checkNotNullParameter(ad, "nativeAd");
        // The flag goes false before the ad is stored, so the key no longer reads as loading.
        NativeAdCache.loadingFlags.put(mapKey, Boolean.FALSE);
        NativeAdCache.ads.put(mapKey, ad);
        CacheSettingsKt.logAdLoaded(placementName);
        // The listener is built with the placement name, so paid events are reported per
        // placement.
        ad.setOnPaidEventListener(new SwitchingHandler(placementName, 8));
    }
}
