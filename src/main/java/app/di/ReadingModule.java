package app.di;

/**
 * Module of the Zenloop API and API-health bindings of the app component (see ZenloopApiProvider, DelegatingFactory).
 */
public final class ReadingModule {
}
