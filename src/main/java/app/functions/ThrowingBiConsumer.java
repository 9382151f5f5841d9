/*
 * Two-argument RxJava consumer whose accept may throw checked exceptions.
 */
package app.functions;

public interface ThrowingBiConsumer<T1, T2> extends io.reactivex.functions.BiConsumer<T1, T2> {
    void accept(T1 t1, T2 t2) throws Exception;
}
