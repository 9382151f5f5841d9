/*
 * Takes data of type T together with a ResultCallback typed to the same T.
 */
package app.zensara;

public interface ResultDispatcher<T> {
    void dispatch(T data, ResultCallback<T> callback);
}
