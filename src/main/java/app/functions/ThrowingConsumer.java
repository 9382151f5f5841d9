/*
 * One-argument RxJava consumer whose accept may throw checked exceptions.
 */
package app.functions;

public interface ThrowingConsumer<T> extends io.reactivex.functions.Consumer<T> {
    void accept(T t) throws Exception;
}
