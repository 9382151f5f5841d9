/*
 * Shows a welcome screen whose title is a string template filled with the contract type name from
 * the launching intent, and whose action button is handled by a WelcomeScreenClickListener built
 * with this activity. The activity also provides the injected dispatching injector. Only on first
 * creation, after the layout is set, it resolves the tracking settings and calls openLogout on
 * appDialogActions when the state is ConsentLayerRequired.
 */
package de.zalnolor.incontrol.application.basicemptyscreens

import app.account.TrackingSettingsResolver
import app.account.TrackingSettingsResolver.TrackingConsentState
import android.os.Bundle
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.ActivityWelcomeScreenBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.common.CommonActivity
import de.zalnolor.incontrol.data.local.SharedPreference
import app.emptyscreen.WelcomeScreenClickListener
import app.injection.InjectorProvider
import javax.inject.Inject

class WelcomeScreenActivity : CommonActivity(), InjectorProvider {
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    /**
     * Exposed as a plain field for injection and nullable, so readers must allow for null.
     */
    @Inject
    @JvmField
    var sharedPreference: SharedPreference? = null

    @Inject
    lateinit var getKwhappTrackingSettingsUseCase: TrackingSettingsResolver

    lateinit var binding: ActivityWelcomeScreenBinding

    override fun getInjector(): AndroidInjector<Any> =
        activityInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWelcomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra is replaced by an empty string, so the template always gets a non-null
        // argument.
        binding.titleText.text = String.format(
            getString(R.string.welcome_screen_subline_template),
            intent.getStringExtra(EXTRA_CONTRACT_TYPE_NAME) ?: ""
        )

        binding.actionButton.setOnClickListener(WelcomeScreenClickListener(this))

        val trackingSettings = this.getKwhappTrackingSettingsUseCase.resolve()
        // The null check keeps the call from repeating when the activity is recreated from saved
        // state, for example after a rotation.
        if (savedInstanceState == null &&
            trackingSettings is TrackingConsentState.ConsentLayerRequired
        ) {
            this.appDialogActions.openLogout(this)
        }
    }

    companion object {
        const val EXTRA_CONTRACT_TYPE_NAME: String = "contract_type_name"
    }
}
