/*
 * Drives the meter readings screen. On load it checks the active contract and shows a
 * delivery-start message when delivery has not begun; otherwise it fetches offline readings,
 * flagged server readings and reading groups together. Results and failures both reach the view
 * through updateView. Each subscription is kept in disposables so that detachView can cancel it,
 * and the click handlers forward list items to the view.
 */
package app.meterreadings.overview

import app.meterreading.DateFormats
import app.meterreading3.ServerMeterReading
import app.meterreadings.list.HeaderItem
import app.meterreadings.list.MeterReadingItem
import args.EditMeterReadingAction
import de.zalnolor.repository_contract.user_data.ContractType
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
        // With no active contract the method does nothing: no loading indicator, message or empty
        // screen is shown.
        val activeContract = dataInteractor.getActiveContract() ?: return

        if (activeContract.isNotYetInDelivery) {
            // This is the default text, and the branches below override it. Example: a gas
            // contract whose isInDelivery is false gets not_in_delivery_gas_error_text, while a
            // non-gas contract with isInDelivery false keeps this default.
            var messageResId = R.string.not_in_delivery_error_text
            if (activeContract.isGasContract && activeContract.isInDelivery) {
                messageResId = R.string.in_delivery_no_meter_readings_gas_text
            } else if (activeContract.isGasContract && !activeContract.isInDelivery) {
                messageResId = R.string.not_in_delivery_gas_error_text
            } else if (!activeContract.isGasContract && activeContract.isInDelivery) {
                messageResId = R.string.in_delivery_no_meter_readings_text
            }
            // The chosen text is a format string, filled with the delivery start date as day and
            // month.
            view.showMessage(
                stringResolver.getString(R.string.not_in_delivery_error_title),
                String.format(
                    stringResolver.getString(messageResId),
                    DateFormats.dayMonthFormatter.format(activeContract.deliveryStartDate)
                )
            )
        } else {
            // The contract is read again from DataInteractor, so this value needs its own null
            // check.
            val activeDesignatedContract = dataInteractor.getActiveContract()

            if (activeDesignatedContract != null) {
                // Adding the subscription to disposables is what lets detachView cancel the load.
                disposables.add(
                    Single.zip(
                        dataSource.getOfflineMeterReadings(activeDesignatedContract.contractNumber),
                        dataSource.getMeterReadingsWithProblemFlags(
                            activeDesignatedContract.isYelloCustomer,
                            activeDesignatedContract.contractNumber
                        ),
                        dataSource.getMeterReadingsForContract(activeDesignatedContract), {
                            // The Triple holds offline readings first and server readings second,
                            // which is the order updateView expects.
                            readings, offlineReadings, sortedObisCodes ->
                            Triple(readings, offlineReadings, sortedObisCodes)
                        }
                    )
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .observeOn(schedulerProvider.computationScheduler)
                        .doOnSubscribe {
                            view.showLoading()
                        }
                        .subscribe(
                            {
                                // If any of the three sources fails, the error branch calls
                                // updateView with empty lists and no groups, so the screen shows
                                // the empty-state message.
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

    /**
     * The view is gone: running loads are dropped, so none of them calls back into it.
     */
    fun detachView() {
        disposables.clear()
    }

    /**
     * The year header's attention icon explains the list, with a gas section for gas contracts.
     */
    fun onClickHeader(item: HeaderItem) {
        // The flag is true exactly when the header's contract type is GAS; any other type disables
        // it.
        view.setLoadingEnabled(item.contractType == ContractType.GAS)
    }

    /**
     * Opens the entry screen on the reading; an offline reading carries its sync error as note.
     */
    fun onClickEditIcon(item: MeterReadingItem) {
        // The fifth argument is true when the item is not online. The counter records and the sync
        // error are passed on as the item provides them.
        view.showError(
            EditMeterReadingAction(
                item.id, item.date, item.isEditable, item.isDeletable, !item.isOnline(),
                item.counterRecords(), item.syncError
            )
        )
    }

    companion object Factory {

        private fun updateView(
            presenter: MeterReadingsPresenter,
            offlineMeterReadings: List<OfflineMeterReading>,
            serverMeterReadings: List<ServerMeterReading>,
            sortedObisCodes: Map<String, Set<String>?>?
        ) {
            // The no-readings message and empty screen appear only when both lists are empty; a
            // single non-empty list is enough to show the list.
            if (offlineMeterReadings.isEmpty() && serverMeterReadings.isEmpty()) {
                presenter.view.showMessage(
                    presenter.stringResolver.getString(R.string.empty_screen_no_meterreadings_title),
                    presenter.stringResolver.getString(R.string.empty_screen_no_meterreadings_message)
                )
                presenter.view.showEmptyScreen()
            } else {
                // The contract type is read from the active contract at display time, and it is
                // null when there is none.
                presenter.view.showMeterReadings(
                    offlineMeterReadings,
                    serverMeterReadings,
                    presenter.dataInteractor.getActiveContract()?.contractType,
                    sortedObisCodes
                )

                presenter.view.hideLoading()
            }
        }
    }
}
