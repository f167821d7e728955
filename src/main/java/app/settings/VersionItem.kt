package app.settings

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import com.evrovex.livewallpaper.R

class VersionItem(val activity : Activity) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
    // "1.0.4" must match the value logged in OpenStoreAction. A new OpenStoreAction is built on
    // every recomposition.
    SettingsItem(Icons.Outlined.Info, R.string.settings_version, OpenStoreAction(activity), "1.0.4", composer, 3120, 0)
        }
    }
    }
