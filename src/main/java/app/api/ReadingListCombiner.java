package app.api;

import de.zalnolor.incontrol.api.model.userdata.UserDataResponse;

import app.util.DateTimeUtils;

import java.util.List;

/**
 * Combines each emitted list with a meter reading built from the captured user data and contract
 * id.
 */
public final class ReadingListCombiner implements io.reactivex.functions.Function {
    public final int mode;
    public final MeterReadingRepositoryImpl meterReadingRepository;
    public final UserDataResponse userDataResponse;
    public final String contractId;

    public ReadingListCombiner(MeterReadingRepositoryImpl meterReadingRepository, UserDataResponse userDataResponse, String contractId, int mode) {
        this.mode = mode;
        this.meterReadingRepository = meterReadingRepository;
        this.userDataResponse = userDataResponse;
        this.contractId = contractId;
    }

    @Override
    public final Object apply(Object obj) {
        // The reading is rebuilt from the same captured response on every emission.
        return DateTimeUtils.combine((List) obj, this.meterReadingRepository.buildMeterReading(this.userDataResponse, this.contractId));
    }
}
