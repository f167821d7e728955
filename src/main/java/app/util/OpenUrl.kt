package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the page in the browser or the app that handles the link. */
fun openUrl(activity: Activity, url: String) {
    // startActivity throws ActivityNotFoundException when no installed app handles the URL.
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
