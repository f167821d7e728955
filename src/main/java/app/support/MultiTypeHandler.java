/*
 * Routes many unrelated callback interfaces through one class, where the int fixed at construction
 * picks which branch each callback runs. The apply method maps ad objects, reads event rows or a
 * single number from a database cursor, or turns a report into UTF-8 JSON bytes. The parseJson
 * method reads report JSON pieces, including build-id entries, while f switches SDK features on or
 * off, and merge snaps a text selection to text breaks. No state is kept apart from the kind, so
 * branches share only the static fields of the classes they touch.
 */
package app.support;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import androidx.datastore.preferences.protobuf.k1_2;

import app.crash.shield.CrashShieldReporter;
import app.crashreport.CrashReportHandler;
import app.integrity.IntegrityChecker;
import color.ColorSpaceTable;
import color.TransferFunction;
import crashguard.GuardState;
import deferred.DeferredProvider;
import deferred.DeferredValue;
import encoding.JsonEncoder;
import filtering.EventFilter;
import function.Mapper;
import instrument.InstrumentReport;
import instrument.ReportFileFilter;
import instrument.UploadCallback;
import model.BuildIdEntry;
import model.Report;
import modeling.ModelManager;
import persistence.EventStore;
import platform.LibraryVersions;
import priority.PriorityCodes;
import report.ReportJson;
import runtime.BooleanHolder;
import runtime.Checks;
import sdk.ApiRequest;
import sdk.RequestBatch;
import sdk.RequestTask;
import sdk.SdkCore;
import sdk.UserSettings;
import serialization.ReportSerializer;
import setup.SetupScheduler;
import text.TextBreaks;
import threadcheck.ThreadChecker;
import tracking.ViewTracker;
import transport.PayloadTransformer;
import transport.TransportName;
import transportcontext.AutoEventContext;
import transportcontext.EventContext;

import com.applovin.impl.wl;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHandler implements SelectionAdjuster, TransferFunction, Mapper, com.facebook.internal.e_2.a_2, EventStore.Transform, LibraryVersions.Extractor, DeferredValue.Handler, ReportJson.Parser, PayloadTransformer, SuccessContinuation, com.vungle.ads.internal.util.e_2.a_2 {
    // selects which behaviour each callback performs
    public final int kind;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The argument must match the type the kind expects (a wl, a Cursor or a Report), or the cast
     * throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        Long result = null;
        switch (this.kind) {
            case 4:
                return com.applovin.impl.sdk.ad.b_2.D((wl) obj);
            case 5:
                return com.applovin.impl.sdk.ad.b_2.J((wl) obj);
            case 6:
                return com.applovin.impl.sdk.ad.b_2.G((wl) obj);
            case 14:
                Cursor cursor = (Cursor) obj;
                TransportName transportName = EventStore.defaultName;
                ArrayList arrayList = new ArrayList();
                // Each row becomes one context built from columns 1, 2 and 3; column 0 is not read
                // in this branch, and an empty cursor yields an empty list.
                while (cursor.moveToNext()) {
                    AutoEventContext.Builder builder = EventContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityCodes.fromCode(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null column leaves extras null; otherwise the text is decoded with Base64
                    // flag 0, the default alphabet with padding.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            case 15:
                Cursor cursor2 = (Cursor) obj;
                TransportName transportName2 = EventStore.defaultName;
                // Only the first row is read, so an empty cursor returns null rather than a
                // number.
                if (cursor2.moveToNext()) {
                    result = Long.valueOf(cursor2.getLong(0));
                }
                return result;
            default:
                Report report = (Report) obj;
                ReportSerializer.instance.getClass();
                // The report is encoded to a JSON string first and only then converted to UTF-8
                // bytes.
                return ReportJson.encoder.encode(report).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public final void onSignal(DeferredProvider provider) {
    }

    /**
     * Recomputes a selection after one handle moves, keeping the other anchor fixed, and then, in
     * the cases that fall through, snaps the moved anchor to a break in the text.
     */
    @Override
    public final TextSelection merge(LayoutSnapshot layout) {
        TextSelection previous = layout.previous;
        // With no earlier selection there is nothing to keep fixed, so the plain default
        // adjustment decides the result.
        if (previous == null) {
            return AdjustmentHelpers.adjust(layout, SelectionAdjuster.Defaults.Plain.INSTANCE);
        }
        boolean movingStart = layout.movingStart;
        SelectableTextInfo info = layout.info;
        TextSelection.Anchor oldEnd = previous.end;
        TextSelection.Anchor oldStart = previous.start;
        TextSelection.Anchor updated;
        TextSelection.Anchor start;
        TextSelection.Anchor end;
        TextSelection.Anchor replaced;
        // The movingStart flag picks which old anchor is recomputed; the other is carried over
        // unchanged, and replaced holds the old value for the equality check.
        if (movingStart) {
            updated = AdjustmentHelpers.updateAnchor(layout, info, oldStart);
            start = updated;
            end = oldEnd;
            replaced = oldStart;
        } else {
            updated = AdjustmentHelpers.updateAnchor(layout, info, oldEnd);
            start = oldStart;
            end = updated;
            replaced = oldEnd;
        }
        // If the moved anchor lands where it was, the previous selection object itself is
        // returned, so no new selection is built.
        if (Checks.equal(updated, replaced)) {
            return previous;
        }
        CrossState status = info.crossState();
        CrossState crossedState = CrossState.CROSSED;
        // The selection counts as crossed when the layout reports CROSSED, or when it reports
        // COLLAPSED and start lies after end; for example start 7 and end 3 under COLLAPSED gives
        // crossed true.
        boolean crossed = status == crossedState || (info.crossState() == CrossState.COLLAPSED && start.offset > end.offset);
        TextSelection selection = new TextSelection(start, end, crossed);
        // In one text block, any non-empty range is returned as is; only a collapsed range, with
        // equal offsets, goes on to the snapping steps.
        if (start.ownerId == end.ownerId) {
            if (start.offset != end.offset) {
                return selection;
            }
        } else {
            // Across two blocks, the selection is kept unless the trailing anchor sits at offset 0
            // and the leading one at the very end of its text, which makes the range empty across
            // the boundary.
            if ((crossed ? start : end).offset != 0) {
                return selection;
            }
            if (info.layoutResult.input.annotated.text.length() != (crossed ? end : start).offset) {
                return selection;
            }
            // The holder starts true and is handed to MiddleCheck; the selection is returned
            // unchanged unless the holder is still true afterwards.
            BooleanHolder holder = new BooleanHolder();
            holder.value = true;
            new MiddleCheck(holder);
            if (!holder.value) {
                return selection;
            }
        }
        String str = info.layoutResult.input.annotated.text;
        // Empty text has no break to snap to, so the selection is returned as built.
        if (previous == null || str.length() == 0) {
            return selection;
        }
        String str2 = info.layoutResult.input.annotated.text;
        int length = str2.length();
        int rawOffset = info.rawOffset;
        // At offset 0 the moved anchor goes to the following break; moving the start marks the
        // result crossed, while moving the end marks it not crossed.
        if (rawOffset == 0) {
            int following = TextBreaks.followingBreak(0, str2);
            // In copy$default, mask 2 keeps the end from selection, and mask 1 keeps the start.
            return movingStart ? TextSelection.copy$default(selection, AdjustmentHelpers.anchorAt(start, info, following), null, true, 2) : TextSelection.copy$default(selection, null, AdjustmentHelpers.anchorAt(end, info, following), false, 1);
        }
        // At the end of the text the moved anchor goes to the preceding break, with the crossed
        // flags the other way round from the offset 0 case.
        if (rawOffset == length) {
            int preceding = TextBreaks.precedingBreak(length, str2);
            return movingStart ? TextSelection.copy$default(selection, AdjustmentHelpers.anchorAt(start, info, preceding), null, false, 2) : TextSelection.copy$default(selection, null, AdjustmentHelpers.anchorAt(end, info, preceding), true, 1);
        }
        // This reads the earlier selection's crossed flag, not the one just computed, so the
        // direction depends on how the handles were before the move.
        boolean wasCrossed = false;
        if (previous.crossed) {
            wasCrossed = true;
        }
        int breakOffset;
        // The exclusive or picks the direction: on an uncrossed selection, moving the start snaps
        // back to the preceding break and moving the end snaps forward; a crossed selection
        // reverses both.
        if (movingStart ^ wasCrossed) {
            breakOffset = TextBreaks.precedingBreak(rawOffset, str2);
        } else {
            breakOffset = TextBreaks.followingBreak(rawOffset, str2);
        }
        return movingStart ? TextSelection.copy$default(selection, AdjustmentHelpers.anchorAt(start, info, breakOffset), null, wasCrossed, 2) : TextSelection.copy$default(selection, null, AdjustmentHelpers.anchorAt(end, info, breakOffset), wasCrossed, 1);
    }

    /**
     * Kinds other than 2 return the input unchanged.
     */
    @Override
    public final double toLinear(double d) {
        if (this.kind != 2) {
            return d;
        }
        float[] values = ColorSpaceTable.values;
        // The curve is applied to the magnitude, and copySign puts back the sign, so negative
        // inputs mirror positive ones.
        double abs = d < 0.0d ? -d : d;
        // From 0.04045 up, the value is scaled by 1/1.055, shifted by 0.055/1.055 and raised to
        // 2.4, so 0.5 gives about 0.214 and -0.5 gives about -0.214. Below that threshold it is
        // divided by 12.92, so 0.02 gives about 0.00155.
        return Math.copySign(abs >= 0.04045d ? Math.pow((0.9478672985781991d * abs) + 0.05213270142180095d, 2.4d) : abs * 0.07739938080495357d, d);
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return com.vungle.ads.internal.util.e_2.a(inputStream);
    }

    /**
     * Kinds 18 and 19 read report entries and items, 20 builds a build-id entry, and any other
     * kind parses a general object.
     */
    @Override
    public final Object parseJson(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 18:
                return ReportJson.parseEntry(jsonReader);
            case 19:
                return ReportJson.parseItem(jsonReader);
            case 20:
                JsonEncoder encoder = ReportJson.encoder;
                jsonReader.beginObject();
                String str = null;
                String str2 = null;
                String str3 = null;
                // Keys other than the three known ones are skipped with skipValue, so extra fields
                // in the object do not stop the parse.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    switch (nextName) {
                        case "libraryName":
                            String nextString = jsonReader.nextString();
                            // A null string for a known key throws NullPointerException straight
                            // away instead of being recorded as missing.
                            if (nextString == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            str3 = nextString;
                            break;
                        case "arch":
                            String nextString2 = jsonReader.nextString();
                            if (nextString2 == null) {
                                throw new NullPointerException("Null arch");
                            }
                            str2 = nextString2;
                            break;
                        case "buildId":
                            String nextString3 = jsonReader.nextString();
                            if (nextString3 == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            str = nextString3;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Names of absent properties are collected into one string, so missing arch and
                // libraryName gives " arch libraryName" and the error names both.
                String str4 = str2 == null ? " arch" : "";
                if (str3 == null) {
                    str4 = str4.concat(" libraryName");
                }
                if (str == null) {
                    str4 = androidx.fragment.app.o_2.k(str4, " buildId");
                }
                // An entry is returned only when all three values were read; note the constructor
                // order is arch, libraryName, buildId.
                if (str4.isEmpty()) {
                    return new BuildIdEntry(str2, str3, str);
                }
                throw new IllegalStateException("Missing required properties:".concat(str4));
            default:
                return ReportJson.parseObject(jsonReader);
        }
    }

    /**
     * Features are checked in a fixed order (television, watch, automotive from API 23, embedded
     * from API 26), so the first match wins, and a device with none of them gets an empty string.
     */
    @Override
    public final String deviceType(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }

    @Override
    public final void f(boolean enabled) {
        // Each feature case does its work only when enabled is true and the owning class is not
        // already tracked by CrashShieldReporter; throwables are passed to that reporter instead
        // of being rethrown.
        switch (this.kind) {
            case 7:
                SdkCore sdkCore = SdkCore.INSTANCE;
                if (enabled) {
                    int appEventsState = com.facebook.appevents.n_2.a;
                    if (!CrashShieldReporter.isTracked(com.facebook.appevents.n_2.class)) {
                        try {
                            // The new callback is added to the shared collection on i_2 before
                            // i_2.d() is called.
                            com.facebook.appevents.m_2 callback = new com.facebook.appevents.m_2();
                            com.facebook.internal.i_2.e.add(callback);
                            com.facebook.internal.i_2.d();
                            return;
                        } catch (Throwable t) {
                            CrashShieldReporter.reportThrowable(com.facebook.appevents.n_2.class, t);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                // Kind 8 reads the SDK singleton and returns without other work.
                SdkCore sdkCore2 = SdkCore.INSTANCE;
                return;
            case 9:
                if (enabled) {
                    SetupScheduler scheduler = SetupScheduler.INSTANCE;
                    if (!CrashShieldReporter.isTracked(SetupScheduler.class)) {
                        try {
                            try {
                                // An exception from the executor is logged under the scheduler's
                                // tag, and the outer catch handles any other throwable.
                                SdkCore.getExecutor().execute(new com.facebook.appevents.k_2(1));
                            } catch (Exception e) {
                                com.facebook.internal.u_2 utility = com.facebook.internal.u_2.a;
                                com.facebook.internal.u_2.w(SetupScheduler.TAG, e);
                            }
                            return;
                        } catch (Throwable t2) {
                            CrashShieldReporter.reportThrowable(SetupScheduler.class, t2);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                if (enabled) {
                    EventFilter filter = EventFilter.INSTANCE;
                    if (!CrashShieldReporter.isTracked(EventFilter.class)) {
                        try {
                            // The enabled flag is set before initialize runs, so a failure inside
                            // initialize leaves the flag already true.
                            EventFilter.enabled = true;
                            EventFilter.INSTANCE.initialize();
                            return;
                        } catch (Throwable t3) {
                            CrashShieldReporter.reportThrowable(EventFilter.class, t3);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                if (enabled) {
                    IntegrityChecker checker = IntegrityChecker.INSTANCE;
                    if (!CrashShieldReporter.isTracked(IntegrityChecker.class)) {
                        try {
                            IntegrityChecker instance = IntegrityChecker.INSTANCE;
                            // Failures while loading settings are reported against the instance,
                            // while failures in the rest of the step are reported against the
                            // class.
                            if (!CrashShieldReporter.isTracked(instance)) {
                                try {
                                    com.facebook.internal.i_2 settingsManager = com.facebook.internal.i_2.a;
                                    com.facebook.internal.h_2 settings = com.facebook.internal.i_2.h(SdkCore.getApplicationId(), false);
                                    if (settings != null) {
                                        // Settings are fetched for the current application id, and
                                        // their n field becomes the config; a null settings object
                                        // leaves the earlier config in place.
                                        IntegrityChecker.config = settings.n;
                                    }
                                } catch (Throwable t4) {
                                    CrashShieldReporter.reportThrowable(instance, t4);
                                }
                            }
                            // The checker is enabled only when a config exists, whether it was
                            // loaded just now or earlier.
                            if (IntegrityChecker.config != null) {
                                IntegrityChecker.enabled = true;
                                return;
                            }
                            return;
                        } catch (Throwable t5) {
                            CrashShieldReporter.reportThrowable(IntegrityChecker.class, t5);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Unlike the other cases, kind 12 also acts when enabled is false, copying the flag
            // value into the tracker's atomic flag.
            case 12:
                ModelManager models = ModelManager.INSTANCE;
                if (enabled) {
                    ViewTracker tracker = ViewTracker.INSTANCE;
                    if (!CrashShieldReporter.isTracked(ViewTracker.class)) {
                        try {
                            ViewTracker.enabled.set(true);
                            return;
                        } catch (Throwable t6) {
                            CrashShieldReporter.reportThrowable(ViewTracker.class, t6);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    ViewTracker tracker2 = ViewTracker.INSTANCE;
                    if (!CrashShieldReporter.isTracked(ViewTracker.class)) {
                        try {
                            ViewTracker.enabled.set(false);
                            return;
                        } catch (Throwable t7) {
                            CrashShieldReporter.reportThrowable(ViewTracker.class, t7);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            default:
                if (enabled) {
                    // Uploading reports and installing the handler share one lock on the reporter,
                    // so two concurrent calls cannot both install a handler.
                    synchronized (CrashReportHandler.reporter) {
                        SdkCore sdkCore3 = SdkCore.INSTANCE;
                        if (UserSettings.isCollectionEnabled()) {
                            CrashReportHandler.CrashReportUploader.uploadCrashReports();
                        }
                        // The handler is installed only once; it is built with the current default
                        // handler, and then replaces it as the process default.
                        if (CrashReportHandler.instance == null) {
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            CrashReportHandler crashReportHandler2 = new CrashReportHandler(defaultUncaughtExceptionHandler);
                            CrashReportHandler.instance = crashReportHandler2;
                            Thread.setDefaultUncaughtExceptionHandler(crashReportHandler2);
                        }
                    }
                    com.facebook.internal.e_2 features = com.facebook.internal.e_2.a;
                    boolean crashShieldEnabled = com.facebook.internal.e_2.b(com.facebook.internal.e_2.b_2.CrashShield);
                    int index = 0;
                    if (crashShieldEnabled) {
                        GuardState.active = true;
                        // Stored reports are sent only while collection is enabled and u_2.r()
                        // returns false.
                        if (UserSettings.isCollectionEnabled() && !com.facebook.internal.u_2.r()) {
                            File directory = k1_2.f();
                            File[] fileArr;
                            // A missing directory or a failed listing both become an empty array,
                            // so the loop below simply does not run.
                            if (directory == null) {
                                fileArr = new File[0];
                            } else {
                                File[] listFiles = directory.listFiles(new ReportFileFilter(0));
                                if (listFiles == null) {
                                    listFiles = new File[0];
                                }
                                fileArr = listFiles;
                            }
                            ArrayList<ApiRequest> arrayList = new ArrayList<>();
                            int length = fileArr.length;
                            while (index < length) {
                                File file = fileArr[index];
                                index++;
                                InstrumentReport report = InstrumentReport.Reader.load(file);
                                // Invalid reports are skipped; each valid one becomes a POST to
                                // the "<appId>/instruments" path with the report text under the
                                // crash_shield key.
                                if (report.isValid()) {
                                    JSONObject jSONObject = new JSONObject();
                                    try {
                                        jSONObject.put("crash_shield", report.toString());
                                        String tag = ApiRequest.TAG;
                                        String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{SdkCore.getApplicationId()}, 1));
                                        Checks.checkNotNullValue(format, "java.lang.String.format(format, *args)");
                                        arrayList.add(ApiRequest.Factory.newPost(null, format, jSONObject, new UploadCallback(report, 0)));
                                    } catch (JSONException ignored) {
                                    }
                                }
                            }
                            // Requests are sent as one batch on the SDK executor, and only when at
                            // least one valid report was found.
                            if (!arrayList.isEmpty()) {
                                RequestBatch batch = new RequestBatch(arrayList);
                                String tag2 = ApiRequest.TAG;
                                com.facebook.internal.v_2.b(batch);
                                new RequestTask(batch).executeOnExecutor(SdkCore.getExecutor(), new Void[0]);
                            }
                        }
                        // The reporter is enabled whenever the CrashShield feature is on, even if
                        // no reports were sent.
                        CrashShieldReporter.enabled = true;
                    }
                    com.facebook.internal.e_2 features2 = com.facebook.internal.e_2.a;
                    if (com.facebook.internal.e_2.b(com.facebook.internal.e_2.b_2.ThreadCheck)) {
                        int mode = ThreadChecker.mode;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Both branches ignore the value apart from casting it and return an already completed task
     * with a null result; the kind only chooses which type the argument is cast to.
     */
    @Override
    public final Task then(Object obj) {
        switch (this.kind) {
            case 23:
                com.google.firebase.remoteconfig.internal.b_2 config = (com.google.firebase.remoteconfig.internal.b_2) obj;
                return Tasks.forResult(null);
            default:
                com.google.firebase.remoteconfig.internal.c_2.a_2 response = (com.google.firebase.remoteconfig.internal.c_2.a_2) obj;
                return Tasks.forResult(null);
        }
    }
}
