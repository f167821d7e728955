/*
 * Drives the shader detail screen in a Robolectric activity and checks what its set-as-wallpaper
 * control does. setAsWallpaper composes the screen, taps the chooser icon, waits until an activity
 * start is recorded and then reads the shader id held in the shader DataStore. Each test asserts
 * on that id, and the first also checks the recorded intent and analytics event. setUp puts an
 * analytics instance in AnalyticsHolder before any test composes the screen.
 */
package buttoncolor

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import analytics.AnalyticsHolder
import com.evrovex.livewallpaper.Screen.HANG_MS
import com.evrovex.livewallpaper.service.LiveWallpaperService
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.shaderDataStore
import storage.shaderIdKey

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShaderDetailScreenTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun setUp() {
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(rule.activity)
    }

    /**
     * Reads the store only after the chooser start has been recorded, so the result is whatever
     * the screen saved by then, or null if the key is absent.
     */
    private fun setAsWallpaper(pageIndex: Int, shaderId: Int): Int? {
        rule.setContent { ShaderDetailScreen(pageIndex, shaderId) {} }
        // The close icon and the chooser icon are the clickables without a role; the chooser is last.
        rule.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role))[1].performClick()
        // Peeking leaves the started intent in place for the caller to take; waitUntil throws if
        // nothing starts within HANG_MS.
        rule.waitUntil(HANG_MS) { shadowOf(rule.activity).peekNextStartedActivity() != null }
        // first() takes the store's current snapshot, and runBlocking is needed because the test
        // thread is not a coroutine.
        return runBlocking { rule.activity.shaderDataStore.data.first()[shaderIdKey] }
    }

    @Test
    fun setAsSavesTheIdAndOpensTheChooserForTheService() {
        // Page 2 with id 10203: the id belongs to the page, so it is saved unchanged.
        assertEquals(10203, setAsWallpaper(2, 10203))
        // Takes, and so removes, the intent the wait above only peeked at.
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.action)
        // The extra must name this app's LiveWallpaperService, resolved against the activity's
        // package.
        assertEquals(
            ComponentName(rule.activity, LiveWallpaperService::class.java),
            intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java)
        )
        // Uses the last matching event, so events logged earlier in the same list do not count;
        // its param1 must carry the shader id.
        assertEquals(10203, FirebaseAnalytics.logged.last { it.first == "q_shader_detail_screen_set_as" }.second.getInt("param1"))
    }

    @Test
    fun anIdNotInTheCategoryOpensItsFirstShader() {
        // Id 99999 is not in page 1's category, so the screen falls back to that category's first
        // shader, 10101, and that id is saved.
        assertEquals(10101, setAsWallpaper(1, 99999))
    }
}
