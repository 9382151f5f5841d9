/*
 * Parcelable arguments pairing a DalmeZoState with an isClearingError flag; @Parcelize needs
 * DalmeZoState to be parcelable too.
 */
package provider

import android.os.Parcelable
import de.zalnolor.repository_contract.user_data.DalmeZoState
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreviousProviderFragmentArguments(val dalmeZoState: DalmeZoState, val isClearingError: Boolean) : Parcelable
