package core;

/**
 * Receives the result of an image fetch: the value, or the error.
 */
public interface ResultCallback<T, E> {
    void onSuccess(T value);

    void onFailure(E error);
}
