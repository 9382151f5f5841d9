package dalmezo;

import app.dalmezo.DalmeZoStatusPendingProcessingEntity;
import app.dalmezo.ErrorResponse;

import io.reactivex.Single;

/**
 * Local store of welcome-monitor status rows (the last status answer per contract) and of
 * pending-processing rows.
 */
public interface DalmeZoStatusDataSource {

    void insertStatus(ErrorResponse status);

    long insertPending(DalmeZoStatusPendingProcessingEntity pending);

    Single<ErrorResponse> getStatus(String contractAccountNumber);

    void deleteAll();

    void deleteByContract(String identifier);
}
