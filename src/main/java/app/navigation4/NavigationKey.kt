package app.navigation4

import android.os.Parcelable

/**
 * A screen of the entry flow's backstack. Keys are parcelled with the backstack's saved state.
 */
interface NavigationKey : Parcelable
