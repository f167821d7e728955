/*
 * Parcelable pair of color ints for a button's background and its text.
 */
package buttoncolor

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ButtonColorHolder(
    val backgroundColor: Int,
    val textColor: Int
) : Parcelable
