/*
 * Two-argument RxJava function whose apply may throw checked exceptions.
 */
package app.functions;

public interface ThrowingBiFunction<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2) throws Exception;
}
