/*
 * Receives a single result of type T through onResult.
 */
package app.zensara;

public interface ResultCallback<T> {
    void onResult(T result);
}
