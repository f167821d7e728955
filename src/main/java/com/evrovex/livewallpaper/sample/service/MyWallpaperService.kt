package com.evrovex.livewallpaper.sample.service

import android.content.Context
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import app.render.RotatingSurfaceView

class MyWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = MyWallpaperEngine()

    inner class MyWallpaperEngine : Engine() {

        private lateinit var glSurfaceView: MyWallpaperGlView

        override fun onCreate(holder: SurfaceHolder) {
            super.onCreate(holder)
            // The application context is used so the view does not hold a reference to the
            // engine's service instance.
            this.glSurfaceView = MyWallpaperGlView(this@MyWallpaperService.applicationContext)
        }

        override fun onDestroy() {
            super.onDestroy()
            // This releases the GL view when the engine goes away. onVisibilityChanged is not
            // relied on to have paused it first.
            this.glSurfaceView.detachView()
        }

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            this.glSurfaceView.onTouchEvent(event)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                this.glSurfaceView.onResume()
                // The GL view stays registered for surface callbacks while hidden, so a surface
                // destroyed or recreated meanwhile reaches it; hiding only pauses rendering.
                surfaceHolder.addCallback(this.glSurfaceView)
            } else {
                this.glSurfaceView.onPause()
            }
        }

        // Renders into the wallpaper engine's surface instead of its own
        inner class MyWallpaperGlView(context: Context) : RotatingSurfaceView(context) {
            override fun getHolder(): SurfaceHolder = this@MyWallpaperEngine.surfaceHolder
        }
    }
}
