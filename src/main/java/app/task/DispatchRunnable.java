/*
 * Dispatches one of many deferred actions by an integer case number, with a target and a single
 * argument whose types depend on the case. Short cases forward to a static helper. Longer ones
 * record app events, probe which optional kit classes are present, manage a retry queue, upload a
 * view tree when its hash changes, and finish a one-time provider hand-off. Several branches first
 * check CrashShieldReporter.isTracked and report any Throwable to it, so a failure there is
 * recorded rather than escaping to the calling thread.
 */
package app.task;

import android.adservices.topics.GetTopicsRequest;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import app.crash.shield.CrashShieldReporter;

import billing.PurchaseQueryHelper;

import checks.NullChecks;

import collections.ArrayLookup;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.sdk.w_2;
import com.applovin.impl.u9_2;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.vungle.ads.r_2$a;
import com.vungle.ads.t1_2;

import components.DeferredProvider;

import config.ConfigListener;
import config.ConfigUpdate;

import core.AccessToken;
import core.PendingOperation;
import core.Request;
import core.RequestBatch;
import core.Response;
import core.SdkSettings;

import crashreports.ForcedReportSender;

import db.CrashReport;

import events.EventRetryQueue;

import handlers.MessageHandler;

import inject.Deferred;
import inject.ValueProvider;

import input.TextFieldWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.LogTags;

import runtime.DefaultTransport;
import runtime.SendContext;
import runtime.SendRuntime;

import support.Results;

import tasks.CompletableTask;
import tasks.CompletableTask$Completion;

import text.CharsetConstants;

import transport.EventTransport;
import transport.SendPriority;

import viewtree.TreeUploader;

public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run. Numbers outside 0 to 24 go to the default branch.
     */
    public final int case_id;

    public final Object target;
    public final Object argument;

    /**
     * Unlike CallbackRunnable, the case number comes first here, followed by target and argument.
     */
    public DispatchRunnable(final int caseId, final Object target, final Object arg1) {
        this.case_id = caseId;
        this.target = target;
        this.argument = arg1;
    }

    private void invalidateTables() {
        final InvalidationClient client = (InvalidationClient) target;
        String[] strings = (String[]) argument;
        NullChecks.checkParameter(client, "this$0");
        NullChecks.checkParameter(strings, "$tables");
        client.getClass();
        String[] copyOf = Arrays.copyOf(strings, strings.length);
        throw null;
    }

    /**
     * Adds one app event to the session kept for its access-token/app pair, then either flushes at
     * once or makes sure a delayed flush is scheduled. Does nothing when CrashShieldReporter
     * already tracks h_2, and hands any Throwable to that reporter.
     */
    private void recordAppEvent() {
        final com.facebook.appevents.a_2 access_token_app_id = (com.facebook.appevents.a_2) target;
        final com.facebook.appevents.c_2 app_event = (com.facebook.appevents.c_2) argument;
        String applicationId = com.facebook.appevents.h_2.a;

        if (CrashShieldReporter.isTracked(com.facebook.appevents.h_2.class)) {
            return;
        }

        try {
            NullChecks.checkParameter(access_token_app_id,"$accessTokenAppId") ;
            NullChecks.checkParameter(app_event,"$appEvent");

            com.facebook.appevents.d_2 lock;
            // The store object is both the lock and the lookup source, so concurrent callers add
            // events one at a time. A pair with no session gets no event recorded.
            final com.facebook.appevents.d_2 store = lock = com.facebook.appevents.h_2.c;
            synchronized (lock) {
                final com.facebook.appevents.t_2 session = store.d(access_token_app_id);
                if (session != null) {
                    session.a(app_event);
                }
            }

            ScheduledThreadPoolExecutor executor = com.facebook.appevents.l_2.c;
            // Flushes right away, tagged EVENT_THRESHOLD, when the mode is not EXPLICIT_ONLY and
            // h_2.c.c() is above h_2.b. Otherwise the branch below makes sure a delayed task
            // exists.
            if (com.facebook.appevents.l_2.a_2.b() != com.facebook.appevents.j_2.b_2.EXPLICIT_ONLY &&
                        com.facebook.appevents.h_2.c.c() > com.facebook.appevents.h_2.b) {

                com.facebook.appevents.h_2.d(com.facebook.appevents.o_2.EVENT_THRESHOLD);
            } else if (com.facebook.appevents.h_2.e == null) {
                com.facebook.appevents.h_2.e = com.facebook.appevents.h_2.d.schedule(com.facebook.appevents.h_2.f, 15, TimeUnit.SECONDS);
            }
        } catch (Throwable tr) {
            CrashShieldReporter.reportThrowable(com.facebook.appevents.h_2.class, tr);
        }
    }

    @Override
    public void run() {
        switch (this.case_id) {
            // Reached by any case number without its own branch, including negative values and
            // values above 24.
            default -> com.vungle.ads.internal.ui.f_2.b((com.vungle.ads.internal.ui.f_2) this.target, (WebView) this.argument);
            case 0 -> this.invalidateTables();
            case 1 -> AppLovinAdServiceImpl.c((AppLovinAdServiceImpl) this.target, (u9_2) this.argument);
            case 2 -> com.applovin.impl.sdk.j_2.c((com.applovin.impl.sdk.j_2) this.target, (String) this.argument);
            case 3 -> com.applovin.impl.sdk.k_2.m((com.applovin.impl.sdk.k_2) this.target, (String) this.argument);
            case 4 -> com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) this.target, (AppLovinNativeAdImpl) this.argument);
            case 5 -> ImageViewUtils.e((Uri) this.argument, (ImageView) this.target);
            case 6 -> w_2.c((w_2) this.target, (GetTopicsRequest) this.argument);
            case 7 -> w_2.e((w_2) this.target, (String) this.argument);
            case 8 -> AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.target, (AppLovinAd) this.argument);
            case 9 -> {
                PendingOperation this$0 = (PendingOperation) this.target;
                // Results.ensureSuccess is applied to the argument before the target is
                // null-checked and the pending operation is performed.
                Results.ensureSuccess(this.argument);
                NullChecks.checkParameter(this$0, "this$0");
                this$0.perform();
            }

            case 10 -> {
                ArrayList callbacks = (ArrayList) this.target;
                RequestBatch requests = (RequestBatch) this.argument;
                NullChecks.checkParameter(callbacks, "$callbacks");
                NullChecks.checkParameter(requests, "$requests");
                // Each per-request callback gets its own response first. Only after all of them
                // have run do the batch-level callbacks fire, each receiving the whole batch.
                for (Pair pair : (ArrayList<Pair>) callbacks) {
                    Request.Callback callback = (Request.Callback) pair.first;
                    Object second = pair.second;
                    // pair.second must hold a Response for the cast passed to onCompleted.
                    NullChecks.checkExpression(second, "pair.second");
                    callback.onCompleted((Response) second);
                }
                for (RequestBatch.Callback listener : (ArrayList<RequestBatch.Callback>) requests.callbacks) {
                    listener.onBatchCompleted(requests);
                }
            }
            case 11 -> recordAppEvent();
            case 12 -> {
                Context context = (Context) this.target;
                com.facebook.appevents.l_2 logger = (com.facebook.appevents.l_2) this.argument;
                NullChecks.checkParameter(context, "$context");
                NullChecks.checkParameter(logger, "$logger");
                Bundle result = new Bundle();
                // The two arrays are parallel: classNames[i] is probed, and if it loads, keys[i]
                // is set to 1 in the bundle and bit i is set in the mask.
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] keys = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};

                int index = 0;
                int mask = 0;

                // Probe each optional kit class; present ones set their bit in the mask.
                do {
                    int next;
                    String className = classNames[index];
                    String key = keys[index];
                    try {
                        Class.forName(className);
                        result.putInt(key, 1);
                        // Example: if only the classes at index 0 and 9 load, mask becomes 1 + 512
                        // = 513.
                        mask |= 1 << index;
                    } catch (ClassNotFoundException ex) {
                    }
                    next = index + 1;
                    // The loop ends after index 10, the last of the 11 entries.
                    if (next > 10) {
                        final SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                        // Preferences are written and the event logged only when the mask differs
                        // from the stored one (default 0). An unchanged set of kits logs nothing,
                        // and neither does a mask of 0 when nothing was stored before.
                        if (sharedPreferences.getInt("kitsBitmask", 0) != mask) {
                            sharedPreferences.edit().putInt("kitsBitmask", mask).apply();
                            if (!CrashShieldReporter.isTracked(logger)) {
                                try {
                                    // Sends the bundle of found kits as the fb_sdk_initialize
                                    // event. A Throwable here goes to CrashShieldReporter for the
                                    // logger and does not undo the mask already saved.
                                    logger.e("fb_sdk_initialize", null, result, true, m8.b_2.b());
                                } catch (Throwable t) {
                                    CrashShieldReporter.reportThrowable(logger, t);
                                }
                            }
                        }
                        return;
                    }
                    index = next;
                } while (true);
            }
            case 13 -> {
                View view = (View) this.target;
                TextFieldWatcher watcher = (TextFieldWatcher) this.argument;
                HashMap watchers = TextFieldWatcher.watchers;
                if (!CrashShieldReporter.isTracked(TextFieldWatcher.class)) {
                    try {
                        NullChecks.checkParameter(view, "$view");
                        NullChecks.checkParameter(watcher, "this$0");
                        // Only EditText views are watched; other views are skipped without error.
                        if (view instanceof EditText) {
                            watcher.watch(view);
                        }
                    } catch (Throwable tr) {
                        CrashShieldReporter.reportThrowable(TextFieldWatcher.class, tr);
                    }
                }
            }
            case 14 -> {
                Integer code = (Integer) this.target;
                List processedEvents = (List) this.argument;
                NullChecks.checkParameter(processedEvents, "$processedEvents");
                // Codes in droppedCodes are discarded outright, and codes in neither list leave
                // the queue unchanged.
                if (!ArrayLookup.contains(EventRetryQueue.droppedCodes, code)) {
                    if (ArrayLookup.contains(EventRetryQueue.retryCodes, code)) {
                        // After five retries the queue is emptied and the counter reset instead of
                        // retrying again. For example, counts 0 to 4 re-queue the events, and the
                        // sixth retry-coded failure clears everything.
                        if (EventRetryQueue.retryCount >= 5) {
                            EventRetryQueue.getQueue().clear();
                            EventRetryQueue.retryCount = 0;
                        } else {
                            // Events go back at index 0, so the failed batch is sent ahead of
                            // events queued since.
                            EventRetryQueue.getQueue().addAll(0, (Collection) processedEvents);
                            EventRetryQueue.retryCount += 1;
                        }
                    }
                }
            }
            case 15 -> {
                String tree = (String) this.target;
                TreeUploader uploader = (TreeUploader) this.argument;
                String tag = TreeUploader.tag;
                if (!CrashShieldReporter.isTracked(TreeUploader.class)) {
                    try {
                        NullChecks.checkParameter(tree, "$tree");
                        NullChecks.checkParameter(uploader, "this$0");
                        com.facebook.internal.u_2.a.getClass();
                        // The tree's bytes in the default charset are hashed with MD5 so that an
                        // unchanged tree can be recognised against the last upload.
                        byte[] bytes = tree.getBytes(CharsetConstants.defaultCharset);
                        NullChecks.checkExpression(bytes, "(this as java.lang.String).getBytes(charset)");
                        final String hash = com.facebook.internal.u_2.o("MD5", bytes);
                        Date maxDate = AccessToken.maxDate;
                        final AccessToken token = AccessToken.Manager.current();

                        // Uploads when hashing gave null or the hash differs from lastHash; the
                        // new hash is passed along with the request.
                        if (hash == null || !NullChecks.areEqual(hash, uploader.lastHash)) {
                            uploader.upload(TreeUploader.Requests.build(tree, token, SdkSettings.getApplicationId()), hash);
                        }
                    } catch (Throwable tr2) {
                        CrashShieldReporter.reportThrowable(TreeUploader.class, tr2);
                    }
                }
            }
            case 16 -> {
                PurchaseQueryHelper billingClientWrapper = (PurchaseQueryHelper) this.target;
                Runnable runnable2 = (Runnable) this.argument;
                PurchaseQueryHelper.Companion companion = PurchaseQueryHelper.Companion;
                if (!CrashShieldReporter.isTracked(PurchaseQueryHelper.class)) {
                    try {
                        NullChecks.checkParameter(billingClientWrapper, "this$0");
                        NullChecks.checkParameter(runnable2, "$queryPurchaseHistoryRunnable");
                        // A new ArrayList copy of pendingProducts is passed, so the query works on
                        // its own list, separate from later changes to the original.
                        billingClientWrapper.queryDetails(new ArrayList<>(billingClientWrapper.pendingProducts), runnable2);
                    } catch (Throwable tr3) {
                        CrashShieldReporter.reportThrowable(PurchaseQueryHelper.class, tr3);
                    }
                }
            }
            case 17 -> {
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.argument;
                int a = JobInfoSchedulerService.a;
                // false tells the job scheduler the job is complete and should not be rescheduled.
                service.jobFinished(params, false);
            }
            case 18 -> {
                DeferredProvider this$0 = (DeferredProvider) this.target;
                ValueProvider provider = (ValueProvider) this.argument;
                // provide may succeed once: the delegate holds NOT_PROVIDED only until the first
                // call sets it.
                if (this$0.delegate != DeferredProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.Handler handler;
                // The handler is taken and cleared and the delegate set in one synchronized block.
                // The handler is then called outside the lock, so its work doesn't hold the
                // provider's monitor.
                synchronized (this$0) {
                    handler = this$0.handler;
                    this$0.handler = null;
                    this$0.delegate = provider;
                }
                handler.handle(provider);
            }
            case 19 -> {
                Runnable runnable = (Runnable) this.target;
                CompletableTask.Completer callback = (CompletableTask.Completer) this.argument;
                try {
                    // A failure marks the completer's task as failed and is then rethrown, so the
                    // exception still reaches whoever runs this task.
                    runnable.run();
                } catch (Exception ex2) {
                    ((CompletableTask$Completion) callback).this$0.setException(ex2);
                    throw ex2;
                }
            }
            case 20 -> {
                ForcedReportSender this$0 = (ForcedReportSender) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                this$0.getClass();
                try {
                    EventTransport<CrashReport> sender = this$0.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    // Only a DefaultTransport can be forced: its send context is uploaded with
                    // priority set to HIGHEST. Any other transport is skipped after a
                    // warning-level log check (5 is Log.WARN).
                    if (sender instanceof DefaultTransport) {
                        SendContext request = ((DefaultTransport) sender).sendContext.withPriority(priority);
                        SendRuntime.getInstance().uploader.upload(request, 1);
                    } else if (Log.isLoggable(LogTags.tag("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", sender);
                    }
                } catch (SQLException ex3) {
                }
                // The latch is counted down after either branch and after a swallowed
                // SQLException, letting a thread waiting on it continue.
                countDownLatch.countDown();
            }
            // Delivers the config update to the listener on whatever thread runs this task.
            case 21 -> ((ConfigListener) this.target).onUpdate((ConfigUpdate) this.argument);
            case 22 -> r_2$a.b((com.vungle.ads.r_2) this.target, (t1_2) this.argument);
            case 23 -> com.vungle.ads.w_2.a((com.vungle.ads.w_2) this.target, (t1_2) this.argument);
            case 24 -> MessageHandler.handle((MessageHandler) this.target, (String) this.argument);
        }
    }
}
