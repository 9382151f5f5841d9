/*
 * On a click, opens the profile activity at the consumption wizard step. It starts
 * SyviVoProfileActivity with the held fragment's context and does not use the clicked view.
 */
package app.selvovo

import android.view.View
import de.zalnolor.incontrol.application.syvivo.CommonContract
import de.zalnolor.incontrol.application.syvivo.profile.activity.SyviVoProfileActivity
import de.zalnolor.incontrol.application.syvivo.profile.fragment.SyviVoProfileFragment

class ConsumptionClickListener(@JvmField val fragment: SyviVoProfileFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        SyviVoProfileActivity.start(
            fragment.context,
            CommonContract.WizardStep.CONSUMPTION
        )
    }
}
