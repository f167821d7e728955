/*
 * Renders LoadingAd with native graphics and keeps drawing the content view into a bitmap until
 * its centre pixel has the animation's colour, showing the animation sits at the middle of the
 * screen.
 */
package app.ads

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.evrovex.livewallpaper.Screen
import com.evrovex.livewallpaper.Screen.waitFor
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoadingAdTest {
    @Test
    fun theLoadingAnimationSitsInTheMiddleOfTheScreen() {
        val activity = Screen.start(ComponentActivity::class.java)
        activity.setContent { LoadingAd() }
        val content = activity.findViewById<View>(android.R.id.content)!!
        // The placeholder animation is an orange dot; the screen's centre turns orange once it is drawn there.
        waitFor {
            // Each attempt advances the main looper by 20 ms so animation frames progress between
            // samples.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The content view needs a non-zero size here, since a bitmap cannot be created with
            // zero width or height.
            val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
            content.draw(Canvas(bitmap))
            val centre = bitmap.getPixel(content.width / 2, content.height / 2)
            Color.red(centre) > 200 && Color.blue(centre) < 60
        }
    }
}
