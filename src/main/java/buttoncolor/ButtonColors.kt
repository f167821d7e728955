/*
 * Holds two values that c1.a_2 builds from the plain and rotated preview lambdas.
 */
package buttoncolor

internal object ButtonColors {
    val previewPlainColors = c1.a_2(-703773555, ButtonPlainPreview, false)
    val previewRotatedColors = c1.a_2(-1823057788, ButtonRotatedPreview, false)
}
