/*
 * Handles a failed consent-information update by sending the error code and message to Firebase
 * Analytics, then continuing into ConsentManager.initializeAds with the same activity, test device
 * ids and completion callback. Ad setup therefore goes ahead even when consent information could
 * not be refreshed. The three values are captured at construction but checked for null only when
 * the failure fires. AnalyticsHolder.firebaseAnalytics must be set by then; otherwise the method
 * throws before ads are initialized.
 */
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
 * The consent-update failure listener: logs the error, then sets up ads for the activity.
 */
public final class CallbackTask implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Activity activity;
    public final List<String> testDeviceIds;
    public final Function0<Unit> onFlowCompleted;

    public CallbackTask(Activity activity, List<String> testDeviceIds, Function0<Unit> onFlowCompleted) {
        this.activity = activity;
        this.testDeviceIds = testDeviceIds;
        this.onFlowCompleted = onFlowCompleted;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        // These checks run at callback time rather than in the constructor, so a null captured
        // earlier surfaces only here.
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(testDeviceIds, "$testDeviceIds");
        Intrinsics.checkNotNullParameter(onFlowCompleted, "$flowCompleted");
        Bundle bundle = new Bundle();
        bundle.putInt("param1", formError.getErrorCode());
        bundle.putString("param2", formError.getMessage());
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("d_app_consent_info_update_failure", bundle);
            // ConsentDismissListener calls the same entry point, so a failed update and a
            // dismissed form both lead into one ad-setup path.
            ConsentManager.initializeAds(activity, testDeviceIds, onFlowCompleted);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
