/*
 * Dispatches many small callback interfaces through one class, choosing the behaviour by the
 * integer mode given at construction. Each interface method switches on that mode: apply maps ad
 * objects or runs event-store cursor queries, createResult builds a fraction result, parseJson
 * reads rollout assignments or binary images from JSON, f starts crash, error and watchdog
 * reporting, and toSrgb applies a colour transfer curve. One instance only answers meaningfully on
 * the method its mode was built for; any mode that misses a method's explicit cases falls into
 * that method's default branch. Mode 10 constructs a mode-15 instance itself, so those two
 * branches of f work as a pair.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import colorspace.ColorSpaces;
import colorspace.TransferFunction;
import crashes.CrashMonitor;
import encoders.DataEncoder;
import errors.ErrorReporter;
import guard.CrashGuard;
import handlers.HandlerTarget;
import mapping.Mapper;
import model.BinaryImage;
import model.Charsets;
import model.RolloutAssignment;
import model.RolloutVariant;
import persistence.EventStore;
import platform.VersionExtractor;
import sdk.SdkConfig;
import sdk.SdkSettings;
import serialization.ReportJsonTransform;
import transport.Encoding;
import watchdog.WatchdogHandler;
import watchdog.WatchdogScheduler;
import worker.WorkQueue;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.wl;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every interface is implemented by the same instance, so the caller must pick a mode that matches
 * the interface it will call; an unmatched mode silently runs the default branch of whatever
 * method is called.
 */
public final class SwitchTarget implements ResultProvider, TransferFunction, VersionExtractor, Mapper, com.facebook.internal.e_2.a_2, EventStore.Function, WorkQueue.Step, ReportJsonTransform.ObjectParser {
    /**
     * Fixed at construction and read by each switch; it is never changed afterwards, so one
     * instance always takes the same branch of a given method.
     */
    public final int mode;

    public SwitchTarget(int mode) {
        this.mode = mode;
    }

    /**
     * Modes 4 to 9 cast the argument to wl and forward it to an ad mapper, modes 16 to 18 and the
     * default work with the SQLite event store, and a wrong argument type for the mode ends in a
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 4:
                return com.applovin.impl.sdk.ad.b_2.M((wl) obj);
            case 5:
                return com.applovin.impl.sdk.ad.b_2.L((wl) obj);
            case 6:
                return com.applovin.impl.sdk.ad.b_2.B((wl) obj);
            case 7:
                return com.applovin.impl.sdk.ad.b_2.U((wl) obj);
            case 8:
                return com.applovin.impl.sdk.ad.b_2.H((wl) obj);
            case 9:
                return AppLovinNativeAdImpl.x((wl) obj);
            case 16:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                // The join keeps only transport contexts that have at least one row in events, and
                // distinct removes the duplicates the join would give for contexts with several
                // events; the cursor is handed to EventStore.withCursor with a mode-14
                // DispatchTarget, and the result is cast to List.
                return (List) EventStore.withCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new DispatchTarget(14));
            case 17:
                Cursor cursor = (Cursor) obj;
                Encoding encoding2 = EventStore.DEFAULT_ENCODING;
                // Reads the first column of the first row as a count or id; an empty cursor yields
                // 0, so for example a query that matches no rows returns 0 rather than null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            case 18:
                Cursor cursor2 = (Cursor) obj;
                Encoding encoding3 = EventStore.DEFAULT_ENCODING;
                // Tells only whether the query matched any row, without moving the cursor.
                return Boolean.valueOf(cursor2.getCount() > 0);
            default:
                // Advances the cursor one step and reports whether a row was there, so repeated
                // calls walk the result until it returns false.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }

    /**
     * Mode 0 derives the result directly from the host's tracker; every other mode delegates to
     * Results.compute with the default policy.
     */
    @Override
    public final FractionResult createResult(Host host) {
        switch (this.mode) {
            case 0:
                Tracker tracker = host.tracker;
                float lastFraction = tracker.fractionAt(tracker.start);
                // The third argument is true only when the tracker's state is CROSSED at the
                // moment of the call.
                return new FractionResult(lastFraction, tracker.fractionAt(tracker.end), tracker.state() == TrackState.CROSSED);
            default:
                return Results.compute(host, ResultProvider.Policy.Default.INSTANCE);
        }
    }

    /**
     * The reader must be positioned at the start of a JSON object; each branch consumes exactly
     * one object, so a caller can invoke this once per array element.
     */
    @Override
    public final Object parseJson(JsonReader reader) throws IOException {
        switch (this.mode) {
            case 21: {
                DataEncoder encoder = ReportJsonTransform.JSON_ENCODER;
                // Fields are copied into the builder as their keys appear, so the order of keys in
                // the JSON does not matter, and a repeated key keeps its last value.
                RolloutAssignment.Builder builder = new RolloutAssignment.Builder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "parameterKey": {
                            String parameterKey = reader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder.parameterKey = parameterKey;
                            break;
                        }
                        case "templateVersion":
                            builder.templateVersion = reader.nextLong();
                            break;
                        case "rolloutVariant": {
                            // The nested object must yield both ids; they are collected first and
                            // checked after endObject so that the error message can list every
                            // missing one at once.
                            reader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (reader.hasNext()) {
                                String field = reader.nextName();
                                if (field.equals("variantId")) {
                                    variantId = reader.nextString();
                                    if (variantId == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                } else if (field.equals("rolloutId")) {
                                    rolloutId = reader.nextString();
                                    if (rolloutId == null) {
                                        throw new NullPointerException("Null rolloutId");
                                    }
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();
                            // For example, an object with only variantId gives missing equal to "
                            // rolloutId", and the exception reads "Missing required properties:
                            // rolloutId".
                            String missing = rolloutId == null ? " rolloutId" : "";
                            if (variantId == null) {
                                missing = missing.concat(" variantId");
                            }
                            if (!missing.isEmpty()) {
                                throw new IllegalStateException("Missing required properties:".concat(missing));
                            }
                            builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                            break;
                        }
                        case "parameterValue": {
                            String parameterValue = reader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder.parameterValue = parameterValue;
                            break;
                        }
                        default:
                            // Unknown keys are skipped, including nested objects or arrays, so
                            // extra fields in the JSON do not break parsing.
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Whether parameterKey, parameterValue or templateVersion are required is left to
                // build; this loop checks only the nested variant.
                return builder.build();
            }
            case 22:
                return ReportJsonTransform.parseObject(reader);
            default: {
                DataEncoder encoder = ReportJsonTransform.JSON_ENCODER;
                reader.beginObject();
                Long baseAddress = null;
                Long size = null;
                String name = null;
                String uuid = null;
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "name":
                            name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "size":
                            size = reader.nextLong();
                            break;
                        case "uuid": {
                            // The uuid is Base64 text decoded with flag 2, Base64.NO_WRAP, and
                            // then read as UTF-8; unlike the other fields it is optional and stays
                            // null when absent.
                            byte[] bytes = Base64.decode(reader.nextString(), 2);
                            uuid = new String(bytes, Charsets.UTF_8);
                            break;
                        }
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // baseAddress, size and name are required and their names are appended in that
                // order; for example an object with only name gives "Missing required properties:
                // baseAddress size".
                String missing = "";
                if (baseAddress == null) {
                    missing = " baseAddress";
                }
                if (size == null) {
                    missing = missing.concat(" size");
                }
                if (name == null) {
                    missing = androidx.fragment.app.o_2.k(missing, " name");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                return new BinaryImage(baseAddress, size, name, uuid);
            }
        }
    }

    /**
     * Ignores the mode; ApplicationInfo.minSdkVersion exists only from API 24, so older devices,
     * or a null ApplicationInfo, get an empty string instead of a number.
     */
    @Override
    public final String getMinSdkVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    /**
     * Each mode acts only when z is true, except mode 11, which only touches SdkConfig.INSTANCE;
     * failures in the guarded branches go to CrashGuard instead of the caller.
     */
    @Override
    public final void f(boolean z) {
        switch (this.mode) {
            case 10:
                SdkConfig sdkConfig = SdkConfig.INSTANCE;
                // Registers three callbacks, one per report kind, with g_2.c; the AnrReport one is
                // a mode-15 SwitchTarget, which later runs the default branch of this method.
                if (z && SdkSettings.isEnabled()) {
                    com.facebook.internal.e_2 e_2 = com.facebook.internal.e_2.a;
                    com.facebook.internal.e_2.b_2 crashReport = com.facebook.internal.e_2.b_2.CrashReport;
                    DispatchTarget crashCallback = new DispatchTarget(13);
                    com.facebook.internal.g_2.c(new com.facebook.internal.f_2(crashCallback, crashReport));
                    com.facebook.internal.e_2.b_2 errorReport = com.facebook.internal.e_2.b_2.ErrorReport;
                    HandlerTarget errorCallback = new HandlerTarget(9);
                    com.facebook.internal.g_2.c(new com.facebook.internal.f_2(errorCallback, errorReport));
                    com.facebook.internal.e_2.b_2 anrReport = com.facebook.internal.e_2.b_2.AnrReport;
                    SwitchTarget switchTarget = new SwitchTarget(15);
                    com.facebook.internal.g_2.c(new com.facebook.internal.f_2(switchTarget, anrReport));
                    return;
                }
                return;
            case 11:
                SdkConfig sdkConfig2 = SdkConfig.INSTANCE;
                return;
            case 13:
                if (z) {
                    ErrorReporter errorReporter = ErrorReporter.INSTANCE;
                    // Skips the work once CrashGuard has marked ErrorReporter as crashing, so a
                    // repeated failure does not run again.
                    if (CrashGuard.isCrashing(ErrorReporter.class)) {
                        return;
                    }
                    try {
                        com.facebook.internal.u_2.z(new com.applovin.impl.sdk.i0_2(4));
                        return;
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(ErrorReporter.class, th);
                        return;
                    }
                }
                return;
            case 14:
                if (z) {
                    CrashMonitor crashMonitor = CrashMonitor.INSTANCE;
                    if (CrashGuard.isCrashing(CrashMonitor.class)) {
                        return;
                    }
                    try {
                        // The flag is set before start is called, so it stays true even if start
                        // throws and the error is passed to CrashGuard.
                        CrashMonitor.enabled = true;
                        CrashMonitor.INSTANCE.start();
                        return;
                    } catch (Throwable th2) {
                        CrashGuard.handleThrowable(CrashMonitor.class, th2);
                        return;
                    }
                }
                return;
            default:
                if (z) {
                    AtomicBoolean started = WatchdogHandler.started;
                    Class<WatchdogHandler> handlerClass = WatchdogHandler.class;
                    // Locking on the class together with getAndSet means only the first true call
                    // starts the watchdog; later or concurrent calls find started already set and
                    // do nothing.
                    synchronized (handlerClass) {
                        if (!CrashGuard.isCrashing(handlerClass)) {
                            try {
                                if (!WatchdogHandler.started.getAndSet(true)) {
                                    SdkConfig sdkConfig3 = SdkConfig.INSTANCE;
                                    if (SdkSettings.isEnabled()) {
                                        // Stored reports are sent only when SDK settings are
                                        // enabled, but scheduling below runs either way.
                                        WatchdogHandler.sendReports();
                                    }
                                    int counter = WatchdogScheduler.counter;
                                    if (!CrashGuard.isCrashing(WatchdogScheduler.class)) {
                                        // polls every 500 ms
                                        try {
                                            // The task starts at once with no initial delay, and
                                            // the 500 ms is counted from the end of one run to the
                                            // start of the next, so a slow run pushes later runs
                                            // back.
                                            WatchdogScheduler.executor.scheduleWithFixedDelay(WatchdogScheduler.task, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th3) {
                                            CrashGuard.handleThrowable(WatchdogScheduler.class, th3);
                                        }
                                    }
                                }
                            } catch (Throwable th4) {
                                CrashGuard.handleThrowable(handlerClass, th4);
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Applies the sRGB encoding curve to a linear value, working on the magnitude and restoring
     * the sign at the end so negative inputs mirror positive ones.
     */
    @Override
    public final double toSrgb(double d8) {
        float[] primaries = ColorSpaces.PRIMARIES;
        double d10 = d8 < 0.0d ? -d8 : d8;
        double divisor;
        // Above the threshold the power segment is used: for 0.5, pow gives about 0.7492, minus
        // 0.0521 is 0.6971, and divided by 0.9479 gives about 0.7354.
        if (d10 >= 0.0031308049535603718d) {
            d10 = Math.pow(d10, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            // Below the threshold the curve is linear; dividing by this constant equals
            // multiplying by 12.92, so 0.001 maps to 0.01292.
            divisor = 0.07739938080495357d;
        }
        return Math.copySign(d10 / divisor, d8);
    }
}
