package app.di;

/**
 * Module of the app component; its bindings are built in AppComponentImpl.
 */
public final class BaseModule {
}
