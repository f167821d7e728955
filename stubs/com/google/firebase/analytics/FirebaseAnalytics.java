// Stand-in for Firebase Analytics: events and user properties go to the Android log (tag "FirebaseAnalytics"), and events to `logged` for tests. Not the real SDK.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseAnalytics {
    public static final List<Pair<String, Bundle>> logged = Collections.synchronizedList(new ArrayList<>());
    public static final Map<String, String> userProperties = new ConcurrentHashMap<>();
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        FirebaseApp.initializeApp(context);
        return INSTANCE;
    }

    /**
     * Only logs and appends to logged; nothing is sent to Firebase, and the name and params are
     * not checked as the SDK does.
     */
    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "Logging event: name=" + name + ", params=" + params);
        logged.add(Pair.create(name, params));
    }

    public void setUserProperty(String name, String value) {
        Log.d("FirebaseAnalytics", "Setting user property: " + name + "=" + value);
        if (value == null) userProperties.remove(name); else userProperties.put(name, value);
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
    }
}
