package db;

/** The app-wide parts of the support SDK: the main-thread handler that events are posted to. */
public final class AppContainer {
    public static final Object holder = new MainThreadHandler();
    public static final Object mainThreadHolder = holder;
    public static final Dispatcher mainThread = (Dispatcher) holder;

    private AppContainer() {
    }
}
