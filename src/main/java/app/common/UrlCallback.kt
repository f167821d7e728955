/*
 * Callback for a Url and its loaded entries; NO_OP refers to the AppUtils object.
 */
package app.common

interface UrlCallback {
    fun onUrl(url: Url)

    fun onUrlsLoaded(url: Url, list: List<UrlEntry>)

    companion object {
        val NO_OP: AppUtils = AppUtils
    }
}
