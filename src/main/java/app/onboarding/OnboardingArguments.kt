/*
 * Parcelable argument holder for one action; Parcelize generates the parcel code, and DEFAULT
 * applies when the action is omitted.
 */
package app.onboarding

import android.os.Parcelable
import de.zalnolor.incontrol.application.onboarding.OnboardingFragmentAction
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OnboardingArguments(
    val action: OnboardingFragmentAction = OnboardingFragmentAction.DEFAULT
) : Parcelable
