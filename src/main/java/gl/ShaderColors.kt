/*
 * Turns three packed colour ints into the primary, secondary and tertiary WallpaperColors; that
 * constructor needs API 27 (O_MR1) or newer.
 */
package gl

import android.app.WallpaperColors
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi

object ShaderColors {
    @RequiresApi(Build.VERSION_CODES.O_MR1)
    fun create(primary: Int, secondary: Int, tertiary: Int): WallpaperColors =
        WallpaperColors(Color.valueOf(primary), Color.valueOf(secondary), Color.valueOf(tertiary))
}
