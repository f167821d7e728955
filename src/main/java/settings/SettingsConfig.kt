/*
 * Names the layout resource for the wallpaper settings screen.
 */
package settings

import com.evrovex.livewallpaper.R

object SettingsConfig {
    val LAYOUT = R.layout.activity_wallpaper_settings
}
