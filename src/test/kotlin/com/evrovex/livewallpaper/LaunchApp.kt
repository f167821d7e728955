/*
 * Runs the app, or its wallpaper engine, under Robolectric with native graphics and prints what
 * appears. launch follows the chain of activity starts from the launcher intent, settling each
 * window before taking the next started intent, then prints the last window's texts and saves a
 * drawing of it as a PNG. wallpaper instead builds the live wallpaper service, drives an engine
 * through its surface callbacks in the order a host calls them, and prints the shader it took from
 * the store.
 */
package com.evrovex.livewallpaper

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.view.SurfaceView
import androidx.test.core.app.ApplicationProvider
import com.evrovex.livewallpaper.Screen.settle
import com.evrovex.livewallpaper.Screen.start
import com.evrovex.livewallpaper.service.LiveWallpaperService
import com.evrovex.livewallpaper.Screen.texts
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import prefs.ShaderPreferences

/**
 * Starts the app as a phone's launcher does (README): `mvn -B test -Dtest=LaunchApp`, or with
 * `-Dlaunch=wallpaper` the live wallpaper service. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun launch() {
        // Any other value of the launch property, or none, runs the activity chain.
        if (System.getProperty("launch") == "wallpaper") return wallpaper()
        // Starts from the launcher intent the package manager reports for this package.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // Each activity the app starts is started in turn, as the system would.
        while (intent != null) {
            println("start ${intent.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // The intent is passed on, so each new activity sees the extras the previous one put
            // into it.
            activity = start(type, intent)
            // Waits until the visible texts stop changing, so any start the screen makes by then
            // has been recorded.
            settle { texts(activity.window.decorView) }
            // nextStartedActivity removes the intent it returns, so each start is handled once;
            // null ends the loop.
            intent = shadowOf(app).nextStartedActivity
        }
        println("on screen: ${texts(activity!!.window.decorView)}")
        val view = activity.window.decorView
        // The bitmap takes the decor view's laid-out size; native graphics mode, set on the class,
        // is what lets draw put real pixels into it.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/launch.png")
        // PNG is lossless, so the quality argument of 100 has no effect; the path is relative to
        // the working directory.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${png.absolutePath}")
    }

    private fun wallpaper() {
        // -Dshader=<id> stores that shader first, as "set as wallpaper" does; otherwise the store holds what it holds.
        System.getProperty("shader")?.let { runBlocking { ShaderPreferences(app).saveShaderId(it.toInt()) } }
        // create runs the service's onCreate before an engine is asked for.
        val service = Robolectric.buildService(LiveWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine() as LiveWallpaperService.WallpaperEngine
        val holder = SurfaceView(app).holder
        // Create, surface created, sized to 720 by 1280, then visible: the calls follow the order
        // a host makes them.
        engine.onCreate(holder)
        engine.onSurfaceCreated(holder)
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 720, 1280)
        engine.onVisibilityChanged(true)
        // Waits until the engine's selected shader has read the same for 40 polls in a row, giving
        // the store read time to land.
        settle { engine.selectedShader.toString() }
        // Null when the store held no id; otherwise the id and the shader's raw resource entry
        // name are printed.
        val shader = engine.selectedShader
        println("wallpaper engine ${engine.javaClass.name} shown; shader from the store: " +
            (shader?.let { "${it.id}, res/raw/${app.resources.getResourceEntryName(it.path)}" } ?: "none chosen yet"))
    }
}
