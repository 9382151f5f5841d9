package app.repository2;

/**
 * The store (preferences file) that a settings item lives in.
 */
public interface SettingsModule {
}
