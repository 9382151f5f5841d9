package decimals;

/**
 * The step where the meter's digit and decimal counts are entered (CounterDecimalsFragment): it
 * shows the example images for the counts and starts on its first tab.
 */
public interface CounterDecimalsView {

    /** Shows the example images for the given counts; active marks the tab being edited. */
    void updateImages(int decimalsExample, int digitsExample, boolean active);

    /** Back to the first tab, with its input shown and the images for the current counts. */
    void refreshViews();
}
