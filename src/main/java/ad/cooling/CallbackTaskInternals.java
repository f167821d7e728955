// Left out of compilation (pom.xml's exclusion list): the library members of CallbackTask (Firebase Remote Config,
// the datatransport event store), taken out of it, and the earlier form of the CallbackTask members that read
// otherwise now. Not compiled.
package ad.cooling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import fa.l_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.regex.Matcher;

final class CallbackTaskInternals {

/**
 * CallbackTask keeps three untyped fields, owner, payload and extra, for every interface it
 * implements, and kind picks the case in apply and then. Each method casts those fields to the
 * types its own case expects, so a task built for one interface must be called only through that
 * interface's method.
 */
public final class CallbackTask implements ConsentInformation.OnConsentInfoUpdateFailureListener, l_2.a_2, Continuation, OnSuccessListener {

    @Override // fa.l_2.a_2
    public Object apply(Object input) {
        // Kind 1 runs two SQL strings on the database it is given and then deletes rows with too
        // many attempts. Every other kind drains a cursor into a list.
        switch (this.kind) {
            case 1:
                // Here owner is the store and payload and extra are SQL text. Payload is compiled
                // and executed first; then extra runs as a query, and its cursor goes to l_2.l
                // with an n1.m_2 built from the store.
                l_2 eventStore = (l_2) this.owner;
                String str = (String) this.payload;
                String str2 = (String) this.extra;
                SQLiteDatabase database = (SQLiteDatabase) input;
                v9.b_2 transportName = l_2.g;
                // getClass on a null owner throws NullPointerException before any SQL runs.
                eventStore.getClass();
                database.compileStatement(str).execute();
                l_2.l(database.rawQuery(str2, null), new n1.m_2(eventStore, 8));
                // This runs after the two statements above, so the cutoff sees whatever they
                // changed. A row at 15 attempts stays; one at 16 or more is removed.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            default:
                // Owner is the store, payload is the list that collects results, extra is the
                // context attached to every result, and input is the cursor to drain.
                l_2 eventStore2 = (l_2) this.owner;
                List<fa.b_2> list = (List) this.payload;
                y9.s_2 eventContext = (y9.s_2) this.extra;
                Cursor cursor = (Cursor) input;
                v9.b_2 transportName2 = l_2.g;
                eventStore2.getClass();
                // Each cursor row becomes one fa.b_2 appended to list. Columns are read by
                // position, from 0 for the event id to 7 for the inline flag, so the query must
                // select them in that order.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean payloadInline = true;
                    // Column 7 is a flag. When it is 0 the bytes are fetched from event_payloads;
                    // any other value means column 5 holds them.
                    if (cursor.getInt(7) == 0) {
                        payloadInline = false;
                    }
                    y9.h_2.a_2 builder = new y9.h_2.a_2();
                    builder.f = new HashMap<>();
                    String string = cursor.getString(1);
                    // A null column 1 stops the whole drain with NullPointerException. Rows
                    // already added stay in list.
                    if (string == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.a = string;
                    builder.d = cursor.getLong(2);
                    builder.e = cursor.getLong(3);
                    if (payloadInline) {
                        String string2 = cursor.getString(4);
                        // A null column 4 falls back to the shared l_2.g value instead of failing.
                        builder.c(new y9.m_2(string2 == null ? l_2.g : new v9.b_2(string2), cursor.getBlob(5)));
                    } else {
                        String string3 = cursor.getString(4);
                        v9.b_2 transportName3 = string3 == null ? l_2.g : new v9.b_2(string3);
                        // This queries event_payloads for this event id, ordered by sequence_num.
                        // The cursor goes to l_2.l with an h0.l0_2, and the result is cast to the
                        // byte array.
                        byte[] payloadBytes = (byte[]) l_2.l(eventStore2.f().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new h0.l0_2(14));
                        builder.c(new y9.m_2(transportName3, payloadBytes));
                    }
                    // Column 6 is optional; when it is SQL NULL, builder.b keeps whatever a new
                    // builder holds.
                    if (!cursor.isNull(6)) {
                        builder.b = cursor.getInt(6);
                    }
                    list.add(new fa.b_2(eventId, eventContext, builder.b()));
                }
                return null;
        }
    }

    /**
     * The failure's code and message are logged as param1 and param2 under
     * d_app_consent_info_update_failure. Ads then start anyway with the same activity, test device
     * ids and completion callback.
     */
    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        Activity activity = (Activity) this.owner;
        List<String> list = (List) this.payload;
        xe.a_2 callback = (xe.a_2) this.extra;
        ye.l_2.f(activity, "$activity");
        ye.l_2.f(list, "$testDeviceIds");
        ye.l_2.f(callback, "$flowCompleted");
        formError.getErrorCode();
        formError.getMessage();
        System.out.getClass();
        Bundle bundle = new Bundle();
        bundle.putInt("param1", formError.getErrorCode());
        bundle.putString("param2", formError.getMessage());
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        // Ads start only after the event is logged. When AnalyticsHolder.firebaseAnalytics is
        // null, ye.l_2.k gets the property name and a null is thrown, so initializeAds is never
        // reached.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(bundle, "d_app_consent_info_update_failure");
            ConsentManager.initializeAds(activity, list, callback);
            return;
        }
        ye.l_2.k("firebaseAnalytics");
        throw null;
    }

    /**
     * The success value passed in is ignored; the config is read again from the task held in
     * payload.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object value) {
        bc.b_2 configUpdateListener = (bc.b_2) this.owner;
        Task task = (Task) this.payload;
        dc.f_2 configListener = (dc.f_2) this.extra;
        com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) value;
        configUpdateListener.getClass();
        // Only zb.f_2 is caught and dropped. A null result skips the update, and configListener is
        // not called.
        try {
            com.google.firebase.remoteconfig.internal.b_2 result = (com.google.firebase.remoteconfig.internal.b_2) task.getResult();
            if (result != null) {
                dc.c_2 update = configUpdateListener.b.a(result);
                // The update is built on the calling thread but delivered through executor c,
                // paired with the listener in an a5.j_2.
                configUpdateListener.c.execute(new a5.j_2(21, configListener, update));
            }
        } catch (zb.f_2 unused) {
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        int kind = this.kind;
        Object extra = this.extra;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 3:
                zb.d_2 configFetchTask = (zb.d_2) owner;
                Task task2 = (Task) payload;
                Task task3 = (Task) extra;
                configFetchTask.getClass();
                // With no fetch result there is nothing to activate, so the chain yields FALSE.
                if (!task2.isSuccessful() || task2.getResult() == null) {
                    return Tasks.forResult(Boolean.FALSE);
                }
                com.google.firebase.remoteconfig.internal.b_2 fetched = (com.google.firebase.remoteconfig.internal.b_2) task2.getResult();
                // If the activated config loaded and its field c equals the fetched one's,
                // activation is skipped with FALSE. If task3 failed, the fetched config is
                // activated regardless.
                if (task3.isSuccessful()) {
                    com.google.firebase.remoteconfig.internal.b_2 activated = (com.google.firebase.remoteconfig.internal.b_2) task3.getResult();
                    if (activated != null && fetched.c.equals(activated.c)) {
                        return Tasks.forResult(Boolean.FALSE);
                    }
                }
                // Otherwise the fetched config goes through e.e, and the chain continues on
                // executor c with a y7.p_2. The result of that continuation becomes this task's
                // result.
                return configFetchTask.e.e(fetched).continueWith(configFetchTask.c, new y7.p_2(configFetchTask));
            default:
                com.google.firebase.remoteconfig.internal.e_2 httpClient = (com.google.firebase.remoteconfig.internal.e_2) owner;
                Task task4 = (Task) payload;
                Task task5 = (Task) extra;
                int[] codes = com.google.firebase.remoteconfig.internal.e_2.p;
                httpClient.getClass();
                // Both tasks must succeed, and the token task is checked first. A failed token
                // task reports its own error even if the ID task also failed.
                if (!task4.isSuccessful()) {
                    return Tasks.forException(new zb.e_2("Firebase Installations failed to get installation auth token for config update listener connection.", task4.getException()));
                } else if (!task5.isSuccessful()) {
                    return Tasks.forException(new zb.e_2("Firebase Installations failed to get installation ID for config update listener connection.", task5.getException()));
                } else {
                    HttpURLConnection httpURLConnection;
                    try {
                        URL url = null;
                        try {
                            String str = httpClient.l;
                            oa.e_2 firebaseApp = httpClient.h;
                            firebaseApp.a();
                            // The project part of the path is group 1 of pattern q matched against
                            // firebaseApp.c.b. When it does not match, String.format writes null
                            // in its place.
                            Matcher matcher = com.google.firebase.remoteconfig.internal.e_2.q.matcher(firebaseApp.c.b);
                            url = new URL(String.format("https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations", matcher.matches() ? matcher.group(1) : null, str));
                        } catch (MalformedURLException unused) {
                        }
                        httpURLConnection = (HttpURLConnection) url.openConnection();
                        String token = ((sb.i_2) task4.getResult()).a();
                        // httpClient.i receives the connection, then the installation ID from
                        // task5, then the token from task4.
                        httpClient.i(httpURLConnection, (String) task5.getResult(), token);
                    } catch (IOException e) {
                        // An IOException from opening or preparing the connection becomes a failed
                        // task with zb.e_2 instead of being thrown.
                        return Tasks.forException(new zb.e_2("Failed to open HTTP stream connection", e));
                    }
                    return Tasks.forResult(httpURLConnection);
                }
        }
    }
}
}
