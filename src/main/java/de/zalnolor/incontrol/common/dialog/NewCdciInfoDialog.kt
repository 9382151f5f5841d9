/*
 * Info dialog that inflates its layout during setup and closes when the OK button is tapped.
 */
package de.zalnolor.incontrol.common.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import databinding.DialogNewCdciInfoBinding
import app.ui.setDebounceClickListener

class NewCdciInfoDialog(context: Context) : DialogDefaultView(context, null, 0, 0) {

    override fun setup(parent: Activity, bundle: Bundle) {
        super.setup(parent, bundle)
        val binding = DialogNewCdciInfoBinding.inflate(LayoutInflater.from(context), this, true)

        // Closes through the base class's close2, as the other single-button dialogs do.
        binding.btnOkDismiss.setDebounceClickListener {
            close2()
        }
    }
}
