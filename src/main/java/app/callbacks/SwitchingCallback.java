/*
 * Bundles many unrelated single-method callbacks into one class: each instance stores an int kind
 * and an Object target, and every interface method casts target to the type that method expects.
 * Only execute, g and onImpression branch on kind; the rest ignore it. A caller must pair kind
 * with a target of the matching type, since a mismatch shows up only as a ClassCastException when
 * that callback fires.
 */
package app.callbacks;

import android.content.ClipData;
import android.graphics.ColorSpace;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import ad.cooling.CacheSettings;

import bb.w0_2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class SwitchingCallback implements

        n1.h_2, w3.f_2, OnPaidEventListener,

        ga.b_2.a_2, za.a_2, rb.a_2.a_3, Continuation,

        v9.e_2, com.vungle.ads.internal.e_2.b_2 {

    /**
     * Both fields are fixed at construction, and a kind a switch does not list falls to that
     * switch's default branch.
     */
    public final int kind;public final Object target;



    public SwitchingCallback(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void a(Bundle bundle) {
        ((xa.a_2) target).a.a(bundle);
    }

    @Override
    public final Object apply(Object obj) {
        ec.k_2 sessionHandler = (ec.k_2) target;
        ec.x_2 sessionEvent = (ec.x_2) obj;
        sessionHandler.getClass();
        ec.y_2.a.getClass();
        // Encodes the event to text and returns its UTF-8 bytes, so callers of apply receive a
        // byte[].
        String str = ec.y_2.b.a(sessionEvent);
        Intrinsics.checkNotNullExpressionValue(str, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Charset charset = Charsets.UTF_8;

        byte[] bytes = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final void b(rb.b_2 deferred) {
        ya.b_2 store = (ya.b_2) target;
        store.getClass();
        // Whatever the deferred yields is cast to ya.a_2 and stored through store.b.set.
        store.b.set((ya.a_2) deferred.get());
    }

    public final boolean c(w3.g_2 inputContent, int flags, Bundle bundle) {
        View view = (View) target;
        boolean supports = Build.VERSION.SDK_INT >= 25;
        // On API 25 and later with bit 1 of flags set, c() is tried first; if it throws, the
        // method returns false before anything is sent.
        if (supports) {
            if ((flags & 1) != 0) {
                try {
                    inputContent.a.c();
                } catch (Exception e) {
                    return false;
                }
                Object inputContentInfo = inputContent.a.a();
                // Copies the caller's bundle, or makes a new one for null, so adding the extra
                // never alters the bundle passed in.
                bundle = bundle == null ? new Bundle() : new Bundle(bundle);
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) inputContentInfo);
            }
        }
        w3.g_2.c_2 info = inputContent.a;
        ClipData clipData = new ClipData(info.getDescription(), new ClipData.Item(info.b()));
        t3.c_2.b_2 builder;
        // API 31 and later use the t3.c_2.a_2 builder; older levels fill the compat builder's
        // fields directly, both with the same clip and the value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new t3.c_2.a_2(clipData, 2);
        } else {
            t3.c_2.c_3 compatBuilder = new t3.c_2.c_3();
            builder = compatBuilder;
            compatBuilder.a = clipData;
            compatBuilder.b = 2;
        }
        builder.a(info.d());
        builder.setExtras(bundle);
        // Reports true only when t3.y_2.h returns null for the built payload.
        return t3.y_2.h(view, builder.build()) == null;
    }

    @Override
    public final Object execute() {
        // Kinds 4 and 6 return their target's result; kind 5 and every other kind return null, the
        // default first passing each item of dispatcher.b.D() to dispatcher.c.b with 1.
        switch (kind) {
            case 4:
                return ((fa.d_2) target).y();
            case 5:
                ((ea.i_2) target).i.a();
                return null;
            case 6:
                return ((fa.c_2) target).d();
            default:
                ea.k_2 dispatcher = (ea.k_2) target;
                Iterator it = dispatcher.b.D().iterator();
                while (it.hasNext()) {
                    y9.s_2 eventContext = (y9.s_2) it.next();
                    dispatcher.c.b(eventContext, 1);
                }
                return null;
        }
    }

    @Override
    public final double g(double d) {
        switch (kind) {
            case 0:
                // Kind 0 uses the platform color space's OETF; any other kind runs transfer.k.g
                // and hands its result with transfer.e and transfer.f to df.m_2.R.
                return ((ColorSpace.Rgb) (ColorSpace) target).getOetf().applyAsDouble(d);
            default:
                n1.p_2 transfer = (n1.p_2) target;
                return df.m_2.R(transfer.k.g(d),transfer.e, transfer.f);
        }
    }

    @Override
    public final void onImpression(View view) {
        switch (kind) {
            case 12:
                com.vungle.ads.v_2.a((com.vungle.ads.v_2) target, view);
                return;
            default:
                com.vungle.ads.t0_2.c((com.vungle.ads.t0_2) target, view);
                return;
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Here target is the placement name; micros, currency and precision type are forwarded to
        // CacheSettings.logAdImpressionRevenue.
        String placementName = (String) target;
        Intrinsics.checkNotNullParameter(placementName, "$placementName");
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        adValue.getValueMicros();
        adValue.getCurrencyCode();
        System.out.getClass();
        int precisionType = adValue.getPrecisionType();
        long adValueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
        CacheSettings.logAdImpressionRevenue(adValueMicros, placementName, currencyCode, precisionType);
    }

    @Override
    public final Object then(Task task) {
        w0_2 coordinator = (w0_2) target;
        coordinator.getClass();
        // Returns Boolean true only for a successful task, after calling c() on the result and
        // deleting the file from b(); a failed task yields false without throwing.
        boolean successful = task.isSuccessful();
        boolean z = false;
        if (successful) {
            bb.f0_2 result = (bb.f0_2) task.getResult();
            result.c();
            File file = result.b();
            file.delete();
            file.getPath();
            z = true;
        } else {
            task.getException();
        }
        return z;
    }
}
