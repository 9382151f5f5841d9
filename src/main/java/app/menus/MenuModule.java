package app.menus;

/**
 * Module of the app component that binds the action item menu helper (MultiProvider type 7); it carries no
 * state, and the provider only null-checks it.
 */
public final class MenuModule {
}
