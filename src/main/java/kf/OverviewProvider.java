/*
 * Dagger factory that creates a new OverviewData on each get call, with one shared factory
 * instance held lazily.
 */
package kf;

import dagger.internal.Factory;

public final class OverviewProvider implements Factory {
    @Override
    public Object get() {
        return new OverviewData();
    }

    public static final class SingletonHolder {
        public static final OverviewProvider instance = new OverviewProvider();
    }
}
