/*
 * Launches MainActivity with chosen remote-config values and a pre-filled banner load history,
 * then checks the home categories, navigation to a listing, category exclusion, each exit dialog
 * style, and that the bottom banner appears only while its slot is not cooling; hasBanner and
 * banner look for an AdView anywhere in the window's view tree.
 */
package app.ui.navigation

import ad.cooling.AdCoolingByLoadUtil.saveLoadQueue
import ads.cache.setUpAds
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.evrovex.livewallpaper.Screen.HANG_MS
import com.evrovex.livewallpaper.activity.MainActivity
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.LinkedList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1600dp")
class MainScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun launch(vararg config: Pair<String, String>, loads: Int = 0): ActivityScenario<MainActivity> {
        setUpAds()
        // Every load is stamped now, so a large count puts the banner slot straight into load
        // cooling, while 0 leaves its history empty.
        runBlocking { saveLoadQueue("ADMOB_BANNER_MAIN_BOTTOM", LinkedList(List(loads) { System.currentTimeMillis() })) }
        // Interstitials come first and are off by default; the given pairs are applied afterwards,
        // so a caller can override any of them.
        listOf("show_interstitial_ad" to "false", *config)
            .forEach { (k, v) -> FirebaseRemoteConfig.getInstance().setForTest(k, v) }
        return ActivityScenario.launch(MainActivity::class.java)
    }

    private fun hasBanner(v: View): Boolean = v is AdView || (v is ViewGroup && (0 until v.childCount).any { hasBanner(v.getChildAt(it)) })

    private fun ActivityScenario<MainActivity>.banner(): Boolean {
        var shown = false
        onActivity { shown = hasBanner(it.window.decorView) }
        return shown
    }

    @Test
    fun homeShowsTheCategoriesAndTheBannerAndATapOpensTheListing() {
        val scenario = launch()
        listOf("Abstract", "Nature", "Space", "Fantasy", "Underwater", "Animal", "Technology", "Minimalistic", "Vintage")
            .forEach { compose.onNodeWithText(it).assertExists() }
        // The banner arrives asynchronously, so the check is retried until it appears or HANG_MS
        // passes.
        compose.waitUntil(HANG_MS) { scenario.banner() }
        compose.onNodeWithText("Space").performClick()
        compose.waitUntil(HANG_MS) { scenario.route() == Screen.ShaderListingScreen.listingRoutePattern }
    }

    private fun ActivityScenario<MainActivity>.route(): String {
        var route = ""
        onActivity { route = it.currentRoute }
        return route
    }

    @Test
    fun anExcludedCategoryIsLeftOut() {
        // A value of 3 is expected to drop Space while Nature stays.
        launch("category_exclude_list" to "3")
        compose.onNodeWithText("Nature").assertExists()
        compose.onNodeWithText("Space").assertDoesNotExist()
    }

    @Test
    fun backOpensTheExitDialogInEachStyleAndExitFinishes() {
        for (style in listOf("DIALOG", "NATIVE_AD", "BOTTOM_SHEET")) {
            // Each style gets its own launch, so one finished activity does not affect the next.
            val scenario = launch("app_exit_style" to style)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText("Exit").performClick()
            scenario.onActivity { assertTrue(style, it.isFinishing) }
        }
    }

    @Test
    fun theBannerIsHiddenWhileItsSlotIsCooling() {
        // Ten fresh loads put the banner slot in cooling.
        val scenario = launch(loads = 10)
        compose.onNodeWithText("Abstract").assertExists()
        // An absence cannot be waited for, so the test waits for idle before checking.
        compose.waitForIdle()
        assertTrue(!scenario.banner())
    }
}
