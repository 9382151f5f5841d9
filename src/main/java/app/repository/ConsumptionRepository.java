package app.repository;

import consumption.ConsumptionSummary;
import tariff.ConsumptionReport;

import reactive.Completable;
import reactive.Single;

public interface ConsumptionRepository {
    Completable clearConsumption();

    /**
     * valueKwh is an int, so fractional kWh values cannot be passed.
     */
    Completable saveConsumption(String contractNumber, String meterNumber, int valueKwh);

    Single<ConsumptionReport> getConsumptionReport(String contractNumber, boolean invoiceType, ConsumptionSummary consumptionSummary);
}
