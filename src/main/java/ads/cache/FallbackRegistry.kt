/*
 * Keeps one CacheFallbackWorker per placement name, using the matching item as the worker and
 * every other item, in order, as its caches.
 */
package ads.cache

object FallbackRegistry {
    val registry = mutableMapOf<String, CacheFallbackWorker>()

    fun getOrCreate(placementName: String, items: ArrayList<PlacementInfo>): CacheFallbackWorker {
        // Later calls with the same name ignore items, and first throws NoSuchElementException
        // when no item matches.
        return registry.getOrPut(placementName) {
            val worker = items.first { it.placementName == placementName }

            val list = arrayListOf<AdPlacement>()
            items.forEach {
                if (it.placementName != placementName) {
                    list.add(it)
                }
            }
            CacheFallbackWorker(worker, list)
        }
    }
}
