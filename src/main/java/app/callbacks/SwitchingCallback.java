package app.callbacks;


import ad.cooling.CacheSettings;


import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;


import kotlin.jvm.internal.Intrinsics;

/**
 * A full-screen ad's paid-event listener: target is the placement name the revenue is logged
 * under.
 */
public final class SwitchingCallback implements OnPaidEventListener {

    public final int kind;public final Object target;



    public SwitchingCallback(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        String placementName = (String) target;
        Intrinsics.checkNotNullParameter(placementName, "$placementName");
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        adValue.getValueMicros();
        adValue.getCurrencyCode();
        System.out.getClass();
        int precisionType = adValue.getPrecisionType();
        // Values are in micros: 1,500,000 means 1.5 units of currencyCode.
        long adValueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
        CacheSettings.logAdImpressionRevenue(adValueMicros, placementName, currencyCode, precisionType);
    }
}
