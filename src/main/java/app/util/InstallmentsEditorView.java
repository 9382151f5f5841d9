package app.util;

/**
 * The installment editor screen as its view model holds it; the view model reaches the screen
 * through its own class.
 */
public interface InstallmentsEditorView {
    void dismissLoadingDialog();
}
