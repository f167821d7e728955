/*
 * Reports the result of ad SDK initialization to Firebase Analytics, then hands control back
 * through a callback. The constructor captures a start time, a context and the callback. When the
 * SDK calls onInitializationComplete, the method logs the elapsed seconds, then one event per
 * adapter, then applies PAGConfig settings and finally runs the callback.
 * AnalyticsHolder.firebaseAnalytics must be set before that call, or the method throws and the
 * callback is never invoked.
 */
package ad.cooling;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    public final Context context;
    public final Function0<Unit> onComplete;
    public final Date startTime;

    public AdMobInitListener(Date startTime, Activity context, Function0<Unit> onComplete) {
        this.startTime = startTime;
        this.context = context;
        this.onComplete = onComplete;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Date date = this.startTime;
        Context context = this.context;
        Function0<Unit> callback = this.onComplete;
        Intrinsics.checkNotNullParameter(date, "$initStartTime");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(callback, "$initCompleted");
        Intrinsics.checkNotNullParameter(initializationStatus, "initializationStatus");
        // Elapsed milliseconds from the captured start time to the moment the SDK reports
        // completion.
        long time = new Date().getTime() - date.getTime();
        Bundle bundle = new Bundle();
        // Converting to seconds truncates, so 2999 ms is logged as 2.
        bundle.putLong("param1", TimeUnit.MILLISECONDS.toSeconds(time));
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("d_app_init_admob_completed", bundle);
            Map adapterStatusMap = initializationStatus.getAdapterStatusMap();
            Intrinsics.checkNotNullExpressionValue(adapterStatusMap, "getAdapterStatusMap(...)");
            Iterator it = adapterStatusMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String adapterName = (String) entry.getKey();
                AdapterStatus adapterStatus = (AdapterStatus) entry.getValue();
                Bundle bundle2 = new Bundle();
                bundle2.putString("param1", adapterName);
                // param2 is true only for an adapter whose state is READY; any other state is
                // logged as false.
                bundle2.putBoolean("param2", adapterStatus.getInitializationState() == AdapterStatus.State.READY);
                bundle2.putInt("param3", adapterStatus.getLatency());
                bundle2.putString("param4", adapterStatus.getDescription());
                // The holder is read again for each adapter. If it is null here, the method throws
                // partway through the loop: events already logged stay sent and the callback is
                // skipped.
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent("d_app_init_admob_adapter", bundle2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // PAGConfig is configured before callback.invoke(), so anything the callback starts
            // runs after these settings are applied.
            PAGConfig.debugLog(false);
            PAGConfig.setGDPRConsent(1);
            callback.invoke();
            return;
        }
        // This path is reached when the holder is null at the start, so nothing is logged and the
        // callback does not run.
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
