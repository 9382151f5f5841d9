package adapters;

import app.contracts2.Contract;
import app.meterreading3.ServerMeterReading;

import de.zalnolor.repository.dto.meter_reading.CounterRecord;
import de.zalnolor.repository.dto.meter_reading.MeterRecord;
import de.zalnolor.repository_contract.user_data.Counter;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * A mapper with one object bound into it. With a contract it turns the latest server reading into
 * the OBIS codes per meter number.
 */
public class BoundMapper implements Function<Object, Object> {
    public final Contract contract;

    public BoundMapper(Contract contract) {
        this.contract = contract;
    }

    @Override
    public Object apply(Object input) {
        // The counters of the latest reading give the codes; without a reading the contract's own
        // counters do.
        Optional<ServerMeterReading> latest = (Optional<ServerMeterReading>) input;
        Map<String, Set<String>> obisCodesByMeter = new HashMap<>();
        if (latest.isPresent()) {
            for (MeterRecord meterRecord : latest.get().getMeterRecords()) {
                Set<String> codes = codesFor(obisCodesByMeter, meterRecord.getMeterNumber());
                for (CounterRecord counterRecord : meterRecord.getCounterRecords()) {
                    codes.add(counterRecord.getObisCode());
                }
            }
        } else {
            for (Counter counter : contract.getCounters()) {
                codesFor(obisCodesByMeter, counter.getMeterNumber()).add(counter.getObisCode());
            }
        }
        return obisCodesByMeter;
    }

    private static Set<String> codesFor(Map<String, Set<String>> obisCodesByMeter, String meterNumber) {
        Set<String> codes = obisCodesByMeter.get(meterNumber);
        if (codes == null) {
            codes = new HashSet<>();
            obisCodesByMeter.put(meterNumber, codes);
        }
        return codes;
    }
}
