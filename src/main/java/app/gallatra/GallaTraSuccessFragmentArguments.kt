package app.gallatra

import android.os.Parcelable
import de.zalnolor.incontrol.application.entry.contractmigrationsuccess.GallaTraSuccessLayout
import kotlinx.android.parcel.Parcelize

/**
 * Consumed by GallaTraSuccessViewModel.initialize, which casts to this type and picks all
 * texts by layout.
 */
@Parcelize
data class GallaTraSuccessFragmentArguments(val layout: GallaTraSuccessLayout) : Parcelable
