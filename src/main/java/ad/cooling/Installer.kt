/*
 * Decides whether the app's installer counts as acceptable for showing ads, logging an event when
 * it does not. The installer name comes from getInstallerPackageName, which never returns null.
 */
package ad.cooling

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.os.bundleOf

import analytics.AnalyticsHolder

/**
 * Returns false only for an exact match with the Play Store package name. Any other installer,
 * including the "v<sdk>" fallback, is logged and rejected.
 */
internal fun Context.isRejectedByInstaller(placementName: String): Boolean {
    val installerName = getInstallerPackageName()
    val recommendedInstallerName = "com.android.vending"
    return if (installerName == recommendedInstallerName)
        false
    else {
        AnalyticsHolder.logEvent(
            bundleOf("param1" to installerName),
            "d_ad_reject_by_installer"
        )
        true
    }
}

fun Context.getInstallerPackageName(): String {
    val context = this
    val packageName = context.packageName
    val packageManager: PackageManager = context.packageManager
    // On API 30 and above, getInstallSourceInfo is used, falling back to the older call on
    // NameNotFoundException. A missing installer becomes "v" plus the SDK level, for example
    // "v33".
    val result: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        try {
            packageManager.getInstallSourceInfo(packageName).installingPackageName ?: "v${Build.VERSION.SDK_INT}"
        } catch (e: PackageManager.NameNotFoundException) {
            packageManager.getInstallerPackageName(packageName) ?: "v${Build.VERSION.SDK_INT}"
        }
    } else {
        packageManager.getInstallerPackageName(packageName) ?: "v${Build.VERSION.SDK_INT}"
    }
    return result
}
