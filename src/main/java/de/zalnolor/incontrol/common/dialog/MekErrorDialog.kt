/*
 * Error dialog for a failed MEK registration whose retry and close buttons only run
 * caller-supplied callbacks.
 */
package de.zalnolor.incontrol.common.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import databinding.DialogMekRegistrationErrorBinding
import app.ui.setDebounceClickListener

class MekErrorDialog(context: Context) : DialogDefaultView(context, null, 0, 0) {

    /**
     * Both callbacks must be assigned before any tap, or the lateinit access throws.
     */
    lateinit var retryMekRegistrationAction: () -> Unit
    lateinit var closeMekRegistrationDialog: () -> Unit

    lateinit var binding: DialogMekRegistrationErrorBinding

    override fun setup(parent: Activity, bundle: Bundle) {
        super.setup(parent, bundle)

        // Inflated into this view; the field is usable only after setup.
        binding = DialogMekRegistrationErrorBinding.inflate(LayoutInflater.from(context), this, true)

        binding.btnRetry.setDebounceClickListener {
            retryMekRegistrationAction.invoke()
        }

        // Closing is left to the callback, since the dialog never calls close2 itself.
        binding.btnClose.setDebounceClickListener {
            closeMekRegistrationDialog.invoke()
        }
    }
}
