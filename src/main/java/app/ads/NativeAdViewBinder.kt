package app.ads

import androidx.compose.runtime.MutableState

/**
 * ### [NativeAdViewBinder]
 * Update callback used by an [AndroidView]-composable. It binds the cached [NativeAd] to the
 * [AdmobNativeAdLayout] that was created by [NativeAdViewFactory].
 *
 * @param mapKey [String] key in [NativeAdCache], used to get a [NativeAd] object for the contained view.
 * @param adUnitId [String] value for the Ad placement ID associated with the view.
 * @param counter [MutableState] value which is increased once a [NativeAd] has been loaded.
 * Its current value is set as the tag of the view.
 *
 * @see [NativeAdCache]
 * @see [NativeAdViewFactory]
 */
class NativeAdViewBinder(

    val mapKey: String,

    adUnitId: String,

    val counter: MutableState<Int>,

    ): (AdmobNativeAdLayout) -> Unit {

    override fun invoke(adView: AdmobNativeAdLayout) {

        // Reading counter.value here is what makes Compose run this update again after each load.
        adView.tag = counter.value

        // This is null until the load finishes, and the view stays empty until then.
        NativeAdCache.getAd(mapKey)?.let {

            adView.setNativeAd(it)

        }

    }

}
