package app.demomode;

import app.contracts2.UserContracts;
import app.meterreading3.MeterReadingSummary;

import java.util.List;

/**
 * A contract's meter readings together with the user's contracts they were loaded for: what
 * MeterReadingRepository.getMeterReadings emits for the cost, consumption and turnus screens.
 */
public class UserData {

    public final UserContracts userContracts;
    public final List<MeterReadingSummary> meterReadings;

    public UserData(UserContracts userContracts, List<MeterReadingSummary> meterReadings) {
        this.userContracts = userContracts;
        this.meterReadings = meterReadings;
    }
}
