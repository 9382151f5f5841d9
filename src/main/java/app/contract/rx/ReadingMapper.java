package app.contract.rx;

import app.installment2.InstallmentCheckService;
import app.meterreading3.ServerMeterReading;

import io.reactivex.functions.Function;

import org.threeten.bp.LocalDate;

/**
 * Gives the date of the contract's latest server reading, the date the installment check of
 * InstallmentCheckService runs for.
 */
public final class ReadingMapper implements Function<ServerMeterReading, LocalDate> {
    public final InstallmentCheckService service;

    public ReadingMapper(InstallmentCheckService service) {
        this.service = service;
    }

    @Override
    public LocalDate apply(ServerMeterReading reading) {
        return reading.getDate();
    }
}
