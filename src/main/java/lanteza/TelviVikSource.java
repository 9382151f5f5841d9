/*
 * Declares loadComparison, which yields an InstallmentCheckInput for a contract and date, and
 * loadForecast, a Completable that takes a readings-only flag.
 */
package lanteza;

import app.contracts2.Contract;
import app.installment2.InstallmentCheckInput;

import org.threeten.bp.LocalDate;

import io.reactivex.Single;

public interface TelviVikSource {

    Single<InstallmentCheckInput> loadComparison(Contract contract, LocalDate currentDate);

    io.reactivex.Completable loadForecast(Contract contract, LocalDate currentDate, boolean checkOnlyReadings);

}
