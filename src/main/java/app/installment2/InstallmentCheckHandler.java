/*
 * Submits a finished installment check for the active contract as a tariff update, attaching the
 * date and first value of the latest legacy meter reading. submitCheck blocks the calling thread
 * while the readings load, then starts the update on the IO scheduler and keeps its subscription
 * in disposables. Errors from the update go to ErrorLogConsumer.LOG_ERROR.
 */
package app.installment2;

import app.accountmanagement.ForgotPasswordTask;
import app.base.ErrorLogConsumer;
import app.consumption.CampaignStatus;
import app.contracts2.Contract;
import app.disposal.DisposableGroup;
import app.meterreading3.MeterReadingSummary;
import meter.MeterReadingSource;
import counter.CounterRecordEntry;
import app.repository.MeterReadingRepository;
import app.repository.TariffRepository;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import java.util.List;

public class InstallmentCheckHandler {

    public final MeterReadingRepository repository;
    public final DataInteractor contractProvider;
    public TariffRepository useCase;
    public SchedulerProvider schedulers;
    public DisposableGroup disposables = new DisposableGroup();

    public InstallmentCheckHandler(MeterReadingRepository repository, DataInteractor contractProvider, TariffRepository useCase, SchedulerProvider schedulers) {
        this.repository = repository;
        this.contractProvider = contractProvider;
        this.useCase = useCase;
        this.schedulers = schedulers;
    }

    /**
     * Throws IllegalArgumentException when there are no sources or the first source has no
     * entries. The value goes through double before becoming text, so 1234 yields "1234.0".
     */
    public final String getFirstMeterValue(List<MeterReadingSource> sources) {
        if (sources.isEmpty() || sources.get(0).getMeterReadingCounterRecordEntries().isEmpty()) {
            throw new IllegalArgumentException("No Meter Reading Value");
        }
        return String.valueOf((double) sources.get(0).getMeterReadingCounterRecordEntries().get(0).getValue());
    }

    public void submitCheck(CampaignStatus status) {
        Contract contract = contractProvider.getActiveContract();
        // Without an active contract nothing is submitted and no error is raised.
        if (contract == null) {
            return;
        }

        // blockingGet waits for the records on the caller's thread before the asynchronous update
        // starts.
        MeterReadingSummary summary = LatestEntries.getLatestEntry(repository.getLegacyMeterReadingRecords(contract.isYelloContract(), contract.getContractNumber()).blockingGet());
        disposables.add(useCase.updateContractTariff(status, summary.getDateTime().toString(), contract.getContractNumber(), getFirstMeterValue(summary.getRecords())).subscribeOn(schedulers.getIoScheduler()).observeOn(schedulers.getComputationScheduler()).subscribe(ForgotPasswordTask.unusedTaskL, ErrorLogConsumer.LOG_ERROR));
    }
}
