/*
 * An empty Parcelable that ProviderSetupViewModel.initialize casts its arguments to.
 */
package onboarding

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Confirmation : Parcelable {

}
