/*
 * Declares consumption and cost lookups for a contract plus an energy comparison. Four lookups
 * take the same four inputs: user contracts, contract number, invoice-type flag and forecast flag.
 * They differ only in the shape of the result: a summary, a result list, an item list or a cost.
 * compareEnergy instead takes raw numbers, a date-time range and a reference date.
 */
package app.repository;

import de.zalnolor.repository.dto.consumption_and_cost.TelviVikComparison;

import app.contracts2.UserContracts;
import consumption.ConsumptionSummary;
import telvivik.TelviVikItem;
import telvivik.TelviVikResult;
import costs.ConsumptionCost;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface TelviVikRepository {
    Completable clearTelviVik();

    Single<ConsumptionSummary> getTelviVikResult(UserContracts userContracts, String contractNumber, boolean invoiceType, boolean forecast);

    /** The same summary, under the name the energy check steps call it by. */
    default Single<ConsumptionSummary> getConsumptionSummary(UserContracts userContracts, String contractNumber, boolean invoiceType, boolean forecast) {
        // Delegates with all four arguments unchanged, so it always yields what getTelviVikResult
        // yields.
        return getTelviVikResult(userContracts, contractNumber, invoiceType, forecast);
    }

    Single<List<TelviVikResult>> getTelviVikResults(UserContracts userContracts, String contractNumber, boolean invoiceType, boolean forecast);

    Single<TelviVikComparison> compareEnergy(double firstValue, double secondValue, LocalDateTime startDateTime, LocalDateTime endDateTime, double thirdValue, double fourthValue, double fifthValue, LocalDate referenceDate);

    Single<List<TelviVikItem>> getTelviVikItems(UserContracts userContracts, String contractNumber, boolean invoiceType, boolean forecast);

    Single<ConsumptionCost> getTelviVikCost(UserContracts userContracts, String contractNumber, boolean invoiceType, boolean forecast);
}
