package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A home-screen category: its picture, its name and the ids of the shaders it holds. */
data class Category(
    val id: Int,
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    val items: List<Int>
) {
    /** The category id that the listing route takes. */
    val index: Int get() = id
}
