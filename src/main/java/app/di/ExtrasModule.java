package app.di;

/**
 * Module of the remaining bindings of the app component.
 */
public final class ExtrasModule {
}
