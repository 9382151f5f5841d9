package app.di;

/**
 * Module of the app component whose binding (MultiProvider type 6) is a {@link ModuleInstance} on the module itself.
 */
public final class InstanceModule {
}
