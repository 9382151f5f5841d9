package app.meterreadings.overview

import app.meterreading.DateFormats
import app.meterreading3.ServerMeterReading
import app.presenter.BasePresenter
import app.resources.StringProvider
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.data.DataInteractor
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading
import io.reactivex.Single

class MeterReadingsPresenter(
    private val view: MeterReadingsView,
    private val dataSource: MeterReadingsDataSource,
    private val dataInteractor: DataInteractor,
    private val stringResolver: StringProvider,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter() {

    fun loadMeterReadings() {
        // Without an active contract nothing is shown at all.
        val activeContract = dataInteractor.activeContract ?: return

        // The text is picked by gas or not and by isInDelivery. A non-gas contract that is not in
        // delivery keeps the default text.
        if (activeContract.isNotYetInDelivery) {
            var messageResId = R.string.not_in_delivery_error_text
            if (activeContract.isGasContract && activeContract.isInDelivery) {
                messageResId = R.string.in_delivery_no_meter_readings_gas_text
            } else if (activeContract.isGasContract && !activeContract.isInDelivery) {
                messageResId = R.string.not_in_delivery_gas_error_text
            } else if (!activeContract.isGasContract && activeContract.isInDelivery) {
                messageResId = R.string.in_delivery_no_meter_readings_text
            }
            // The chosen text takes the delivery start date, formatted as day and month, as its
            // format argument.
            view.showMessage(
                stringResolver.getString(R.string.not_in_delivery_error_title),
                String.format(
                    stringResolver.getString(messageResId),
                    DateFormats.dayMonthFormatter.format(activeContract.deliveryStartDate)
                )
            )
        } else {
            val activeDesignatedContract = dataInteractor.activeContract

            if (activeDesignatedContract != null) {
                disposables.b(
                    Single.C(
                        dataSource.getOfflineMeterReadings(activeDesignatedContract.contractNumber),
                        dataSource.getMeterReadingsWithProblemFlags(
                            activeDesignatedContract.isYelloCustomer,
                            activeDesignatedContract.contractNumber
                        ),
                        dataSource.getMeterReadingsForContract(activeDesignatedContract), {
                            // The first value is the offline readings, the second the flagged
                            // server readings, the third the OBIS groups; updateView reads them in
                            // this order.
                            readings, offlineReadings, sortedObisCodes ->
                            Triple(readings, offlineReadings, sortedObisCodes)
                        }
                    )
                        .z(schedulerProvider.ioScheduler)
                        .s(schedulerProvider.computationScheduler)
                        .i {
                            view.showLoading()
                        }
                        .x(
                            {
                                updateView(this, it.first, it.second, it.third)
                            },
                            { throwable ->
                                updateView(this, emptyList(), emptyList(), null)
                            }
                        )
                )
            }
        }
    }

    companion object Factory {

        /**
         * It lives in the companion, so the presenter is passed in; companion code may still read
         * its private fields.
         */
        private fun updateView(
            presenter: MeterReadingsPresenter,
            offlineMeterReadings: List<OfflineMeterReading>,
            serverMeterReadings: List<ServerMeterReading>,
            sortedObisCodes: Map<String, Set<String>?>?
        ) {
            // The screen counts as empty only when both lists are empty; OBIS groups alone do not
            // count.
            if (offlineMeterReadings.isEmpty() && serverMeterReadings.isEmpty()) {
                presenter.view.showMessage(
                    presenter.stringResolver.getString(R.string.empty_screen_no_meterreadings_title),
                    presenter.stringResolver.getString(R.string.empty_screen_no_meterreadings_message)
                )
                presenter.view.showEmptyScreen()
            } else {
                // contractType is read again at render time, so it follows whichever contract is
                // active then and may be null.
                presenter.view.showMeterReadings(
                    offlineMeterReadings,
                    serverMeterReadings,
                    presenter.dataInteractor.activeContract?.contractType,
                    sortedObisCodes
                )

                presenter.view.hideLoading()
            }
        }
    }
}
