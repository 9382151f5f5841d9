package de.zalnolor.incontrol.helpers;

/**
 * A progress indicator shown as a dialog.
 * It can be shown, hidden temporarily and dismissed for good.
 **/
public interface ProgressIndicatorDialog
{
    /**
     * Shows the progress indicator.
     */
    void show();

    /**
     * Closes the progress indicator for good.
     */
    void dismiss();

    /**
     * Hides the progress indicator temporarily; {@link #show()} makes it visible again.
     */
    void hide();
}
