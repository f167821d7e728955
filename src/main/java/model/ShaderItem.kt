package model

/**
 * One catalogue shader: its id (inside its category's id range), the GLSL fragment source in
 * res/raw, its Shadertoy link and credits.
 */
data class ShaderItem(
    val id: Int,
    val name: String? = null,
    val author: String? = null,
    val license: String? = null,
    val link: String,
    val raw: Int,
    val tags: MutableList<String> = mutableListOf(),
    /** The entry's revision in the catalogue; every entry is still at its first. */
    val version: Int = 1
) {
    /** The stored shader id that the live wallpaper looks up. */
    val index: Int get() = id
    /**
     * Same value as id, like index and key.
     */
    val shaderId: Int get() = id
    val key: Int get() = id

    /** The raw resource holding the GLSL source. */
    val path: Int get() = raw
    /**
     * A shader without a name is titled by its id, e.g. "42".
     */
    val title: String get() = name ?: id.toString()
}
