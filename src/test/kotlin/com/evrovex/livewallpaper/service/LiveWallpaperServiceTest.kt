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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
        shadowOf(am).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val engine = Robolectric.setupService(LiveWallpaperService::class.java).onCreateEngine()
            as LiveWallpaperService.WallpaperEngine
        engine.onCreate(engine.surfaceHolder)
        engine.onVisibilityChanged(true)
        return engine
    }

    private fun source(engine: LiveWallpaperService.WallpaperEngine) =
        (engine.javaClass.getDeclaredField("renderer").apply { isAccessible = true }.get(engine) as ShaderRenderer).source

    /** Runs the main looper for two seconds, for a change that must not come. */
    private fun settle() = repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun save(id: Int) = runBlocking { ShaderPreferences(app).saveShaderId(id) }

    @Test
    fun drawsTheSavedShaderAndFollowsANewOne() {
        save(10203)
        val engine = engine()
        waitFor { engine.selectedShader?.id == 10203 }
        assertEquals(app.resources.openRawResource(R.raw.nature_10203).reader().readText(), source(engine))
        save(10301)
        waitFor { engine.selectedShader?.id == 10301 }
        assertEquals(app.resources.openRawResource(R.raw.space_10301).reader().readText(), source(engine))
        engine.onDestroy()
    }

    @Test
    fun waitsWhileHiddenAndWhileNoShaderIsChosen() {
        runBlocking { app.shaderDataStore.edit { it.clear() } }
        val engine = engine()
        settle()
        assertNull(engine.selectedShader)
        assertNull(source(engine))
        engine.onVisibilityChanged(false)
        save(10101)
        settle()
        assertNull(engine.selectedShader)
        engine.onVisibilityChanged(true)
        waitFor { engine.selectedShader != null }
        assertEquals(10101, engine.selectedShader?.id)
        engine.onDestroy()
    }

    @Test
    fun sampleSettingsShowTheirLayout() {
        val activity = Robolectric.buildActivity(MyWallpaperSettingsActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.app_name), activity.findViewById<TextView>(R.id.settings_title)!!.text)
    }
}
