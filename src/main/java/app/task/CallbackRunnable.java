/*
 * Runs one of several deferred actions chosen by an integer case number, reading its operands from
 * three untyped slots set at construction. run casts target, argument and extra to the types its
 * case expects, so the case number and the objects passed in must agree or a ClassCastException
 * follows. Most cases forward to a static helper in another class. Case 4 stores fetched settings,
 * and case 5 hands work to an executor.
 */
package app.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import checks.NullChecks;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.common.util.BiConsumer;
import com.vungle.ads.internal.load.c_2$c;
import com.vungle.ads.internal.load.d_2$a;

import configvalues.ConfigValueParser;

import dispatch.CompleterRunnable;

import functions.Callback;

import java.util.List;
import java.util.regex.Pattern;

import loading.LoadListener;

import org.json.JSONObject;

import sqlite.SqlQuery;

import tasks.CompletableTask;
import tasks.DelegatingExecutor;

public final class CallbackRunnable implements Runnable {

    /**
     * Selects the branch in run. Any value other than 0 through 8 falls through to the default
     * branch.
     */
    public final int case_id;

    /**
     * First operand, whose type depends on case_id: for example the executor in case 5 or the
     * consumer in case 6.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * The case number is the last parameter here, so callers must pass target, argument and extra
     * first, then the case.
     */
    public CallbackRunnable(final Object target, final Object argument, final Object extra, final int caseId) {
        this.case_id = caseId;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (this.case_id) {
            case 0:
                final QueryInterceptorDatabase this$0 = (QueryInterceptorDatabase) this.target;
                final SqlQuery query = (SqlQuery) this.argument;
                final QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) this.extra;
                NullChecks.checkParameter(this$0, "this$0");
                NullChecks.checkParameter(query, "$query");
                NullChecks.checkParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                query.getSql();
                throw null;
            case 1:
                final QueryInterceptorDatabase database = (QueryInterceptorDatabase) this.target;
                String sql = (String) this.argument;
                List inputArguments = (List) this.extra;
                NullChecks.checkParameter(database, "this$0");
                NullChecks.checkParameter(sql, "$sql");
                NullChecks.checkParameter(inputArguments, "$inputArguments");
                throw null;
            case 2:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) this.target, (com.applovin.impl.sdk.network.d_2) this.argument, (AppLovinPostbackListener) this.extra);
                return;
            case 3:
                ImageViewUtils.h((com.applovin.impl.sdk.k_2) this.target, (Bitmap) this.argument, (ImageView) this.extra);
                return;
            case 4:
                final String applicationId = (String) this.target;
                final Context context = (Context) this.argument;
                final String gateKeepersKey = (String) this.extra;
                final com.facebook.internal.g_2 instance = com.facebook.internal.g_2.a;
                NullChecks.checkParameter(applicationId, "$applicationId");
                NullChecks.checkParameter(context, "$context");
                NullChecks.checkParameter(gateKeepersKey, "$gateKeepersKey");
                com.facebook.internal.g_2.a.getClass();
                // An empty JSON object skips storing and the timestamp update, so previously saved
                // values in preferences stay as they were.
                final JSONObject gateKeepers = com.facebook.internal.g_2.a();
                if (gateKeepers.length() != 0) {
                    com.facebook.internal.g_2.d(applicationId, gateKeepers);
                    // The JSON is saved as a string under gateKeepersKey in a private preferences
                    // file (mode 0), replacing any earlier value for that key; apply writes it
                    // asynchronously.
                    context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(gateKeepersKey, gateKeepers.toString()).apply();
                    // The time of the last stored non-empty result is recorded in g_2.e only when
                    // something was stored.
                    com.facebook.internal.g_2.e = System.currentTimeMillis();
                }
                // These two calls run whether or not anything was stored, so b is reset to false
                // even when g_2.a() returned an empty object.
                com.facebook.internal.g_2.e();
                com.facebook.internal.g_2.b.set(false);
                return;
            case 5:
                DelegatingExecutor executor = (DelegatingExecutor) this.target;
                Runnable runnable = (Runnable) this.argument;
                CompletableTask.Completer completer = (CompletableTask.Completer) this.extra;
                executor.getClass();
                // The runnable is paired with its completer before submission; the executor's
                // delegate decides which thread runs it, and this case only submits.
                CompleterRunnable runnable2 = new CompleterRunnable(runnable, completer);
                executor.delegate.execute(runnable2);
                return;
            case 6:
                BiConsumer consumer = (BiConsumer) this.target;
                String key = (String) this.argument;
                com.google.firebase.remoteconfig.internal.b_2 value = (com.google.firebase.remoteconfig.internal.b_2) this.extra;
                Pattern pattern = ConfigValueParser.pattern;
                // Key and value pass to the consumer unchanged, and the consumer call is the only
                // thing this case does with them.
                consumer.accept(key, value);
                return;
            case 7:
                c_2$c.b((com.vungle.ads.internal.downloader.a_2.a_3) this.target, (com.vungle.ads.internal.load.c_2) this.argument, (com.vungle.ads.internal.downloader.c_2) this.extra);
                return;
            case 8:
                d_2$a.b((com.vungle.ads.internal.load.d_2) this.target, (Throwable) this.argument, (LoadListener) this.extra);
                return;
            // Any case number outside 0 to 8 lands here, so a wrong number reaches this helper
            // with mistyped operands and fails at the cast.
            default:
                com.vungle.ads.internal.util.g_2.a((String) this.target, (com.vungle.ads.internal.util.g_2) this.argument, (Callback) this.extra);
                return;
        }
    }
}
