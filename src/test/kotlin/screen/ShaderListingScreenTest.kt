/*
 * Composes the listing screen for category 3 and checks that its title shows, that tapping a
 * shader passes that shader's id to the open callback, and that the tap logs an analytics event
 * carrying the same id.
 */
package screen

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import analytics.AnalyticsHolder
import com.evrovex.livewallpaper.Screen.HANG_MS
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShaderListingScreenTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTheCategoryAndATapOpensTheShaderDetail() {
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(rule.activity)
        var opened = 0
        // The last lambda receives the id of the tapped shader; the other is left empty.
        rule.setContent { ShaderScreens.ShaderListingScreen(3, {}) { opened = it } }
        rule.onNodeWithText("Space").assertExists()
        // onNode fails unless exactly one node matches, so a clickable with no role must pick out
        // a single shader item.
        rule.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)).performClick()
        // opened stays 0 until the callback runs, so 0 means not yet.
        rule.waitUntil(HANG_MS) { opened != 0 }
        assertEquals(10301, opened)
        // The event's param2 must carry the tapped shader's id, 10301.
        assertEquals(10301, FirebaseAnalytics.logged.last { it.first == "q_shader_listing_screen_goto_detail" }.second.getInt("param2"))
    }
}
