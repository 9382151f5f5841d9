package app.binding;

/**
 * Something that brings a view up to date with what it was made with.
 */
public interface ViewUpdater {
    void updateView();
}
