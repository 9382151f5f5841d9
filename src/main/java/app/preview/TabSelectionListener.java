package app.preview;

/**
 * Told which tab of the preview panel was chosen: 0 build, 1 snapshot, 2 release.
 */
public interface TabSelectionListener {
    void selectTab(int tabIndex);
}
