/*
 * Bundles an app configuration, a network dispatcher and an executor service into one object. The
 * configuration and dispatcher are final and set once in the constructor, while the executor field
 * stays public and non-final, so it can be replaced after construction.
 */
package app.executor;

import config.AppConfig;
import app.network.NetworkDispatcher;

import java.util.concurrent.ExecutorService;

public class ExecutorHolder {

    public final AppConfig service;
    public final NetworkDispatcher callback;
    public ExecutorService executor;

    public static class Defaults {
        public static final Integer DEFAULT_VALUE = 1;
    }

    public ExecutorHolder(AppConfig service, NetworkDispatcher callback, ExecutorService executor) {
        this.service = service;
        this.executor = executor;
        this.callback = callback;
    }
}
