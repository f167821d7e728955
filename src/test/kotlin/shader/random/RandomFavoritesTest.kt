/*
 * Checks the random shader screen against the favourites kept in the app DataStore: favouriting a
 * random shader, finding it on the Favorites screen and removing it there, tapping the preview,
 * and favouriting the same shader twice. setUp points ApplicationHolder at the test activity's
 * application, sets the analytics instance and removes the favourites key, so every test starts
 * with no favourites. The screens' view models are fetched through ViewModelProvider on the
 * activity to read their uiState.
 */
package shader.random

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsHolder
import app.core.ApplicationHolder
import app.shader.favorites.FavoritesScreen
import app.shader.favorites.ShaderFavoritesViewModel
import app.shader.favorites.favoritesKey
import app.datastore.dataStore
import androidx.datastore.preferences.core.edit
import com.evrovex.livewallpaper.Screen.waitFor
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RandomFavoritesTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Matches nodes whose role is Button; the tests pick them by index, so their order on screen
     * matters.
     */
    private val buttons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    @Before
    fun setUp() {
        // Set before any screen is composed, so code reading the holder gets this activity's
        // application.
        ApplicationHolder.application = rule.activity.application
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(rule.activity)
        // Removes only the favourites key and leaves every other entry in the shared store.
        runBlocking { rule.activity.dataStore.edit { it.remove(favoritesKey) } }
    }

    /** The view models save on the main looper once the DataStore answers. */
    private fun settle(until: () -> Boolean) = waitFor { rule.waitForIdle(); until() }

    @Test
    fun aRandomFavouriteShowsInFavoritesAndUnfavouringEmptiesThem() {
        // Compose state, so setting it recomposes the content from the random screen to Favorites.
        var favorites by mutableStateOf(false)
        // The second lambda of ShaderRandomScreen switches to Favorites; the first is the
        // preview-open callback, unused in this test.
        rule.setContent { if (favorites) FavoritesScreen {} else ShaderRandomScreen({}) { favorites = true } }
        // The second button on the random screen favourites the shader it shows.
        rule.onAllNodes(buttons)[1].performClick()
        // The favourites heart appears in the top bar (the last button) and leads to Favorites.
        settle { rule.onAllNodes(buttons).fetchSemanticsNodes().size == 3 }
        // Keeps the shader shown when it was favourited, to compare with the Favorites list later.
        val shown = ViewModelProvider(rule.activity)[ShaderRandomViewModel::class.java].uiState.value.shader
        // The third button switches the content to Favorites through the callback.
        rule.onAllNodes(buttons)[2].performClick()
        settle { favorites }
        // Fetched after the switch, to read the Favorites screen's list.
        val vm = ViewModelProvider(rule.activity)[ShaderFavoritesViewModel::class.java]
        settle { vm.uiState.value.shaderList.isNotEmpty() }
        // Favorites must hold exactly the one shader that was favourited.
        assertEquals(listOf(shown.id), vm.uiState.value.shaderList.map { it.id })
        // On Favorites the second button removes the favourite, after which the list must be
        // empty.
        rule.onAllNodes(buttons)[1].performClick()
        settle { vm.uiState.value.shaderList.isEmpty() }
    }

    @Test
    fun aTapOnThePreviewOpensThatShadersDetail() {
        // Stays null until the preview callback runs.
        var opened: Int? = null
        rule.setContent { ShaderRandomScreen({ opened = it }) {} }
        // The preview is the one clickable without a role.
        rule.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)).performClick()
        settle { opened != null }
        // The opened id must be that of the random view model's current shader.
        assertEquals(ViewModelProvider(rule.activity)[ShaderRandomViewModel::class.java].uiState.value.shader.id, opened)
    }

    @Test
    fun favouritingTwiceStoresTheIdOnce() {
        // Built directly rather than through the provider, so no screen is involved.
        val vm = ShaderRandomViewModel()
        val shader = vm.uiState.value.shader
        runBlocking {
            // Called twice in a row for the same shader; the second call runs only after the first
            // has finished.
            favoriteCoroutine(vm, shader)
            favoriteCoroutine(vm, shader)
            // The stored value must be the single id as text, so the second call added no repeat.
            assertEquals(shader.id.toString(), rule.activity.dataStore.data.first()[favoritesKey])
        }
    }
}
