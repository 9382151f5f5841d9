/*
 * Parcelable argument holding an optional customer number; @Parcelize generates the parceling.
 */
package app.navigation5

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SwitchContractArguments(val customerNumber: Long? = null) : Parcelable
