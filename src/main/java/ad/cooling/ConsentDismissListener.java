/*
 * Runs when the consent form closes. It logs d_app_consent_form_dismissed, attaching the error
 * code and message only when a FormError is present, and then calls ConsentManager.initializeAds,
 * as CallbackTask does. Ads are therefore set up whether the form closed cleanly or with an error.
 * If AnalyticsHolder.firebaseAnalytics is unset, the method throws and ads are not initialized.
 */
package ad.cooling;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import analytics.AnalyticsHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
  public final Activity activity;
  public final List<String> testDeviceIds;
  public final Function0<Unit> onFlowCompleted;

  public ConsentDismissListener(Activity activity, List<String> testDeviceIds, Function0<Unit> onFlowCompleted) {
    this.activity = activity;
    this.testDeviceIds = testDeviceIds;
    this.onFlowCompleted = onFlowCompleted;
  }

  @Override
  public void onConsentFormDismissed(FormError formError) {
    Activity activity = this.activity;
    List<String> testDeviceIds = this.testDeviceIds;
    Function0<Unit> flowCompleted = this.onFlowCompleted;
    Intrinsics.checkNotNullParameter(activity, "$activity");
    Intrinsics.checkNotNullParameter(testDeviceIds, "$testDeviceIds");
    Intrinsics.checkNotNullParameter(flowCompleted, "$flowCompleted");
    // On a clean dismissal formError is null, so the bundle stays null and the event is logged
    // with no parameters.
    Bundle bundle = null;
    if (formError != null) {
      bundle = new Bundle();
      bundle.putInt("param1", formError.getErrorCode());
      bundle.putString("param2", formError.getMessage());
    }
    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
    if (firebaseAnalytics != null) {
      firebaseAnalytics.logEvent("d_app_consent_form_dismissed", bundle);
      ConsentManager.initializeAds(activity, testDeviceIds, flowCompleted);
      return;
    }
    // Reached only when the holder is null; initializeAds and the completion callback are skipped.
    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
    throw null;
  }
}
