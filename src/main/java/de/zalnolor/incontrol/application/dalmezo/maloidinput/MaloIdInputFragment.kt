/*
 * Shows the MaLo ID input screen and turns the view model's DalmeZoEvent values into UI actions:
 * toolbar titles, keyboard hiding, back-stack pops and navigation. The toolbar host is taken from
 * the activity in onViewCreated, so events that touch it do nothing when the activity is not a
 * DalmeZoView.
 */
package de.zalnolor.incontrol.application.dalmezo.maloidinput

import android.os.Bundle
import android.view.View
import app.databinding.MaloIdInputBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.ViewModelFragment
import app.banner.hideKeyboard
import javax.inject.Inject
import app.navigation3.FlowNavigator
import app.weldeno.CancelEvent
import app.weldeno.ContinueEvent
import app.weldeno.RetryEvent
import app.weldeno.ReturnToDalmeZoScreenEvent
import app.weldeno.SkipEvent
import app.weldeno.DalmeZoEvent
import app.weldeno.DalmeZoView
import app.weldeno.MaloIdInputFragmentArguments

class MaloIdInputFragment : ViewModelFragment<MaloIdInputFragmentArguments, MaloIdInputBinding, DalmeZoEvent, MaloIdInputFragmentViewModel>(MaloIdInputFragmentViewModel::class.java, R.layout.fragment_malo_id_input) {
    /**
     * Used only for SkipEvent, to open the own-payment step from this fragment.
     */
    @Inject
    lateinit var dialogActions: FlowNavigator

    private var toolbarHost: DalmeZoView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the hosting activity is not a DalmeZoView; every toolbar call below is
        // then skipped.
        toolbarHost = requireActivity() as? DalmeZoView
        toolbarHost?.showTitle(getString(R.string.malo_id_toolbar_title), isCloseAction = false)
    }

    override fun showItems(event: DalmeZoEvent) {
        when (event) {
            is SkipEvent -> dialogActions.openOwnPayment(this)
            is ReturnToDalmeZoScreenEvent -> {
                val userSubmittedData = event.userSubmittedData
                toolbarHost?.showDalmeZo(userSubmittedData)
            }
            // The view model posts ContinueEvent at the start of every send result, so the
            // keyboard is closed before any error or navigation follows.
            ContinueEvent -> hideKeyboard(binding.nextButton)
            RetryEvent -> activity?.supportFragmentManager?.popBackStack()
            // Posted by the view model's initialize in the clearing-error case, replacing the
            // title set in onViewCreated.
            CancelEvent -> toolbarHost?.showTitle(getString(R.string.malo_id_clearing_toolbar_title), isCloseAction = false)
        }
    }
}
