// Left out of compilation (pom.xml's exclusion list): the library members of SwitchingHandler (Facebook's ML weights
// loader, Crashlytics wiring, AppLovin, Vungle), taken out of it, and the earlier form of the SwitchingHandler
// members that read otherwise now. Not compiled.
package app.callbacks;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.ConsentInformation;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.cooling.CacheSettings;
import ad.cooling.ConsentManager;
import ads.nativeads.NativeAdCache;
import kotlin.text.Charsets;

final class SwitchingHandlerInternals {

/**
 * SwitchingHandler keeps target and kind for every interface it implements. Each method casts
 * target to what its own case needs, so a handler must be called only through the method it was
 * built for.
 */
public final class SwitchingHandler implements n1.h_2, r.a_2, m8.f_2.a_2, OnPaidEventListener,

        AudienceNetworkAds.InitListener, rb.a_2.a_3, OnSuccessListener {

    /**
     * Parses a weights file into named float tensors, builds an n8.b_2 from them, and then runs a
     * callback for each rule in list, either on an existing rule file or on one started by m8.f_2.
     */
    @Override
    public final void a(File file) {
        List list = (List) target;
        HashMap weights;
        Intrinsics.checkNotNullParameter(list, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        n8.b_2 model = null;
        HashMap mapping = n8.b_2.m;
        n8.e_2 utils = n8.e_2.a;
        // When v8.a_2.b returns true for n8.e_2, weights stays null and no rule is handled.
        if (!v8.a_2.b(n8.e_2.class)) {

            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                // available() is taken as the whole file length; the buffer and every bounds check
                // below rely on it.
                int available = fileInputStream.available();

                DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                byte[] bytes = new byte[available];
                dataInputStream.readFully(bytes);
                dataInputStream.close();

                weights = null;
                // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then the float data.
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int jsonLength = header.getInt();
                    // Tensor data starts right after the header and JSON; for example, a 20-byte
                    // JSON puts the first tensor at byte 24.
                    int offset = jsonLength + 4;

                    // A file shorter than the header plus its JSON leaves weights null.
                    if (available >= offset) {


                        JSONObject jSONObject = new JSONObject(new String(bytes, 4, jsonLength, Charsets.UTF_8));
                        JSONArray names = jSONObject.names();
                        int length = names.length();
                        String[] keys = new String[length];

                        int lastKey = length - 1;
                        if (lastKey >= 0) {
                            int index = 0;
                            while (true) {

                                keys[index] = names.getString(index);
                                int next = index + 1;
                                if (next > lastKey) {
                                    break;
                                }
                                index = next;
                            }
                        }
                        if (length > 1) {
                            // Tensors are read in sorted key order, so the data must be laid out
                            // by key name: with keys "b" and "a", the tensor for "a" is read
                            // first.
                            Arrays.sort(keys);
                        }

                        HashMap parsed = new HashMap();
                        int keyIndex = 0;
                        while (true) {
                            if (keyIndex >= length) {
                                weights = parsed;
                                break;
                            }
                            String key = keys[keyIndex];
                            keyIndex++;
                            if (key != null) {
                                JSONArray shapeArray = jSONObject.getJSONArray(key);
                                int dimensions = shapeArray.length();
                                int[] shape = new int[dimensions];

                                // size is the product of the dimensions: shape [2, 3] gives 6
                                // floats, or 24 bytes. An empty shape leaves size at 1.
                                int size = 1;
                                int lastDimension = dimensions - 1;
                                int dimension = 0;
                                if (lastDimension >= 0) {
                                    while (true) {
                                        shape[dimension] = shapeArray.getInt(dimension);
                                        size *= shape[dimension];
                                        int nextDimension = dimension + 1;
                                        if (nextDimension > lastDimension) {
                                            break;
                                        }
                                        dimension = nextDimension;
                                    }
                                }

                                int end = offset + (size * 4);

                                // A tensor running past the end of the file breaks the outer loop
                                // before weights is set, so a truncated file yields no weights at
                                // all rather than a partial set.
                                if (end > available) {
                                    break;
                                }
                                int byteCount = end - offset;
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);

                                n8.a_2 tensor = new n8.a_2(shape);
                                // Copies size floats into tensor.c in little-endian order; offset
                                // then moves past them to the next key.
                                data.asFloatBuffer().get(tensor.c, 0, size);
                                parsed.put(key, tensor);
                                offset = end;
                            }
                        }
                    }
                }
            } catch (Exception unused) {
                // Any read or JSON failure drops the weights; an Error is first passed to
                // v8.a_2.a.
                weights = null;
            } catch (Throwable th) {
                v8.a_2.a(n8.e_2.class, th);
                weights = null;
            }
        } else {
            weights = null;
        }
        if (weights != null) {

            // Keys found in n8.b_2.m are replaced by their mapped name, and other keys keep
            // theirs. A key mapped to null discards all weights.
            HashMap renamed = new HashMap();
            HashMap keyMapping = null;
            if (!v8.a_2.b(n8.b_2.class)) {

                try {
                    keyMapping = n8.b_2.m;
                } catch (Throwable th2) {
                    v8.a_2.a(n8.b_2.class, th2);
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                Object key = entry.getKey();
                if (keyMapping.containsKey(entry.getKey())) {
                    key = keyMapping.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
            weights = renamed;
        } else {
            weights = null;
        }
        // A failure while constructing n8.b_2 is swallowed, which leaves model null and skips
        // every rule.
        if (weights != null) {
            try {
                model = new n8.b_2(weights);
            } catch (Exception unused) {
            }
        }
        if (model != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                n8.c_2.b_2 rule = (n8.c_2.b_2) it.next();
                StringBuilder sb = new StringBuilder();
                sb.append(rule.a);
                sb.append('_');
                sb.append(rule.d);
                sb.append("_rule");
                // The rule file's name is built as a_d_rule from the rule's fields; for example, a
                // = "x" and d = 2 give "x_2_rule", placed in the n8.e_2.a() directory.
                String fileName = sb.toString();
                com.applovin.impl.sdk.ad.d_2 callback = new com.applovin.impl.sdk.ad.d_2(1, rule, model);
                File ruleFile = new File(n8.e_2.a(), fileName);
                String url = rule.c;
                // A rule with no URL, or whose file already exists, goes straight to the callback.
                // Otherwise m8.f_2 is started with the URL, the file and the same callback.
                if (url == null || ruleFile.exists()) {
                    callback.a(ruleFile);
                } else {
                    m8.f_2 downloader = new m8.f_2(url, ruleFile, callback);

                    downloader.execute(new String[0]);
                }
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        return AppLovinNativeAdImpl.a((AppLovinNativeAdImpl) target, (JSONArray) obj);
    }

    /**
     * result is registered under "clx", with "crash" tried when that returns null. If both return
     * null, holder is left unchanged.
     */
    @Override
    public final void b(rb.b_2 deferred) {
        xa.a_2 holder = (xa.a_2) target;
        holder.getClass();
        sa.a_2 container = (sa.a_2) deferred.get();
        za.e_2 source = new za.e_2(container);
        xa.b_2 result = new xa.b_2();
        sa.b_2 registration = container.a("clx", result);
        if (registration == null) {
            registration = container.a("crash", result);
        }
        if (registration != null) {
            za.d_2 collector = new za.d_2();
            za.c_2 timer = new za.c_2(source, TimeUnit.MILLISECONDS);
            // Under holder's lock, collector.b ends as the last item of holder.c, or stays unset
            // if c is empty. holder and result then share the same collector and timer.
            synchronized (holder) {

                Iterator it = holder.c.iterator();
                while (it.hasNext()) {
                    ab.a_2 item = (ab.a_2) it.next();
                    collector.b = item;
                }
                result.b = collector;
                result.a = timer;
                holder.b = collector;
                holder.a = timer;
            }
        }
    }

    @Override
    public final double g(double d) {
        // Kind 0 applies the color space's EOTF. Kind 1 passes d with transfer.e and transfer.f
        // through df.m_2.R, then applies transfer.n.g.
        switch (kind) {
            case 0:
                return ((ColorSpace.Rgb) (ColorSpace) target).getEotf().applyAsDouble(d);
            case 1:
                n1.p_2 transfer = (n1.p_2) target;
                return transfer.n.g(df.m_2.R(d,transfer.e, transfer.f));
            default:
                n1.q_2 curve = (n1.q_2) target;
                // At or above e·d the power branch is used, and below it the linear one. With a=2,
                // b=1, c=0, d=1, e=0.5, f=0 and g=0, an input of 0.81 gives 0.9 and an input of
                // 0.25 gives 0.25.
                return d >= curve.e * curve.d ? (Math.pow(d - curve.f, 1.0d / curve.a) - curve.c) / curve.b : (d - curve.g) / curve.d;
        }
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Date date = (Date) target;
        ConsentInformation consentInformation = ConsentManager.consentInformation;
        Intrinsics.checkNotNullParameter(date, "$initStartTime");
        // Elapsed time is measured from the start time in target; the event logs it in whole
        // seconds, so 2500 ms is logged as 2.
        long time = new Date().getTime() - date.getTime();

        initResult.isSuccess();
        initResult.getMessage();
        System.out.getClass();
        Bundle bundle = new Bundle();
        bundle.putBoolean("param1", initResult.isSuccess());
        bundle.putLong("param2", TimeUnit.MILLISECONDS.toSeconds(time));

        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        // The event is sent only when analytics is set; otherwise an uninitialized-property
        // exception is thrown.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.a(bundle, "d_app_init_audience_completed");
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Both kinds log the same revenue fields. Kind 7 takes the placement name from the
        // AppOpenController, and every other kind uses target itself as the name.
        switch (kind) {
            case 7:
                AppOpenController appOpenController = (AppOpenController) target;
                Intrinsics.checkNotNullParameter(appOpenController, "this$0");
                Intrinsics.checkNotNullParameter(adValue, "adValue");
                adValue.getPrecisionType();
                adValue.getValueMicros();
                adValue.getCurrencyCode();
                int precisionType = adValue.getPrecisionType();
                long adValueMicros = adValue.getValueMicros();
                String currencyCode = adValue.getCurrencyCode();
                // A null currency code throws here, before any revenue is logged.
                Intrinsics.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
                CacheSettings.logAdImpressionRevenue(adValueMicros, appOpenController.placementName, currencyCode, precisionType);
                return;
            default:
                String placementName = (String) target;
                LinkedHashMap cache = NativeAdCache.cache;
                Intrinsics.checkNotNullParameter(placementName, "$placementName");
                Intrinsics.checkNotNullParameter(adValue, "adValue");
                int precisionType2 = adValue.getPrecisionType();
                long adValueMicros2 = adValue.getValueMicros();
                String currencyCode2 = adValue.getCurrencyCode();
                Intrinsics.checkNotNullExpressionValue(currencyCode2, "getCurrencyCode(...)");
                CacheSettings.logAdImpressionRevenue(adValueMicros2, placementName, currencyCode2, precisionType2);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        com.vungle.ads.internal.platform.a_2.b((com.vungle.ads.internal.platform.a_2) target, (AppSetIdInfo) obj);
    }
}
}
