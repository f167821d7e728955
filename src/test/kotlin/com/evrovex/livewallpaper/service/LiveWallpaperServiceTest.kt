/*
 * Checks the live wallpaper engine against the shader DataStore and its GL thread, plus the sample
 * wallpaper service and its settings activity. engine() sets the device's required GL ES version
 * in the activity manager, then creates the service's engine and makes it visible. Tests change
 * the stored id through ShaderPreferences, poll the engine's selectedShader, and read the
 * renderer's private source by reflection to see which raw shader text it was given. Changes that
 * must come are awaited with Screen.waitFor; changes that must not come get a fixed two-second
 * idle loop.
 */
package com.evrovex.livewallpaper.service

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evrovex.livewallpaper.R
import com.evrovex.livewallpaper.Screen.waitFor
import com.evrovex.livewallpaper.sample.activity.MyWallpaperSettingsActivity
import com.evrovex.livewallpaper.sample.service.MyWallpaperService
import com.android.internal.view.BaseSurfaceHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import prefs.ShaderPreferences
import shader.ShaderRenderer
import storage.shaderDataStore
import androidx.datastore.preferences.core.edit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveWallpaperServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun engine(): LiveWallpaperService.WallpaperEngine {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Set before setupService, so the configuration is in place when the service is created.
        shadowOf(am).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val engine = Robolectric.setupService(LiveWallpaperService::class.java).onCreateEngine()
            as LiveWallpaperService.WallpaperEngine
        // The engine's own surface holder is passed back to it, and onCreate comes before the
        // engine is made visible.
        engine.onCreate(engine.surfaceHolder)
        engine.onVisibilityChanged(true)
        return engine
    }

    /**
     * renderer is private, so it is read by reflection; source stays null while no shader is
     * loaded, as the hidden-wait test asserts.
     */
    private fun source(engine: LiveWallpaperService.WallpaperEngine) =
        (engine.javaClass.getDeclaredField("renderer").apply { isAccessible = true }.get(engine) as ShaderRenderer).source

    /** Runs the main looper for two seconds, for a change that must not come. */
    private fun settle() = repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * runBlocking returns only after the id has been written.
     */
    private fun save(id: Int) = runBlocking { ShaderPreferences(app).saveShaderId(id) }

    @Test
    fun drawsTheSavedShaderAndFollowsANewOne() {
        save(10203)
        val engine = engine()
        // The engine picks the id up on its own schedule, so the test polls for it.
        waitFor { engine.selectedShader?.id == 10203 }
        // The renderer must hold exactly the text of the raw resource for 10203.
        assertEquals(app.resources.openRawResource(R.raw.nature_10203).reader().readText(), source(engine))
        // Saving a new id while the engine runs must switch the shader without recreating the
        // engine.
        save(10301)
        waitFor { engine.selectedShader?.id == 10301 }
        assertEquals(app.resources.openRawResource(R.raw.space_10301).reader().readText(), source(engine))
        // Ends the engine this test created.
        engine.onDestroy()
    }

    @Test
    fun waitsWhileHiddenAndWhileNoShaderIsChosen() {
        // Clears the store so no shader is chosen when the engine starts.
        runBlocking { app.shaderDataStore.edit { it.clear() } }
        val engine = engine()
        // The fixed two-second idle gives a change time to appear, so the null checks below mean
        // nothing was loaded, not merely nothing yet.
        settle()
        assertNull(engine.selectedShader)
        assertNull(source(engine))
        // A save made while hidden must not be picked up until the engine is visible again.
        engine.onVisibilityChanged(false)
        save(10101)
        settle()
        assertNull(engine.selectedShader)
        engine.onVisibilityChanged(true)
        // Becoming visible again must load 10101 from the store.
        waitFor { engine.selectedShader != null }
        assertEquals(10101, engine.selectedShader?.id)
        engine.onDestroy()
    }

    @Test
    fun closingAPreviewStopsItsGlThread() {
        val engine = engine()
        // The system marks a preview through the connection it binds; the host binds none, so the test sets that flag.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // Creates the wrapper without calling any constructor; only its mIsPreview field is then
        // set.
        val connection = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper"))
        connection.javaClass.getDeclaredField("mIsPreview").apply { isAccessible = true }.setBoolean(connection, true)
        // Installs the wrapper as the engine's mIWallpaperEngine, the connection through which the
        // engine reports whether it is a preview.
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", connection)
        // Takes the GL thread out of the engine's glSurfaceView so its life can be checked
        // directly.
        val glThread = ReflectionHelpers.getField<Thread>(ReflectionHelpers.getField<Any>(engine, "glSurfaceView"), "mGLThread")
        assertTrue(glThread.isAlive)
        // For a preview, destroying the surface must end the GL thread before the call returns,
        // since isAlive is checked at once.
        engine.onSurfaceDestroyed(engine.surfaceHolder)
        assertFalse(glThread.isAlive)
    }

    @Test
    fun sampleWallpaperHearsOfItsSurfaceWhileHidden() {
        // The sample engine is created, shown and then hidden, as a host would do.
        val engine = Robolectric.setupService(MyWallpaperService::class.java).onCreateEngine()
        engine.onCreate(engine.surfaceHolder)
        engine.onVisibilityChanged(true)
        engine.onVisibilityChanged(false)
        // Reads the holder's callback list to show that the sample's GL view is still registered
        // after the engine is hidden.
        val callbacks = (engine.surfaceHolder as BaseSurfaceHolder).mCallbacks
        assertTrue(callbacks.any { it is MyWallpaperService.MyWallpaperEngine.MyWallpaperGlView })
        engine.onDestroy()
    }

    @Test
    fun sampleSettingsShowTheirLayout() {
        // setup runs the activity through create, start, resume and visible, so the layout is
        // inflated before findViewById.
        val activity = Robolectric.buildActivity(MyWallpaperSettingsActivity::class.java).setup().get()
        // The title view must show the app_name string.
        assertEquals(app.getString(R.string.app_name), activity.findViewById<TextView>(R.id.settings_title)!!.text)
    }
}
