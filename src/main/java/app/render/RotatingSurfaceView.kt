/*
 * Sets up a GLSurfaceView whose renderer clears to opaque black and draws one triangle, turning it
 * about the z axis. The renderer is attached in init, and the viewport follows every surface size
 * change. The vertices live in a direct float buffer that is read from position 0.
 */
package app.render

import android.content.Context
import android.opengl.GLSurfaceView
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** The sample wallpaper's GL view: a triangle turning about the screen centre. */
open class RotatingSurfaceView(context: Context) : GLSurfaceView(context) {
    init {
        setRenderer(RotatingRenderer())
    }

    fun detachView() {
        onDetachedFromWindow()
    }

    private class RotatingRenderer : Renderer {
        private var angle = 0f
        /**
         * Six floats of four bytes each, in native order, as glVertexPointer reads them.
         */
        private val triangle = ByteBuffer.allocateDirect(6 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .apply { put(floatArrayOf(0f, 0.5f, -0.5f, -0.5f, 0.5f, -0.5f)).position(0) }

        override fun onSurfaceCreated(gl: GL10, config: EGLConfig?) {
            gl.glClearColor(0f, 0f, 0f, 1f)
        }

        override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
            gl.glViewport(0, 0, width, height)
        }

        override fun onDrawFrame(gl: GL10) {
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT)
            gl.glLoadIdentity()
            // Rotation is one degree per drawn frame, so the speed follows the frame rate.
            gl.glRotatef(angle++, 0f, 0f, 1f)
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY)
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, triangle)
            gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 3)
        }
    }
}
