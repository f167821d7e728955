// Stand-in for Firebase Crashlytics: recorded exceptions go to the Android log (tag "FirebaseCrashlytics"). Not the real SDK.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "Recorded non-fatal exception", throwable);
    }
}
