/*
 * Checks that the remote shader and category exclusion lists filter the catalogue. allShaders,
 * findCategory and shadersOf are called after each remote value is set, so every assertion sees
 * the lists as set just before it.
 */
package repository

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogueTest {
    @Test
    fun remoteExclusionListsDropShadersAndCategoriesButABadEntryDropsNothing() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setForTest("shader_exclude_list", "10101,10102")
        config.setForTest("category_exclude_list", "2")
        // With 10101 and 10102 excluded the catalogue holds 66 shaders.
        assertEquals(66, allShaders().size)
        // Category 1 loses 10101 and 10102 and keeps the rest in order, 10103 to 10106.
        assertEquals(listOf(10103, 10104, 10105, 10106), shadersOf(findCategory(1)!!.items).map { it.id })
        // An excluded category is not found at all.
        assertEquals(null, findCategory(2))
        config.setForTest("shader_exclude_list", "10101, 10102")
        // With a space after the comma nothing is dropped, so the count is two higher at 68.
        assertEquals(68, allShaders().size)
        config.setForTest("shader_exclude_list", "")
        config.setForTest("category_exclude_list", "")
        // Empty lists exclude nothing, so category 2 is found again, with items.
        assertFalse(findCategory(2)!!.items.isEmpty())
    }
}
