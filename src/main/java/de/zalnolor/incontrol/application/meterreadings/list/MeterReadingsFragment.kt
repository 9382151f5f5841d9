package de.zalnolor.incontrol.application.meterreadings.list

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import autoclear.autoCleared
import app.invoicing.ui.InvoicingViewBinder
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.meterreadings.list.ui.MeterReadingsAdapter
import de.zalnolor.incontrol.common.BaseUxableFragment
import de.zalnolor.incontrol.common_ui.views.add_meterreading_button.AddMeterReadingButtonTrackingContext
import de.zalnolor.incontrol.databinding.MeterReadingsFragmentBinding
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading
import de.zalnolor.repository_contract.user_data.ContractType
import factory.mergeReadings
import injection.injectFragment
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
     * Bound to the view lifecycle and recreated in every onCreateView, so use it only while the
     * view exists.
     */
    private var adapter: MeterReadingsAdapter by autoCleared(this)

    // Inject
    @Inject lateinit var dialogActions: FlowNavigator
    @Inject lateinit var appActions: AppNavigator

    @Inject lateinit var meterReadingsListPresenter: MeterReadingsPresenter
    @Inject lateinit var tracker: TrackingService
    @Inject lateinit var addMeterreadingButtonPresenter: MeterReadingPresenter

    /**
     * Lazy keeps one instance, so the same receiver is passed to registerReceiver and
     * unregisterReceiver.
     */
    private val syncFinishedReceiver by lazy { SyncFinishedReceiver(this) }

    private var binding: MeterReadingsFragmentBinding by autoCleared(this)

    override fun getTitle() = "Zählerstände_auflistung"

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before the base
        // class runs.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MeterReadingsFragmentBinding.inflate(inflater, container, false)
        // Header and edit-icon clicks go straight to the list presenter.
        adapter = MeterReadingsAdapter(
            meterReadingsListPresenter::onClickHeader,
            meterReadingsListPresenter::onClickEditIcon
        )
        binding.meterReadingListWithButton.meterReadingsRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.meterReadingListWithButton.meterReadingsRecyclerview.adapter = adapter
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter calls back into this view, so it is detached once the binding is gone.
        meterReadingsListPresenter.detachView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with registration in onResume. Unregistering a receiver that is not registered
        // throws, so the two calls must stay balanced.
        requireActivity().unregisterReceiver(syncFinishedReceiver)
        ListenerRegistry.listeners.remove(this)
    }

    override fun onResume() {
        super.onResume()
        tracker.setScreenName("Meterreadings")
        // Reloads on every resume, so changes made on other screens show up on return.
        meterReadingsListPresenter.loadMeterReadings()
        requireActivity().registerReceiver(
            syncFinishedReceiver,
            IntentFilter(getString(R.string.event_sync_finished))
        )
        // Registered only while resumed; removed again in onPause.
        ListenerRegistry.register(this)
    }

    override fun onFinished() {
        addMeterreadingButtonPresenter.disableSubmit()
    }

    override fun showLoading() {
        binding.listProgress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // The add button is set up once loading ends, with tracking tagged as the meter reading
        // list.
        addMeterreadingButtonPresenter.initialize(requireActivity(),
            binding.meterReadingListWithButton.addMeterReadingButton,
            InvoicingViewBinder(tracker, AddMeterReadingButtonTrackingContext.METER_READING_LIST))
    }

    override fun showError(action: EditMeterReadingAction) = appActions.openItemDetail(this.requireActivity(), action)


    override fun showMessage(headline: String, description: String) {
        binding.meterReadingsEmptyWrapper.visibility = View.VISIBLE
        binding.listProgress.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the list's layout space while the message shows.
        binding.meterReadingListWithButton.meterReadingsRecyclerview.visibility = View.INVISIBLE
        binding.meterReadingsEmptyView.visibility = View.VISIBLE
        binding.meterReadingsEmptyView.setIcon(R.drawable.icon_calendar)
        binding.meterReadingsEmptyView.setHeadline(headline)
        binding.meterReadingsEmptyView.setDescription(description)
    }

    override fun showEmptyScreen() {
        addMeterreadingButtonPresenter.initializeForEmptyList(requireActivity(),
            binding.meterReadingListWithButton.addMeterReadingButton,
            InvoicingViewBinder(tracker, AddMeterReadingButtonTrackingContext.METER_READING_LIST))
    }

    override fun showMeterReadings(
        offlineMeterReadings: List<OfflineMeterReading>?,
        onlineMeterReadings: List<ServerMeterReading>,
        activeContractType: ContractType?,
        lastCounterRecordsByContractType: Map<String, Set<String>>?
    ) {
        binding.meterReadingsEmptyView.visibility = View.GONE
        binding.meterReadingsEmptyWrapper.visibility = View.GONE
        binding.meterReadingListWithButton.meterReadingsRecyclerview.visibility = View.VISIBLE
        binding.listProgress.visibility = View.GONE
        // Offline readings may be null; mergeReadings combines them with the server readings by
        // contract type.
        adapter.items = mergeReadings(
            offlineMeterReadings,
            onlineMeterReadings,
            true,
            activeContractType,
            lastCounterRecordsByContractType
        )
        // The whole list is replaced, so a full refresh is needed.
        adapter.notifyDataSetChanged()
    }

    override fun setLoadingEnabled(isEnabled: Boolean) =
        dialogActions.openFeedback(this, isEnabled)
}
