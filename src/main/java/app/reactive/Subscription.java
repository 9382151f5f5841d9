/*
 * Handle passed to Subscriber.onSubscribe for requesting items and cancelling.
 */
package app.reactive;

public interface Subscription {
    void request(long n);
    void cancel();
}
