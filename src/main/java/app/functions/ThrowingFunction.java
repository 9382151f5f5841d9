/*
 * One-argument RxJava function whose apply may throw checked exceptions.
 */
package app.functions;

public interface ThrowingFunction<T, R> extends io.reactivex.functions.Function<T, R> {
    R apply(T t) throws Exception;
}
