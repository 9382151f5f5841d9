/*
 * Declares showing and hiding a loading state, plus showing an empty state.
 */
package app.zensara;

public interface LoadingView {
    void hideLoading();

    void showEmpty();

    void showLoading();
}
