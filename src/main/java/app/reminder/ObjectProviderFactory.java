/*
 * Dagger factory that keeps no cache; InstanceHolder holds one shared factory, created when the
 * holder class is first initialized.
 */
package app.reminder;

import dagger.internal.Factory;

// Creates a new MeterDataSource on every call
public final class ObjectProviderFactory implements Factory<MeterDataSource> {
    @Override
    public MeterDataSource get() {
        return new MeterDataSource();
    }

    public static final class InstanceHolder {
        public static final ObjectProviderFactory INSTANCE = new ObjectProviderFactory();
    }
}
