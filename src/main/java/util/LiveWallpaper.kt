/*
 * Gives any Activity one call that sends the user to the system screen for previewing and applying
 * a live wallpaper.
 */
package util

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import com.evrovex.livewallpaper.service.LiveWallpaperService

/** Opens the system live-wallpaper chooser on LiveWallpaperService. */
fun Activity.setLiveWallpaper() {
    // ComponentName takes its package from this Activity.
    startActivity(
        Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(this, LiveWallpaperService::class.java))
    )
}
