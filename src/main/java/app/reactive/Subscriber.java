/*
 * Callbacks for a push source: subscription handle, items, then an error or completion.
 */
package app.reactive;

public interface Subscriber<T> {
    void onSubscribe(Subscription s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
