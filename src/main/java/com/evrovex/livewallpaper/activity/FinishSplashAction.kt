/*
 * Finishes the splash activity, and first starts MainActivity unless the launch came from the app
 * lifecycle or brought an existing task to the front.
 */
package com.evrovex.livewallpaper.activity

import android.content.Intent

class FinishSplashAction(
    private val fromAppLifecycle: Boolean,
    private val activity: SplashActivity,
) : () -> Unit {
    override fun invoke() {
        if (!fromAppLifecycle) {
            val flags = activity.intent.flags
            // If the flag is set, the existing task is reused, so MainActivity is not started
            // again.
            if (flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT == 0) {
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
            }
        }
        activity.finish()
    }
}
