/*
 * Wraps an XML-inflated native ad layout inside a NativeAdView and builds and binds such views.
 * createNativeAdView and bindNativeAdView are thin entry points over NativeAdViewFactory and
 * NativeAdViewBinder. AdmobNativeAdForAppExit hands the same pair to Compose's AndroidView as its
 * factory and update. A counter MutableState travels with each view from the factory to the
 * binder.
 */
package app.ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evrovex.livewallpaper.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope

/** Holds an inflated native ad layout inside a NativeAdView and fills its headline. */
class AdmobNativeAdLayout(context: Context) : FrameLayout(context) {
    var hostContext: Context = context
    private val adView = NativeAdView(context)

    /** Moves the inflated children into the NativeAdView and registers the headline with it. */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Each pass takes child 0, so the loop ends once every inflated child sits, in its
        // original order, inside adView. adView is added afterwards and becomes this layout's only
        // child.
        while (childCount > 0) {
            val child = getChildAt(0)
            removeViewAt(0)
            adView.addView(child)
        }
        addView(adView)
        // This runs after the move because the headline is now looked up inside adView. A layout
        // without R.id.ad_headline leaves headlineView null, and setNativeAd then sets no text.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
    }

    /**
     * The headline text is filled in before the ad is handed to adView.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        (adView.headlineView as? TextView)?.text = nativeAd.headline
        adView.setNativeAd(nativeAd)
    }
}

/**
 * The factory key joins placementName and placementId; for example, "home" and "123" give
 * "home123". titleTextSize is applied in sp to the headline, if the fixed medium-bottom layout has
 * one.
 */
fun createNativeAdView(
    context: Context,
    placementName: String,
    titleTextSize: Int,
    scope: CoroutineScope,
    placementId: String,
    counter: MutableState<Int>,
): View = NativeAdViewFactory(placementName + placementId, R.layout.native_ad_admob_medium_bottom, scope, placementId, counter)
    .invoke(context)
    .also { it.findViewById<TextView>(R.id.ad_headline)?.textSize = titleTextSize.toFloat() }

/**
 * The view must be an AdmobNativeAdLayout, or the cast throws ClassCastException.
 */
fun bindNativeAdView(view: View, key: String, placementName: String, counter: MutableState<Int>) =
    NativeAdViewBinder(key, placementName, counter).invoke(view as AdmobNativeAdLayout)

/** The exit dialog's native ad, loaded under placementName. */
@Composable
fun AdmobNativeAdForAppExit(modifier: Modifier, layoutRes: Int, placementName: String, adUnitId: String) {
    // rememberSaveable keeps the counter across activity recreation, so a restored composition
    // resumes its count.
    val counter = rememberSaveable(init = NativeAdStateInitializer)
    val scope = rememberCoroutineScope()
    AndroidView(
        factory = NativeAdViewFactory(placementName, layoutRes, scope, adUnitId, counter),
        modifier = modifier,
        update = NativeAdViewBinder(placementName, adUnitId, counter),
    )
}
