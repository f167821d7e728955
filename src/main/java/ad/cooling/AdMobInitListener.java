package ad.cooling;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import j$.util.Objects;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsHolder;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    public final Context context;
    public final xe.a_2 onComplete;
    public final Date startTime;

    public AdMobInitListener(Date startTime, Activity context, xe.a_2 onComplete) {
        this.startTime = startTime;
        this.context = context;
        this.onComplete = onComplete;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Date date = this.startTime;
        Context context = this.context;
        xe.a_2 callback = this.onComplete;
        ye.l_2.f(date, "$initStartTime");
        ye.l_2.f(context, "$context");
        ye.l_2.f(callback, "$initCompleted");
        ye.l_2.f(initializationStatus, "initializationStatus");
        // Elapsed time in milliseconds, cut down to whole seconds below, e.g. 2500 ms becomes 2.
        long time = new Date().getTime() - date.getTime();
        new AdRequest.Builder().build().isTestDevice(context);
        System.out.getClass();
        Bundle bundle = new Bundle();
        bundle.putLong("param1", TimeUnit.MILLISECONDS.toSeconds(time));
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(bundle, "d_app_init_admob_completed");
            Map adapterStatusMap = initializationStatus.getAdapterStatusMap();
            ye.l_2.e(adapterStatusMap, "getAdapterStatusMap(...)");
            Iterator it = adapterStatusMap.entrySet().iterator();
            // Logs one event per adapter; param2 is true only for State.READY.
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String str = (String) entry.getKey();
                AdapterStatus adapterStatus = (AdapterStatus) entry.getValue();
                Objects.toString(adapterStatus.getInitializationState());
                adapterStatus.getLatency();
                adapterStatus.getDescription();
                System.out.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("param1", str);
                bundle2.putBoolean("param2", adapterStatus.getInitializationState() == AdapterStatus.State.READY);
                bundle2.putInt("param3", adapterStatus.getLatency());
                bundle2.putString("param4", adapterStatus.getDescription());
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
                // The analytics instance is read again for each adapter, and if it is null here
                // the loop stops before the callback.
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.a(bundle2, "d_app_init_admob_adapter");
                } else {
                    ye.l_2.k("firebaseAnalytics");
                    throw null;
                }
            }
            PAGConfig.debugLog(false);
            PAGConfig.getChildDirected();
            System.out.getClass();
            PAGConfig.getGDPRConsent();
            // The value is read before and after the set call, and the calls run in that order on
            // every completion.
            PAGConfig.setGDPRConsent(1);
            PAGConfig.getGDPRConsent();
            PAGConfig.getDoNotSell();
            callback.invoke();
            return;
        }
        // Without an analytics instance nothing is logged and the callback never runs.
        ye.l_2.k("firebaseAnalytics");
        throw null;
    }
}
