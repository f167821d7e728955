/*
 * Checks two things produced for the Tropical Fish shader, id 10102: the screen-view analytics
 * event the detail view logs once composed, and the button colours ButtonColorViewModel derives
 * from a frame. buttonColors feeds one solid-coloured bitmap to the view model, collects until the
 * first colour pair arrives, then cancels the collector and returns that pair.
 */
package buttoncolor

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import analytics.AnalyticsHolder
import com.evrovex.livewallpaper.Screen.HANG_MS
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.allShaders
import shaderview.ButtonColorViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShaderDetailViewTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Lazy, so the catalogue is read only when a test first uses it, after the Robolectric
     * application exists.
     */
    private val fish by lazy { allShaders().first { it.id == 10102 } }

    @Before
    fun setUp() {
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(rule.activity)
    }

    @Test
    fun theViewLogsItsShadersScreenView() {
        rule.setContent { ShaderDetailView(fish) }
        // Waits for any screen-view event, then reads the last one, so the newest event's bundle
        // is the one checked.
        rule.waitUntil(HANG_MS) { FirebaseAnalytics.logged.any { it.first == FirebaseAnalytics.Event.SCREEN_VIEW } }
        val args = FirebaseAnalytics.logged.last { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }.second
        // The screen name must carry the shader id, and a separate shader_name parameter must
        // carry its title.
        assertEquals("Detail Listing Page 10102", args.getString(FirebaseAnalytics.Param.SCREEN_NAME))
        assertEquals("Tropical Fish", args.getString("shader_name"))
    }

    /** The colour pair that a frame drawn in one colour gives. */
    private fun buttonColors(color: Int): ButtonColorHolder = runBlocking {
        val viewModel = ButtonColorViewModel(fish)
        // A 40 by 40 bitmap filled with one colour, so any swatch taken from it can only be that
        // colour.
        viewModel.onFrame(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })
        val colors = CompletableDeferred<ButtonColorHolder>()
        // The collector runs inside runBlocking; complete has no effect once the deferred is done,
        // so only the first pair counts.
        val collecting = launch { viewModel.collectButtonColors { colors.complete(it) } }
        // withTimeout throws if no pair comes within HANG_MS; cancelling the collector afterwards
        // lets runBlocking return, as it would otherwise wait for that child coroutine.
        withTimeout(HANG_MS) { colors.await() }.also { collecting.cancel() }
    }

    @Test
    fun aFramesSwatchColoursTheButtonAndABlackFrameFallsBackToBlackOnWhite() {
        val pink = buttonColors(Color.rgb(255, 128, 128))
        // A tolerance of 8 per channel lets the derived colour differ slightly from the frame's
        // 255, 128, 128.
        assertEquals(255.0, Color.red(pink.backgroundColor).toDouble(), 8.0)
        assertEquals(128.0, Color.green(pink.backgroundColor).toDouble(), 8.0)
        // An all-black frame must give exactly the pair (BLACK, WHITE), with no tolerance.
        assertEquals(ButtonColorHolder(Color.BLACK, Color.WHITE), buttonColors(Color.BLACK))
    }
}
