/*
 * Coordinates the installment check for the active contract. runCheck reads the optional meter
 * record and, when a record is present, maps it twice and turns it into a completable check.
 * loadCheckData loads the comparison input for selectedDate. calculateAndSubmit computes the
 * status and hands it to the handler for submission. Each method looks up the active contract
 * again when called, and both reactive methods subscribe on the IO scheduler and observe on the
 * computation scheduler.
 */
package app.installment2;

import app.base.ErrorLogConsumer;
import app.base.ThrowableConsumer;
import app.billing.ScreenFlowMapper;
import app.consumption.CampaignStatus;
import app.contract.rx.ContractDataMapper;
import app.contract.rx.ReadingMapper;
import app.contracts.ConditionPredicate;
import app.contracts2.Contract;
import app.repository.MeterReadingRepository;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import lanteza.TelviVikSource;

import io.reactivex.internal.operators.maybe.MaybeFilterSingle;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.internal.operators.maybe.MaybeMap;

import java.util.Optional;

import java.util.Objects;

import org.threeten.bp.LocalDate;

import io.reactivex.Completable;
import io.reactivex.Single;

public class InstallmentCheckService {

	public final MeterReadingRepository repository;
	public final SchedulerProvider schedulers;
	public final DataInteractor contractProvider;
	public final TelviVikSource checkUseCase;
	public final InstallmentCheckCalculator calculator;
	public final InstallmentCheckHandler handler;

	public InstallmentCheckService(MeterReadingRepository repository, SchedulerProvider schedulers, DataInteractor contractProvider, TelviVikSource checkUseCase, InstallmentCheckCalculator calculator, InstallmentCheckHandler handler) {
		this.repository = repository;
		this.schedulers = schedulers;
		this.contractProvider = contractProvider;
		this.checkUseCase = checkUseCase;
		this.calculator = calculator;
		this.handler = handler;
	}

	/**
	 * Returns a completed Completable when no contract is active. Otherwise it returns the chained check for
	 * the active contract's records.
	 */
	public Completable runCheck() {
		Optional<Contract> contract = Optional.ofNullable(contractProvider.getActiveContract());

		if (!contract.isPresent()) {
			return Completable.complete();
		}

		Single records = repository.getOptionalMeterReadingRecord(
				contract.get().isYelloCustomer(),
				contract.get().getContractNumber(),
				false);
		// Fails fast with NullPointerException if the repository returns null, before the operator
		// chain is built around it.
		Objects.requireNonNull(records);
		// filter the record, map it twice, then flat-map it into the completable check
		MaybeFilterSingle presentRecords = new MaybeFilterSingle<>(records, ConditionPredicate.IS_PRESENT);
		MaybeMap contractData = new MaybeMap<>(presentRecords, ContractDataMapper.SERVER_METER_READING);
		MaybeMap readings = new MaybeMap<>(contractData, new ReadingMapper(this));
		// The chain is lazy, so nothing runs until the caller subscribes. A record removed by the
		// presence filter leaves the Maybe empty, and the Completable then completes without
		// invoking ScreenFlowMapper.
		return new MaybeFlatMapCompletable<>(readings, new ScreenFlowMapper(this, contract))
				.subscribeOn(schedulers.getIoScheduler())
				.observeOn(schedulers.getComputationScheduler())
				.doOnError(ErrorLogConsumer.LOG_ERROR);
	}

	/**
	 * Read each time loadCheckData is called and passed to loadComparison as it stands, including
	 * when it is null, so it must be set beforehand.
	 */
	public LocalDate selectedDate;

	/**
	 * Without an active contract it returns Single.error with an exception instead of throwing, unlike
	 * calculateAndSubmit.
	 */
	public Single<InstallmentCheckInput> loadCheckData() {
		Optional<Contract> contractOptional = Optional.ofNullable(contractProvider.getActiveContract());
		if (!contractOptional.isPresent()) {
			return Single.error(new Exception("Es wurde kein Vertrag ausgewählt"));
		}
		return checkUseCase.loadComparison(contractOptional.get(), selectedDate).
				subscribeOn(schedulers.getIoScheduler())
				.observeOn(schedulers.getComputationScheduler())
				.doOnError(ThrowableConsumer.LOG_ERROR);
	}

	/**
	 * Throws IllegalArgumentException without an active contract. The handler looks the contract
	 * up again and silently skips submission if it disappears in between.
	 */
	public CampaignStatus calculateAndSubmit(InstallmentCheckInput checkData) {
		Optional<Contract> contractOptional = Optional.ofNullable(contractProvider.getActiveContract());

		if (!contractOptional.isPresent()) {
			throw new IllegalArgumentException("Es wurde kein Vertrag ausgewählt");
		}

		CampaignStatus campaignStatus = calculator.calculate(checkData.installmentInfo, checkData.currentConsumption, checkData.forecast, contractOptional.get());
		// The status is returned as soon as the update has been started; the update's outcome is
		// not awaited.
		handler.submitCheck(campaignStatus);
		return campaignStatus;
	}
}
