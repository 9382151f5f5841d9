/*
 * Shows the DSC help screen. The view is inflated with a fixed info text, and the injected
 * presenter is resumed on each onResume. The help button is made visible only by openLinkout,
 * which stores the URI and opens it in a view intent on click.
 */
package de.zalnolor.incontrol.featureapphelpcontact.dsc

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.FragmentDscHelpBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.helpers.Util
import app.dsc.help.DscLinkoutView
import app.dsc.help.Resumable
import java.util.function.Consumer
import javax.inject.Inject
import app.contracts.ClickUtils

class DscHelpFragment : Fragment(), DscLinkoutView {

    @Inject
    lateinit var presenter: Resumable

    private lateinit var binding: FragmentDscHelpBinding

    private var helpUri: Uri? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is set before any later lifecycle
        // step uses it.
        app.strings.AppPreconditions.injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDscHelpBinding.inflate(inflater)
        binding.infoBox.setText(getString(R.string.info_box_help_dsc))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * binding is lateinit, so a call before onCreateView throws. helpUri is read at click time, so
     * a later call changes the target, and a null URI leaves a visible button whose click does
     * nothing.
     */
    override fun openLinkout(uri: Uri?) {
        helpUri = uri
        ClickUtils.setOnClickAction(binding.helpButton, Consumer {
            helpUri?.let {
                startActivity(Util.createViewIntent(it))
            }
        })
        binding.helpButton.setVisibility(View.VISIBLE)
    }
}
