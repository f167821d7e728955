/*
 * Sets the given layout resource as the activity's content view.
 */
package content

import android.app.Activity
import androidx.annotation.LayoutRes

object SettingsHelper {
    fun setup(activity: Activity, @LayoutRes layout: Int) {
        activity.setContentView(layout)
    }
}
