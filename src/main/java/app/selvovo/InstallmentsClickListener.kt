/*
 * On a click, opens the profile activity at the installments wizard step. It passes the held
 * fragment's context to SyviVoProfileActivity.start and ignores the clicked view.
 */
package app.selvovo

import android.view.View
import de.zalnolor.incontrol.application.syvivo.CommonContract
import de.zalnolor.incontrol.application.syvivo.profile.activity.SyviVoProfileActivity
import de.zalnolor.incontrol.application.syvivo.profile.fragment.SyviVoProfileFragment

class InstallmentsClickListener(@JvmField val fragment: SyviVoProfileFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        SyviVoProfileActivity.start(fragment.context, CommonContract.WizardStep.INSTALLMENTS)
    }
}
