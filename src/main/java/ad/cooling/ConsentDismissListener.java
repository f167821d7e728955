package ad.cooling;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import analytics.AnalyticsHolder;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
  public final Activity activity;
  public final List<String> testDeviceIds;
  public final xe.a_2 onFlowCompleted;

  public ConsentDismissListener(Activity activity, List<String> testDeviceIds, xe.a_2 onFlowCompleted) {
    this.activity = activity;
    this.testDeviceIds = testDeviceIds;
    this.onFlowCompleted = onFlowCompleted;
  }

  @Override
  public void onConsentFormDismissed(FormError formError) {
    Activity activity = this.activity;
    List<String> testDeviceIds = this.testDeviceIds;
    xe.a_2 flowCompleted = this.onFlowCompleted;
    ye.l_2.f(activity, "$activity");
    ye.l_2.f(testDeviceIds, "$testDeviceIds");
    ye.l_2.f(flowCompleted, "$flowCompleted");
    if (formError != null) {
      formError.getErrorCode();
    }
    if (formError != null) {
      formError.getMessage();
    }
    System.out.getClass();
    // With no error, the bundle stays null and the event is logged with no parameters.
    Bundle bundle = null;
    if (formError != null) {
      bundle = new Bundle();
      bundle.putInt("param1", formError.getErrorCode());
      bundle.putString("param2", formError.getMessage());
    }
    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
    if (firebaseAnalytics != null) {
      firebaseAnalytics.a(bundle, "d_app_consent_form_dismissed");
      ConsentManager.initializeAds(activity, testDeviceIds, flowCompleted);
      return;
    }
    // Without an analytics instance, ad initialization is never reached and throw null raises a
    // NullPointerException.
    ye.l_2.k("firebaseAnalytics");
    throw null;
  }
}
