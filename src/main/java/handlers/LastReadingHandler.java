/*
 * Pairs a contract's last server meter reading with its newest locally stored offline reading,
 * then hands both to a callback. As a ThrowingConsumer it runs when the server reading arrives.
 * The offline lookup happens at that moment, through the presenter's data source, keyed by the
 * contract number.
 */
package handlers;

import app.contracts2.Contract;
import app.functions.ThrowingBiConsumer;
import app.functions.ThrowingConsumer;
import app.meterreading.presenter.MeterReadingPresenter;
import app.meterreading3.ServerMeterReading;
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;

import java.util.Comparator;
import java.util.Optional;

/**
 * Receives the contract's last server reading and hands it on to the callback together with the
 * contract's latest offline reading, if any.
 */
public class LastReadingHandler implements ThrowingConsumer<Optional<ServerMeterReading>> {
    public final MeterReadingPresenter presenter;
    public final ThrowingBiConsumer<Optional<ServerMeterReading>, Optional<OfflineMeterReading>> callback;
    public final Contract contract;

    public LastReadingHandler(MeterReadingPresenter presenter, ThrowingBiConsumer<Optional<ServerMeterReading>, Optional<OfflineMeterReading>> callback, Contract contract) {
        this.presenter = presenter;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void accept(Optional<ServerMeterReading> lastReading) throws Exception {
        // The newest offline reading is the one with the latest reading date time. An empty list
        // gives Optional.empty(), and a null date time would make Comparator.comparing throw.
        Optional<OfflineMeterReading> offlineReading = presenter.dataSource.getReadings(contract.getContractNumber()).stream()
                .max(Comparator.comparing(OfflineMeterReading::getReadingDateTime));
        // Exceptions from the lookup or the callback propagate out of accept.
        callback.accept(lastReading, offlineReading);
    }
}
