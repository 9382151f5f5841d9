/*
 * Dialog explaining MEK with a learn-more link and a close button. setup inflates the layout, asks
 * the UrlGenerator for the explanation URL once, and passes it with the parent activity to a
 * listener that opens that URL.
 */
package de.zalnolor.incontrol.common.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import databinding.DialogMekExplanationKwhappBinding
import de.zalnolor.incontrol.helpers.Util
import app.links.UrlGenerator
import app.ui.setDebounceClickListener

class MekExplanationDialogKwhapp(
    context: Context,
    private val urlGenerator: UrlGenerator
) : DialogDefaultView(context, null, 0, 0) {

    lateinit var binding: DialogMekExplanationKwhappBinding

    override fun setup(parent: Activity, bundle: Bundle) {
        super.setup(parent, bundle)
        binding = DialogMekExplanationKwhappBinding.inflate(LayoutInflater.from(context), this, true)

        // The URL is fetched once at setup, not on each click.
        binding.learnMore.setDebounceClickListener(
            UrlClickListener(
                urlGenerator.mekExplanationUrl(), parent)
        )
        binding.closeButton.setDebounceClickListener{ close2() }
    }

    private class UrlClickListener(private val url: String, private val activity: Activity) : View.OnClickListener {

        override fun onClick(view: View) {
            // Started from the parent activity rather than from the dialog's context.
            val openLink = Util.createViewIntentForUrl(url)
            activity.startActivity(openLink)
        }
    }
}
