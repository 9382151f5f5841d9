/*
 * Declares clearing and saving consumption values and building a contract's report from a
 * caller-supplied ConsumptionSummary; saved values are whole kWh.
 */
package app.repository;

import consumption.ConsumptionSummary;
import installment.ConsumptionReport;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ConsumptionRepository {
    Completable clearConsumption();

    Completable saveConsumption(String contractNumber, String meterNumber, int valueKwh);

    Single<ConsumptionReport> getConsumptionReport(String contractNumber, boolean invoiceType, ConsumptionSummary consumptionSummary);
}
