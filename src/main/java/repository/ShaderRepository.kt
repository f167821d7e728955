package repository

import app.common.AppUtils
import app.input2.ShaderJsonHelper
import model.Category
import model.ShaderItem

/** The shader catalogue, less the Remote Config `shader_exclude_list`. */
fun allShaders(): List<ShaderItem> = ShaderJsonHelper.getShaderItems()

fun shadersOf(ids: List<Int>): List<ShaderItem> = ShaderJsonHelper.filterShaders(ids)

/**
 * Null for an unknown id; the listing screen then draws nothing.
 */
fun findCategory(id: Int): Category? = AppUtils.findCategoryById(id)
