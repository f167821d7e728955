// Left out of compilation (pom.xml's exclusion list): the library members of AdLoadCallback (Facebook settings, the
// datatransport uploader and event store), taken out of it, and the earlier form of the AdLoadCallback members that
// read otherwise now. Not compiled.
package futures;

import android.database.sqlite.SQLiteDatabase;

import core.SwitchRunnable;

import com.facebook.internal.h_2;

import sdk.SdkState;
import sdk.UserSettingsStore;

import scheduling.Uploader;

import persistence.EventStore;

import features.FeatureStarter;
import features.SettingsLoader;

import checks.RuntimeChecks;

import app.crash.shield.CrashShieldReporter;

import nativeads.NativeAdCache;

import app.support.SwitchTarget;

import sync.TransactionGuard;

import ad.cooling.CacheSettings;

import transport.TransportName;

import events.EventContext;

final class AdLoadCallbackInternals {

/**
 * Shared callback; what the two captured values hold depends on the callback being served.
 */
public final class AdLoadCallback implements SettingsLoader.Callback, NativeAd.OnNativeAdLoadedListener, TransactionGuard.Task, EventStore.Operation {
    /**
     * The captured values are untyped; each callback method casts them to what it expects, so a
     * mismatched pair fails with a ClassCastException in that method.
     */
    public final Object primary;
    public final Object secondary;

    @Override
    public final void initializeSdk() {
        // In this role the first value is read as the settings object and the second as the
        // application id string.
        h_2 settings = (h_2) primary;
        String appId = (String) secondary;
        FeatureStarter starter = FeatureStarter.INSTANCE;
        // All the work is skipped when CrashShieldReporter reports FeatureStarter as tracked, and
        // any throwable inside is reported against that class instead of being thrown.
        if (!CrashShieldReporter.isTracked(FeatureStarter.class)) {
            try {
                RuntimeChecks.checkParameterNotNull(appId, "$appId");
                // Starts false, so if the settings store is tracked or throws while initialising,
                // the feature stays off.
                boolean settingEnabled = false;
                // A null settings object counts as disabled.
                boolean featureEnabled = settings != null && settings.g;
                SdkState sdkState = SdkState.INSTANCE;
                UserSettingsStore userSettings = UserSettingsStore.INSTANCE;
                if (!CrashShieldReporter.isTracked(UserSettingsStore.class)) {
                    try {
                        UserSettingsStore.INSTANCE.initialize();
                        settingEnabled = UserSettingsStore.trackingSetting.isEnabled();
                    } catch (Throwable th) {
                        CrashShieldReporter.reportThrowable(UserSettingsStore.class, th);
                    }
                }
                // Both the settings flag and the user's tracking setting must be on.
                if (featureEnabled && settingEnabled) {
                    FeatureStarter featureStarter = FeatureStarter.INSTANCE;
                    featureStarter.getClass();
                    if (!CrashShieldReporter.isTracked(featureStarter)) {
                        try {
                            // Checking and then setting the static started flag makes later calls
                            // skip queuing the task once one has been queued.
                            if (!FeatureStarter.started) {
                                FeatureStarter.started = true;
                                // Hands a SwitchRunnable carrying the app id to the executor
                                // SdkState provides.
                                SdkState.getExecutor().execute(new SwitchRunnable(appId, 21));
                            }
                        } catch (Throwable th) {
                            CrashShieldReporter.reportThrowable(featureStarter, th);
                        }
                    }
                }
            } catch (Throwable th) {
                CrashShieldReporter.reportThrowable(FeatureStarter.class, th);
            }
        }
    }

    @Override
    public final Object apply(Object database) {
        // In this role the values are the event store and the context whose events are checked;
        // the argument is the open database.
        EventStore eventStore = (EventStore) primary;
        EventContext eventContext = (EventContext) secondary;
        SQLiteDatabase sqliteDatabase = (SQLiteDatabase) database;
        TransportName transportName = EventStore.defaultTransportName;
        eventStore.getClass();
        // A context with no stored id has no events, so the answer is false without a query.
        Long contextId = EventStore.findContextId(sqliteDatabase, eventContext);
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // Asks for at most one row with the context's id; readCursor turns the cursor into the
        // Boolean returned.
        return (Boolean) EventStore.readCursor(eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new SwitchTarget(19));
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) primary;
        EventContext eventContext = (EventContext) secondary;
        // Answers the same pending-events question through the uploader's store.
        return uploader.store.hasPendingEvents(eventContext);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Here the values are the cache key and the placement name used for logging.
        String mapKey = (String) this.primary;
        String placementName = (String) this.secondary;
        LinkedHashMap cachedAds = NativeAdCache.ads;
        RuntimeChecks.checkParameterNotNull(mapKey, "$mapKey");
        RuntimeChecks.checkParameterNotNull(placementName, "$placementName");
        RuntimeChecks.checkParameterNotNull(ad, "nativeAd");
        // Clears the key's loading flag, then stores the ad under that key, replacing any earlier
        // ad cached for it.
        NativeAdCache.loadingFlags.put(mapKey, Boolean.FALSE);
        NativeAdCache.ads.put(mapKey, ad);
        ad.toString();
        System.out.getClass();
        CacheSettings.logAdLoaded(placementName);
        // The paid-event listener carries the placement name, so later revenue events on this ad
        // are logged under it.
        ad.setOnPaidEventListener(new SwitchingHandler(placementName, 8));
    }
}
}
