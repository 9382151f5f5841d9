/*
 * RxJava action whose run may throw checked exceptions.
 */
package app.functions;

public interface ThrowingRunnable extends io.reactivex.functions.Action {
    void run() throws Exception;
}
