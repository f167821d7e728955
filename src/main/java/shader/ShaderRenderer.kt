/*
 * Renders a live fragment shader on a GL surface: setShader stores new GLSL source and raises a
 * changed flag from any thread, and onDrawFrame on the GL thread rebuilds the program when that
 * flag is set. Each frame clears the screen, draws a full-screen triangle strip and feeds iTime in
 * seconds since construction and iResolution in pixels. When an onFrame callback is set, the first
 * frame after each rebuild is read back as a bitmap and passed to it on the GL thread.
 */
package shader

import android.graphics.Bitmap
import android.opengl.GLES20
import android.os.SystemClock
import app.common.AppUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** Draws one GLSL fragment shader over a full-screen quad, with its iTime and iResolution uniforms. */
class ShaderRenderer : android.opengl.GLSurfaceView.Renderer {
    @Volatile
    var source: String? = null
        private set
    private var program = 0
    /**
     * Volatile because setShader writes it on the caller's thread while onDrawFrame reads and
     * clears it on the GL thread.
     */
    @Volatile
    private var changed = false
    private var width = 0f
    private var height = 0f
    private val start = SystemClock.elapsedRealtime()
    /** Gets the first frame drawn with each shader, read back from the surface. */
    @Volatile
    var onFrame: ((Bitmap) -> Unit)? = null
    private var frameRead = false
    /**
     * Four corners of two floats each (8 floats of 4 bytes) in strip order bottom-left,
     * bottom-right, top-left, top-right, covering clip space from -1 to 1.
     */
    private val quad = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        .apply { put(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)).position(0) }

    fun setShader(source: String, id: Int, name: String) {
        println("$name: shader $id")
        this.source = source
        changed = true
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // A new surface comes with a new GL context, so the program is rebuilt on the next frame.
        changed = true
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        this.width = width.toFloat()
        this.height = height.toFloat()
    }

    override fun onDrawFrame(gl: GL10?) {
        if (changed) {
            changed = false
            // A null source or a failed shader compile leaves program 0, which the check below
            // turns into a cleared frame.
            program = source?.let { buildProgram(it) } ?: 0
            // Resetting here lets the first frame drawn with the new program be read back.
            frameRead = false
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        if (program == 0) return
        GLES20.glUseProgram(program)
        val position = GLES20.glGetAttribLocation(program, "position")
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad)
        // For example, 2500 ms after construction iTime is 2.5.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "iTime"), (SystemClock.elapsedRealtime() - start) / 1000f)
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "iResolution"), width, height)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        val onFrame = onFrame
        // Reads back once per program and only once onSurfaceChanged has given a size, since a 0
        // by 0 bitmap can't be created.
        if (onFrame != null && !frameRead && width > 0 && height > 0) {
            frameRead = true
            onFrame(readFrame())
        }
    }

    /** The drawn frame as a bitmap (GL's rows run bottom up, so it is upside down). */
    private fun readFrame(): Bitmap {
        // Four bytes per RGBA pixel, so a 1080 by 1920 surface needs 8,294,400 bytes.
        val pixels = ByteBuffer.allocateDirect(width.toInt() * height.toInt() * 4).order(ByteOrder.nativeOrder())
        GLES20.glReadPixels(0, 0, width.toInt(), height.toInt(), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels)
        return Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888).apply { copyPixelsFromBuffer(pixels) }
    }

    private fun buildProgram(fragment: String): Int {
        val vertexShader = AppUtils.compileShader(GLES20.GL_VERTEX_SHADER, VERTEX)
        val fragmentShader = AppUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, fragment)
        // If either shader fails to compile, no program is created and 0 is returned.
        if (vertexShader == 0 || fragmentShader == 0) return 0
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragmentShader)
        GLES20.glLinkProgram(program)
        return program
    }

    companion object {
        private const val VERTEX = "attribute vec2 position;\nvoid main() { gl_Position = vec4(position, 0.0, 1.0); }\n"
    }
}
