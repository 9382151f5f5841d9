/*
 * Shows the tracking settings screen through data binding. The presenter is injected as an
 * interface, and the code casts it to TrackingSettingsPresenter to reach its view,
 * settingsRepository and currentSettings. It reaches this fragment back through presenter.view, so
 * the presenter must already hold this fragment as its view. In onResume the resolved consent
 * state is stored on the presenter and bound as the view model. onViewCreated wires the change and
 * data-protection click listeners, and onDestroyView detaches the presenter.
 */
package de.zalnolor.incontrol.application.settings.trackingsettings

import app.account.TrackingSettingsResolver.TrackingConsentState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import de.zalnolor.incontrol.android_common.AutoClearedValue
import app.databinding.LinkableScrollBinding as FragmentTrackingSettingsBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.common.BaseFragment
import javax.inject.Inject
import app.tracking.DataProtectionClickListener
import app.tracking.TrackingSettingChangeListener
import app.tracking.TrackingSettingsPresenter
import app.tracking.TrackingSettingsContract as TrackingSettingsPresenterApi
import app.tracking.TrackingSettingsView
import ui.toolbar.ToolbarCallbacks
import app.ui.setDebounceClickListener

class TrackingSettingsFragment : BaseFragment(), TrackingSettingsView {

    /**
     * The back-stack pop is a side effect of this query, and the method always returns true.
     */
    override fun isSwipeEnabled(): Boolean {
        val hostActivity = ((presenter as TrackingSettingsPresenter).view as TrackingSettingsFragment).activity
        hostActivity?.supportFragmentManager?.popBackStack()
        return true
    }

    @Inject
    lateinit var presenter: TrackingSettingsPresenterApi

    /**
     * The setter is private, so only onCreateView assigns the binding.
     */
    var binding: FragmentTrackingSettingsBinding by AutoClearedValue(this)
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes attachToParent false because the fragment manager adds the returned root itself;
        // executePendingBindings applies the bindings at once, not on the next frame.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tracking_settings, container, false)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        (presenter as TrackingSettingsPresenter).detach()
        super.onDestroyView()
    }

    override fun onPause() {
        // The cast uses as, not as?, so a non-null host that is not ToolbarCallbacks throws; only
        // a null activity is skipped.
        val screen = (presenter as TrackingSettingsPresenter).view as TrackingSettingsFragment
        (screen.activity as ToolbarCallbacks?)?.onNavigationClicked()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val trackingPresenter = presenter as TrackingSettingsPresenter
        // Both consent states carry settings, and either one is used unchanged, so the screen
        // shows the stored settings even when the consent layer is still required.
        trackingPresenter.currentSettings = when (val state = trackingPresenter.settingsRepository.resolve()) {
            is TrackingConsentState.ConsentUpToDate -> state.settings
            is TrackingConsentState.ConsentLayerRequired -> state.settings
        }
        val screen = trackingPresenter.view as TrackingSettingsFragment
        (screen.activity as ToolbarCallbacks?)?.onTitleChanged(
            screen.getString(R.string.tracking_settings_screen_title),
            false
        )
        (trackingPresenter.view as TrackingSettingsFragment).binding.setViewModel(trackingPresenter.currentSettings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val trackingPresenter = presenter as TrackingSettingsPresenter
        // The change listener and the click listener both receive the presenter, so toggles and
        // description taps are handled there, not in this fragment.
        val changeListener = TrackingSettingChangeListener(trackingPresenter)
        (trackingPresenter.view as TrackingSettingsFragment).binding.setListener(changeListener)
        (trackingPresenter.view as TrackingSettingsFragment).binding.description.setDebounceClickListener(
            DataProtectionClickListener(trackingPresenter)
        )
    }

    companion object
}
