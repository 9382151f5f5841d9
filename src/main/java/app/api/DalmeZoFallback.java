/*
 * Serves two roles, chosen by mode. In mode 0 it turns a failed cache read into a remote fetch. In
 * any other mode it passes an API response through unchanged, after deleting the contract's cached
 * status when the reply is 404 or 422.
 */
package app.api;

import androidx.room.EmptyResultSetException;

import app.dalmezo.DalmeZoStatusDao;
import logging.Logger;

import retrofit2.Response;

public final class DalmeZoFallback implements io.reactivex.functions.Function {
    public final int mode;
    public final DalmeZoRepositoryImpl dalmeZoRepository;
    public final String contractId;

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    // Failed cache read: fall back to the remote state
                    Throwable error = (Throwable) obj;
                    // Room reports a query with no rows as EmptyResultSetException, so only other
                    // errors are logged; in both cases the remote fetch is returned.
                    if (!(error instanceof EmptyResultSetException)) {
                        Logger.error(error, "Failed to get welcome monitor states");
                    }
                    return this.dalmeZoRepository.fetchDalmeZoState(this.contractId);
                }
            default:
                {
                    // Drop the cached state when the contract is unknown to the backend
                    Response response = (Response) obj;
                    // The row is deleted directly inside the mapping step, on whatever thread
                    // delivers the response.
                    if (response.code() == 404 || response.code() == 422) {
                        ((DalmeZoStatusDao) this.dalmeZoRepository.database.getDatabase().dalmeZoStatusDao()).deleteByContract(this.contractId);
                    }
                    return response;
                }
        }
    }

    public DalmeZoFallback(DalmeZoRepositoryImpl dalmeZoRepository, String contractId, int mode) {
        this.mode = mode;
        this.dalmeZoRepository = dalmeZoRepository;
        this.contractId = contractId;
    }
}
