package views;

/**
 * A view that may show a dialog and can close it again.
 */
public interface DismissableView {

    void dismissDialog();
}
