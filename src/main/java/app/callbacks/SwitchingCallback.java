package app.callbacks;

import android.graphics.ColorSpace;

import ad.cooling.CacheSettings;


import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;


import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Each instance serves one callback. Where several interfaces share a method, kind selects the
 * branch, and target is cast to whatever that branch needs, so a mismatched kind and target throws
 * ClassCastException.
 */
public final class SwitchingCallback implements DoubleFunction, OnPaidEventListener {

    public final int kind;public final Object target;



    public SwitchingCallback(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final double invoke(double d) {
        // Kind 0 uses the platform OETF. Every other kind treats target as an n1.p_2 and applies k
        // before df.m_2.R.
        switch (kind) {
            case 0:
                return ((ColorSpace.Rgb) (ColorSpace) target).getOetf().applyAsDouble(d);
            default:
                Rgb transfer = (Rgb) target;
                return RangesKt.coerceIn(transfer.getOetf().invoke(d).doubleValue(), transfer.getMinValue(0), transfer.getMaxValue(0));
        }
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
