package app.login.actions;

/**
 * The screen that shows the data loading and gets told how the sync ended.
 */
public interface LoadingHost {
}
