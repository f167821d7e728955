/*
 * Clears one cache entry: destroys the ad stored under placementName plus placementId, then
 * removes that ad and its loading flag.
 */
package app.ads

import androidx.compose.runtime.DisposableEffectResult

class NativeAdCleanup(
    private val placementName: String,
    private val placementId: String
) : DisposableEffectResult {
    override fun dispose() {
        // 使用组合键避免冲突
        val cacheKey = placementName + placementId
        // The ?. operator skips destroy when nothing is cached under the key.
        NativeAdCache.ads[cacheKey]?.destroy()
        NativeAdCache.ads.remove(cacheKey)
        NativeAdCache.loadingFlags.remove(cacheKey)
    }
}
