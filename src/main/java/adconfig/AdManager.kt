package adconfig

import ads.cache.AppOpenController
import ads.cache.FallbackRegistry
import ads.cache.InterstitialController

/** The app's full-screen ad placements; each interstitial placement falls back on the other's ready ad. */
object AdManager {
    /**
     * Every placement below uses this one ad unit id.
     */
    private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

    val appOpen = AppOpenController("ADMOB_APP_OPEN", AD_UNIT_ID)

    private val placements = arrayListOf(
        InterstitialController("ADMOB_INTERSTITIAL", AD_UNIT_ID),
        InterstitialController("ADMOB_INTERSTITIAL_LANGUAGE", AD_UNIT_ID),
    )

    /**
     * Each registry name is given its own new list holding the same two controllers.
     */
    val interstitial = FallbackRegistry.getOrCreate("ADMOB_INTERSTITIAL", ArrayList(placements))

    val language = FallbackRegistry.getOrCreate("ADMOB_INTERSTITIAL_LANGUAGE", ArrayList(placements))
}
