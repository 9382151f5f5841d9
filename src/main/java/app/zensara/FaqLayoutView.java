/*
 * Declares loading, success and failure states, plus the visibility of two sections.
 */
package app.zensara;

public interface FaqLayoutView {
    void setSectionVisibility(boolean firstVisible, boolean secondVisible);

    void showFailure();

    void showLoading();

    void showSuccess();
}
