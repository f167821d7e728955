/*
 * Bundles three callback roles under one kind/target pair: a double-to-double color transfer
 * function, an Audience Network initialization listener and an ad paid-event listener. invoke and
 * onPaidEvent branch on kind, and each branch casts target to the type it expects, so kind and
 * target must be chosen together; onInitialized always treats target as the start Date.
 */
package app.callbacks;

import android.graphics.ColorSpace;
import android.os.Bundle;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;
import java.util.concurrent.TimeUnit;


import ad.cooling.CacheSettingsKt;
import ads.cache.AppOpenController;
import analytics.AnalyticsHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class SwitchingHandler implements DoubleFunction, OnPaidEventListener, AudienceNetworkAds.InitListener {

    public final int kind;
    public final Object target;

    public SwitchingHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final double invoke(double d) {
        switch (kind) {
            case 0:
                // Kind 0 delegates to the platform color space's EOTF.
                return ((ColorSpace.Rgb) (ColorSpace) target).getEotf().applyAsDouble(d);
            case 1:
                Rgb transfer = (Rgb) target;
                // Clamps the input to the first component's range, then applies the EOTF.
                return transfer.getEotf().invoke(RangesKt.coerceIn(d, transfer.getMinValue(0), transfer.getMaxValue(0)));
            default:
                TransferParameters curve = (TransferParameters) target;
                // Any other kind inverts a parametric transfer curve: an input x at or above
                // getD()*getC() gives ((x - e)^(1/gamma) - b)/a, a smaller one (x - f)/c. With
                // a=1, b=0, c=1, d=0, e=0, f=0 and gamma=2, input 0.25 passes the threshold 0 and
                // gives sqrt(0.25) = 0.5.
                return d >= curve.getD() * curve.getC() ? (Math.pow(d - curve.getE(), 1.0d / curve.getGamma()) - curve.getB()) / curve.getA() : (d - curve.getF()) / curve.getC();
        }
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Date date = (Date) target;
        Intrinsics.checkNotNullParameter(date, "$initStartTime");
        // Milliseconds since the start date, truncated to whole seconds below, so 1999 ms is
        // logged as 1.
        long time = new Date().getTime() - date.getTime();

        Bundle bundle = new Bundle();
        bundle.putBoolean("param1", initResult.isSuccess());
        bundle.putLong("param2", TimeUnit.MILLISECONDS.toSeconds(time));

        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        // An unset analytics holder throws here instead of dropping the event.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent("d_app_init_audience_completed", bundle);
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (kind) {
            case 7:
                // Kind 7 takes the placement name from the controller; any other kind expects
                // target to be the name itself, and both report micros, currency and precision the
                // same way.
                AppOpenController appOpenController = (AppOpenController) target;
                Intrinsics.checkNotNullParameter(appOpenController, "this$0");
                Intrinsics.checkNotNullParameter(adValue, "adValue");
                int precisionType = adValue.getPrecisionType();
                long adValueMicros = adValue.getValueMicros();
                String currencyCode = adValue.getCurrencyCode();
                Intrinsics.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
                CacheSettingsKt.logAdImpressionRevenue(adValueMicros, appOpenController.getPlacementName(), currencyCode, precisionType);
                return;
            default:
                String placementName = (String) target;
                Intrinsics.checkNotNullParameter(placementName, "$placementName");
                Intrinsics.checkNotNullParameter(adValue, "adValue");
                int precisionType2 = adValue.getPrecisionType();
                long adValueMicros2 = adValue.getValueMicros();
                String currencyCode2 = adValue.getCurrencyCode();
                Intrinsics.checkNotNullExpressionValue(currencyCode2, "getCurrencyCode(...)");
                CacheSettingsKt.logAdImpressionRevenue(adValueMicros2, placementName, currencyCode2, precisionType2);
                return;
        }
    }

}
