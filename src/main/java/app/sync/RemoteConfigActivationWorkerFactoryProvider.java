/*
 * Supplies a new RemoteConfigActivationWorkerFactory on each get() call; InstanceHolder keeps one
 * shared provider, created when that nested class is first loaded.
 */
package app.sync;

import dagger.internal.Factory;

public final class RemoteConfigActivationWorkerFactoryProvider implements Factory {

    @Override
    public Object get() {
        return new RemoteConfigActivationWorkerFactory();
    }

    public static final class InstanceHolder {
        public static final RemoteConfigActivationWorkerFactoryProvider instance =
                new RemoteConfigActivationWorkerFactoryProvider();
    }
}
