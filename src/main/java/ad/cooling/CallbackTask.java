package ad.cooling;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The consent-update failure listener: owner is the activity, payload the test device ids and
 * extra the callback run once ads are set up.
 */
public final class CallbackTask implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public CallbackTask(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        Activity activity = (Activity) this.owner;
        List<String> list = (List) this.payload;
        Function0<Unit> callback = (Function0<Unit>) this.extra;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(list, "$testDeviceIds");
        Intrinsics.checkNotNullParameter(callback, "$flowCompleted");
        formError.getErrorCode();
        formError.getMessage();
        System.out.getClass();
        Bundle bundle = new Bundle();
        bundle.putInt("param1", formError.getErrorCode());
        bundle.putString("param2", formError.getMessage());
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("d_app_consent_info_update_failure", bundle);
            ConsentManager.initializeAds(activity, list, callback);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
