/*
 * Shared contract for ad slots that can be loaded in advance, checked for a usable ad, and shown
 * with progress reported through an AdCallback.
 */
package ads.cache

import android.app.Activity

interface AdPlacement {
    val placementName: String

    fun isAvailable(): Boolean

    fun load(activity: Activity)

    fun show(activity: Activity, callback: AdCallback)

    companion object {
        /** The language screen's interstitial. */
        val LANGUAGE get() = adconfig.AdManager.language
    }
}
