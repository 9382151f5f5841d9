/*
 * Declares a callback that takes one value of type T and returns nothing.
 */
package callbacks;

public interface ValueCallback<T> {
    void apply(T value);
}
