package futures;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.LinkedHashMap;

import app.callbacks.SwitchingHandler;

import kotlin.jvm.internal.Intrinsics;

import app.ads.NativeAdCache;

import ad.cooling.CacheSettingsKt;

/**
 * Stores a loaded native ad in NativeAdCache under its map key and logs it for its placement.
 */
public final class AdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    /**
     * The map key and the placement name.
     */
    public final Object primary;
    public final Object secondary;

    public AdLoadCallback(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        String mapKey = (String) this.primary;
        String placementName = (String) this.secondary;
        LinkedHashMap cachedAds = NativeAdCache.ads;
        Intrinsics.checkNotNullParameter(mapKey, "$mapKey");
        Intrinsics.checkNotNullParameter(placementName, "$placementName");
        Intrinsics.checkNotNullParameter(ad, "nativeAd");
        // Clears the loading flag so this key no longer reads as loading, then stores the ad under
        // it.
        NativeAdCache.loadingFlags.put(mapKey, Boolean.FALSE);
        NativeAdCache.ads.put(mapKey, ad);
        ad.toString();
        System.out.getClass();
        CacheSettingsKt.logAdLoaded(placementName);
        // Paid events from this ad are attributed to this placement.
        ad.setOnPaidEventListener(new SwitchingHandler(placementName, 8));
    }
}
