/*
 * Runs a live wallpaper whose engines draw the shader chosen in a data store through a GL view
 * that renders into the wallpaper surface. Each engine drives its own lifecycle registry from
 * wallpaper callbacks. While that lifecycle is at least started, a coroutine collects the stored
 * shader index, looks up the matching item and hands its source to the renderer. Teardown pauses
 * the GL view, detaches it and drops the renderer and the storage context.
 */
package com.evrovex.livewallpaper.service

import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.WallpaperColors
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.input2.ShaderJsonHelper
import android.graphics.Color
import app.common.AppUtils
import storage.ShaderIndexFlow
import storage.ShaderStorage
import storage.shaderDataStore
import model.ShaderItem
import kotlinx.coroutines.launch
import gl.ShaderColors
import gl.ShaderGlSurfaceView
import shader.ShaderRenderer
import java.io.PrintStream
import kotlin.reflect.KClass

class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = WallpaperEngine()

    inner class WallpaperEngine : Engine(), LifecycleOwner {
        override val lifecycle: Lifecycle
            get() = lifecycleRegistry

        private var renderer: ShaderRenderer? = null
        private var contextHolder: ShaderStorage? = null

        // An index with no matching item sets this back to null, so applyShader does nothing and
        // the renderer keeps its last shader.
        var selectedShader: ShaderItem? = null
        private var glSurfaceView: LiveWallpaperGlSurface? = null
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 is 2.0 and a 3.1
        // device, reporting 0x30001, passes. A missing ActivityManager or configuration counts as
        // unsupported, and then no GL view or renderer is ever created.
        private val supportsGles2: Boolean = run {
            val activityManager = this@LiveWallpaperService
                    .applicationContext
                    .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val deviceConfigurationInfo = activityManager?.deviceConfigurationInfo
            (deviceConfigurationInfo != null && deviceConfigurationInfo.reqGlEsVersion >= 0x20000)
        }
        private val lifecycleRegistry = LifecycleRegistry(this)

        override fun onCreate(holder: SurfaceHolder) {
            super.onCreate(holder)
            System.out.threadInfo(LiveWallpaperService::class)
            contextHolder = ShaderStorage(this@LiveWallpaperService.applicationContext)

            lifecycle.coroutineScope.launch {
                // ON_STOP cancels this block and ON_RESUME relaunches it, so each return to
                // visibility starts a fresh collection of the index flow.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    val storage = contextHolder
                    if (storage != null) {
                        val context = storage.context
                        // From API N the store is read through device-protected storage, which is
                        // readable before the user unlocks. A null context skips collection
                        // entirely.
                        val storageContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            context?.createDeviceProtectedStorageContext() else context
                        storageContext?.shaderDataStore?.data?.let { ShaderIndexFlow(it, storage) }
                            ?.collect { index ->
                                selectedShader = ShaderJsonHelper.getShaderItems()
                                    .find { it.index == index }
                                // The view normally exists already, because the setupGlSurface
                                // call below runs before the posted ON_START lets this block
                                // start. Without GLES 2 support, this call does nothing on every
                                // index.
                                if (glSurfaceView == null) {
                                    System.out.threadInfo(LiveWallpaperService::class)
                                    setupGlSurface(surfaceHolder)
                                }
                                applyShader()
                            }
                    }
                }
            }

            setupGlSurface(holder)
            // Posting means the registry reaches STARTED, and collection begins, only after
            // onCreate has returned.
            Handler(Looper.getMainLooper()).post {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }
        }

        private fun setupGlSurface(surfaceHolder: SurfaceHolder) {
            if (supportsGles2) {
                glSurfaceView =
                    LiveWallpaperGlSurface(surfaceHolder, this@LiveWallpaperService.applicationContext)
                glSurfaceView?.setEGLContextClientVersion(2)
                glSurfaceView?.setPreserveEGLContextOnPause(true)
                renderer = ShaderRenderer()
                // Applying the shader before attaching the renderer means an already selected
                // shader is loaded before the view renders.
                applyShader()
                glSurfaceView?.setShaderRenderer(renderer!!)
            }
        }

        fun applyShader() {
            // Before the first matching index arrives, or without GLES 2, this returns without
            // loading any source.
            if (selectedShader != null && renderer != null) {
                renderer!!.setShader(
                    AppUtils.loadShaderSource(
                        selectedShader!!.path,
                        this@LiveWallpaperService.applicationContext
                    ),
                    selectedShader!!.id,
                    "LiveWallpaper " + selectedShader!!.title
                )
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            System.out.threadInfo(LiveWallpaperService::class)
            // Only a preview engine tears down here, and it also stops the service. ON_DESTROY
            // cancels the lifecycle scope, and with it the collector.
            if (isPreview) {
                stopSelf()
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                // anyway stop gl thread
                glSurfaceView?.onPause()
                glSurfaceView?.detachView()
                glSurfaceView = null
                renderer = null
                contextHolder?.context = null
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            System.out.threadInfo(LiveWallpaperService::class)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            // anyway stop gl thread
            glSurfaceView?.onPause()
            // The earlier pause stops the GL thread. The nulled fields then leave applyShader with
            // no renderer.
            glSurfaceView?.detachView()
            glSurfaceView = null
            renderer = null
            contextHolder?.context = null
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            System.out.threadInfo(LiveWallpaperService::class)
            // ON_STOP drops the registry back to CREATED, which suspends index collection while
            // the wallpaper is hidden.
            lifecycleRegistry.handleLifecycleEvent(
                if (visible)
                    Lifecycle.Event.ON_RESUME
                else
                    Lifecycle.Event.ON_STOP
            )
            // pause gl thread if not visible if present
            if (visible) glSurfaceView?.onResume()
            else glSurfaceView?.onPause()
        }

        @TargetApi(Build.VERSION_CODES.O_MR1)
        override fun onComputeColors(): WallpaperColors {
            val surfaceBgColor = Color.BLACK
            return ShaderColors.create(surfaceBgColor, surfaceBgColor, surfaceBgColor)
        }
    }

    /*
   *****************************************************************
   *                     LiveWallpaperGlSurface
   *****************************************************************
  */

    class LiveWallpaperGlSurface(
        private val holder: SurfaceHolder,
        context: Context
    ) : ShaderGlSurfaceView(context) {

        init {
            id = generateViewId()
        }

        /**
         * Hands the engine's holder to the base view, so drawing goes to the wallpaper surface.
         */
        override fun getSurfaceViewHolder(): SurfaceHolder = holder
    }
}

/** Prints which thread a wallpaper callback runs on. */
fun PrintStream.threadInfo(owner: KClass<*>) = println("${owner.simpleName}: ${Thread.currentThread().name}")
