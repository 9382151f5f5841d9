package app.contract.rx;

import app.installment2.InstallmentCheckService;
import app.meterreading3.ServerMeterReading;

import io.reactivex.functions.Function;

import org.threeten.bp.LocalDate;

/**
 * Gives the date of the contract's latest server reading, the date the installment check of
 * InstallmentCheckService runs for, and keeps it as the service's selectedDate, which the check's
 * later steps (loadForecast, loadCheckData) read.
 */
public final class ReadingMapper implements Function<ServerMeterReading, LocalDate> {
    public final InstallmentCheckService service;

    public ReadingMapper(InstallmentCheckService service) {
        this.service = service;
    }

    @Override
    public LocalDate apply(ServerMeterReading reading) {
        service.selectedDate = reading.getDate();
        return reading.getDate();
    }
}
