/*
 * RxJava predicate whose test may throw checked exceptions.
 */
package app.functions;

public interface ThrowingPredicate<T> extends io.reactivex.functions.Predicate<T> {
    boolean test(T t) throws Exception;
}
