package app.api;

import de.zalnolor.incontrol.api.model.userdata.UserDataResponse;

import app.util.DateTimeUtils;

import java.util.List;

/**
 * Checks each emitted reading list against the captured user data: the list goes on while the
 * data holds the contract, otherwise an empty list does.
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
        // The readings are passed on only when the captured user data holds the contract.
        return this.meterReadingRepository.findContract(this.userDataResponse, this.contractId) != null ? (List) obj : java.util.Collections.emptyList();
    }
}
