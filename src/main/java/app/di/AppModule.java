package app.di;

/**
 * Module of the application-wide bindings; BaseApplication keeps one.
 */
public final class AppModule {
}
