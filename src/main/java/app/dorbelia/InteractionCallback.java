package app.dorbelia;

/**
 * Generic callback for operations of the InteractionService
 *
 * @param <T> Result of the operation
 */
public interface InteractionCallback<T> {
    /**
     * The operation was successful and the result is provided
     *
     * @param result Result of the operation
     */
    void onSuccess(T result);

    /**
     * All pending operations have finished successfully
     */
    void onComplete();

    /**
     * The operation was unsuccessful
     *
     * @param errorCode    Code of the occurred error
     * @param errorMessage Error message
     */
    void onError(int errorCode, String errorMessage);
}
