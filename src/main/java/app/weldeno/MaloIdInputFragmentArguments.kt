/*
 * Parcelable arguments for the MaloId input screen; the provider name and the provider id can each
 * be null on its own.
 */
package app.weldeno

import android.os.Parcelable
import de.zalnolor.repository_contract.user_data.DalmeZoState
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaloIdInputFragmentArguments(
    val dalmeZoState: DalmeZoState,
    val providerName: String?,
    val providerId: String?,
    val isClearingErrorCase: Boolean
) : Parcelable
