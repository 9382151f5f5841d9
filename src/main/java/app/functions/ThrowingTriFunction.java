/*
 * Three-argument RxJava function whose apply may throw checked exceptions.
 */
package app.functions;

public interface ThrowingTriFunction<T1, T2, T3, R> extends io.reactivex.functions.Function3<T1, T2, T3, R> {
    R apply(T1 t1, T2 t2, T3 t3) throws Exception;
}
