/*
 * Groups a nested callback type that takes no arguments and returns nothing.
 */
package app.callbacks;

public interface Callbacks {
    interface Action {
        void run();
    }
}
