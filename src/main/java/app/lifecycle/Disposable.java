/*
 * Declares lifecycle hooks for start, stop and destroy, plus dispose.
 */
package app.lifecycle;

public interface Disposable {
    void onStart();

    void onStop();

    void onDestroy();

    void dispose();
}
