package gl

import android.content.Context
import android.opengl.GLSurfaceView
import android.view.SurfaceHolder
import shader.ShaderRenderer

/** A GLSurfaceView that draws into the holder [getSurfaceViewHolder] gives (a wallpaper engine's). */
open class ShaderGlSurfaceView(context: Context) : GLSurfaceView(context) {

    /** Null only while GLSurfaceView's constructor runs, before a subclass has its holder. */
    open fun getSurfaceViewHolder(): SurfaceHolder? = super.getHolder()

    /**
     * GLSurfaceView adds its callback through getHolder() in its own constructor, when a subclass
     * holder can still be null.
     */
    override fun getHolder(): SurfaceHolder = getSurfaceViewHolder() ?: super.getHolder()

    fun setShaderRenderer(renderer: ShaderRenderer) {
        setRenderer(renderer)
        // Registers again on the holder getHolder() returns now, since the constructor could only
        // reach the fallback holder.
        holder.addCallback(this)
    }

    fun detachView() {
        onDetachedFromWindow()
    }
}
