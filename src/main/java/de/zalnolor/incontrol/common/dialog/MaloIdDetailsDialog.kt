/*
 * Dialog view that inflates its details layout during setup and closes itself when the close
 * button is tapped.
 */
package de.zalnolor.incontrol.common.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import databinding.DialogMaloIdDetailsBinding
import app.ui.setDebounceClickListener

class MaloIdDetailsDialog(context: Context) : DialogDefaultView(context, null, 0, 0) {

    override fun setup(parent: Activity, bundle: Bundle) {
        super.setup(parent, bundle)

        // Attaches to this view, so the layout becomes the dialog's content.
        val binding = DialogMaloIdDetailsBinding.inflate(LayoutInflater.from(context), this, true)

        binding.ibClose.setDebounceClickListener { close2() }
    }
}
