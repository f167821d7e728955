/*
 * Shows the wallpaper settings screen by passing this activity and a settings layout to
 * SettingsHelper.setup.
 */
package com.evrovex.livewallpaper.sample.activity

import android.os.Bundle
import core.BaseActivity
import content.SettingsHelper
import settings.SettingsConfig

class MyWallpaperSettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SettingsHelper.setup(this, SettingsConfig.LAYOUT)
    }
}
