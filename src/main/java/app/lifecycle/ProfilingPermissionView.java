/*
 * Declares a view's display actions: error, loading, success, reset, refresh and close.
 */
package app.lifecycle;

public interface ProfilingPermissionView {

    void showError();
    void close();
    void reset();
    void onSuccess();
    void showLoading();
    void refresh();

}
