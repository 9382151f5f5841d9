package app.provider;

/**
 * A screen that a {@link ScreenProvider} creates.
 */
public interface Screen {
}
