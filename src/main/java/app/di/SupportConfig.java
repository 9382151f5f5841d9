package app.di;

/**
 * Module of the help-support configuration bindings of the app component.
 */
public final class SupportConfig {
}
