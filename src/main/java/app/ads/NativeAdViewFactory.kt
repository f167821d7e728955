package app.ads

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ### [NativeAdViewFactory]
 * Factory used by an [AndroidView]-composable. It creates the [AdmobNativeAdLayout], inflates the given
 * layout into it and starts loading the [NativeAd] for [mapKey].
 *
 * @param mapKey [String] key in [NativeAdCache], used to get a [NativeAd] object for the contained view.
 * @param layoutRes [Int] Layout resource that is inflated into the [AdmobNativeAdLayout].
 * @param scope [CoroutineScope] to launch fetching of [NativeAd] object.
 * @param adUnitId [String] value for the Ad placement ID associated with the view.
 * @param counter [MutableState] value which is increased once a [NativeAd] has been loaded.
 * [NativeAdViewBinder] reads it, so the binder runs again after each load.
 *
 * @see [NativeAdCache]
 * @see [NativeAdViewBinder]
 */
class NativeAdViewFactory(

    val mapKey: String,

    val layoutRes: Int,

    val scope: CoroutineScope,

    val adUnitId: String,

    val counter: MutableState<Int>,

    ): (Context) -> AdmobNativeAdLayout {

    override fun invoke(context: Context): AdmobNativeAdLayout {

        val adView = AdmobNativeAdLayout(context)

        adView.hostContext = context

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layoutRes, adView)

        // A view created in code never gets onFinishInflate from the framework, so it is called by
        // hand once the layout's children have been inflated into it.
        adView.onFinishInflate()

        // Load the ad in the background; when it is loaded the counter is increased,
        // which makes the binder run again and attach the ad to the view.

        scope.launch(Dispatchers.IO) {

            // Each call to invoke starts its own load for mapKey. The callback bumps the counter,
            // which makes the binder run again and attach the ad.
            NativeAdCache.load(context = context, mapKey = mapKey, adUnitId = adUnitId) {

                counter.value++

            }

        }

        // The view is returned empty and gets its ad later, through the binder.
        return adView

    }

}
