/*
 * Fragment that lists meter readings and implements MeterReadingsView, whose show and hide methods
 * switch between a progress bar, a message panel and the list. On resume it loads the readings and
 * registers a SyncFinishedReceiver, which reloads them whenever the sync-finished broadcast
 * arrives. It also adds itself to ListenerRegistry. onPause undoes both registrations, so the two
 * must stay paired. Offline and server readings are merged into one list for the adapter, whose
 * header and edit-icon clicks go straight to the presenter. A separate MeterReadingPresenter sets
 * up and disables the add-reading button.
 */
package de.zalnolor.incontrol.application.meterreadings.list

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import autoclear.autoCleared
import app.invoicing.ui.InvoicingViewBinder
import de.zalnolor.incontrol.R
import app.meterreadings.list.MeterReadingsListAdapter
import de.zalnolor.incontrol.common.BaseUxableFragment
import de.zalnolor.incontrol.common_ui.views.add_meterreading_button.AddMeterReadingButtonTrackingContext
import app.databinding.ProgressDescriptionBinding
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading
import de.zalnolor.repository_contract.user_data.ContractType
import app.factory.ReadingUtilsKt.mergeReadings
import app.strings.AppPreconditions.injectFragment
import javax.inject.Inject
import listeners.ResultCallback
import app.meterreading.presenter.MeterReadingPresenter
import app.meterreading3.ServerMeterReading
import args.EditMeterReadingAction
import app.meterreadings.overview.MeterReadingsPresenter
import app.meterreadings.overview.MeterReadingsView
import app.navigation3.AppNavigator
import app.navigation3.FlowNavigator
import app.cysario.TrackingService

class MeterReadingsFragment :
    BaseUxableFragment(),
    ResultCallback,
    MeterReadingsView {

    /**
     * Created anew in each onCreateView, together with the binding below.
     */
    private var adapter: MeterReadingsListAdapter by autoCleared(this)

    // Inject
    @Inject lateinit var dialogActions: FlowNavigator
    @Inject lateinit var appActions: AppNavigator

    @Inject lateinit var meterReadingsListPresenter: MeterReadingsPresenter
    @Inject lateinit var tracker: TrackingService
    @Inject lateinit var addMeterreadingButtonPresenter: MeterReadingPresenter

    /**
     * lazy keeps one receiver per fragment, so the object registered in onResume is the same one
     * unregistered in onPause.
     */
    private val syncFinishedReceiver by lazy { SyncFinishedReceiver(this) }

    private var binding: ProgressDescriptionBinding by autoCleared(this)

    override val screenName: String get() = "Zählerstände_auflistung"

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit presenters and navigators are set
        // before any later lifecycle step uses them.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false; the fragment returns the root and the container
        // attaches it.
        binding = ProgressDescriptionBinding.inflate(inflater, container, false)
        // The click handlers are bound as method references on the presenter, which must already
        // be injected, as onAttach ensures.
        adapter = MeterReadingsListAdapter(
            meterReadingsListPresenter::onClickHeader,
            meterReadingsListPresenter::onClickEditIcon
        )
        binding.includedBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.includedBinding.recyclerView.adapter = adapter
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter only after the view has been torn down.
        meterReadingsListPresenter.detachView()
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this call relies on the matching registration in onResume.
        requireActivity().unregisterReceiver(syncFinishedReceiver)
        ListenerRegistry.listeners.remove(this)
    }

    override fun onResume() {
        super.onResume()
        tracker.setScreenName("Meterreadings")
        meterReadingsListPresenter.loadMeterReadings()
        // The action string comes from a resource, so the sender must broadcast that same resource
        // value for the reload to happen.
        val syncFilter = IntentFilter(getString(R.string.event_sync_finished))
        // The overload that takes flags exists from API 33 on; RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(syncFinishedReceiver, syncFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().registerReceiver(syncFinishedReceiver, syncFilter)
        }
        ListenerRegistry.register(this)
    }

    /**
     * Called through ResultCallback; it disables the submit action of the add-reading button.
     */
    override fun onFinished() {
        addMeterreadingButtonPresenter.disableSubmit()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Sets up the add-reading button with a binder that tracks under the meter-reading-list
        // context; the progress bar itself is hidden in showMessage and showMeterReadings.
        addMeterreadingButtonPresenter.initialize(requireActivity(),
            binding.includedBinding.addButton,
            InvoicingViewBinder(tracker, AddMeterReadingButtonTrackingContext.METER_READING_LIST))
    }

    override fun showError(action: EditMeterReadingAction?) = appActions.openItemDetail(this.requireActivity(), action)


    /**
     * Message state: the panel is visible, progress is gone and the list is INVISIBLE, so it keeps
     * its layout space.
     */
    override fun showMessage(headline: String?, description: String?) {
        binding.container.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.includedBinding.recyclerView.visibility = View.INVISIBLE
        binding.descriptionView.visibility = View.VISIBLE
        binding.descriptionView.setIcon(R.drawable.icon_calendar)
        binding.descriptionView.setHeadline(headline)
        binding.descriptionView.setDescription(description)
    }

    override fun showEmptyScreen() {
        // The empty-list variant of the button setup, using the same binder and tracking context
        // as hideLoading.
        addMeterreadingButtonPresenter.initializeForEmptyList(requireActivity(),
            binding.includedBinding.addButton,
            InvoicingViewBinder(tracker, AddMeterReadingButtonTrackingContext.METER_READING_LIST))
    }

    override fun showMeterReadings(
        offlineMeterReadings: List<OfflineMeterReading>?,
        onlineMeterReadings: List<ServerMeterReading>?,
        activeContractType: ContractType?,
        lastCounterRecordsByContractType: Map<String, Set<String>?>?
    ) {
        // List state is the reverse of showMessage: description and container gone, list visible,
        // progress gone.
        binding.descriptionView.visibility = View.GONE
        binding.container.visibility = View.GONE
        binding.includedBinding.recyclerView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        // The merge takes offline and server readings, a flag set to true, the active contract
        // type and the latest counter records per contract type; any null arguments are passed on
        // unchanged.
        adapter.items = mergeReadings(
            offlineMeterReadings,
            onlineMeterReadings,
            true,
            activeContractType,
            lastCounterRecordsByContractType
        )
        // The whole item list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }

    override fun setLoadingEnabled(isEnabled: Boolean) =
        dialogActions.openFeedback(this, isEnabled)
}
