/*
 * Fetches the total consumption for a contract as a Single<Double>. It asks the TimeoutProvider
 * for consumption data and maps the api result to daily consumptions. It then hands those, with
 * the contract and the latest reading date, to a ResultMapper that also holds this provider.
 */
package lanteza;

import app.contract.rx.ApiResultMapper;
import app.contracts2.Contract;
import app.contracts2.UserContracts;
import app.installment2.LatestEntries;
import app.meterreading3.MeterReadingSummary;
import app.repository.TimeoutProvider;

import java.util.List;

import kf.ResultMapper;

import org.threeten.bp.LocalDate;

import io.reactivex.Single;

public class ConsumptionProvider {
    public final PeriodChecker periodChecker;
    public final TimeoutProvider repository;

    public ConsumptionProvider(PeriodChecker periodChecker, TimeoutProvider repository) {
        this.periodChecker = periodChecker;
        this.repository = repository;
    }

    public Single<Double> fetchTotalConsumption(final Contract contract,
                                             final UserContracts userData,
                                             final List<MeterReadingSummary> readings) {
        // The latest reading date is computed once, when the chain is built, and is passed to the
        // mapper rather than read again later.
        final LocalDate firstReadingDate = LatestEntries.getLatestDate(readings);
        return repository.fetchConsumption(
                userData, contract.getContractNumber(), contract.isYelloContract(), false)
                .map(ApiResultMapper.DAILY_CONSUMPTIONS)
                .map(new ResultMapper(this, contract, firstReadingDate));
    }
}
