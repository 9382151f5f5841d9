package app.di;

/**
 * Module of the app component that binds the Android string provider, the share launcher and the
 * activity context holder (see NetworkServiceProvider, MultiProvider).
 */
public final class AndroidModule {
}
