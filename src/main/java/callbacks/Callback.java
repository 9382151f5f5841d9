/*
 * Declares a callback with no argument and no result, so it can be given as a lambda.
 */
package callbacks;

public interface Callback {
    void apply();
}
