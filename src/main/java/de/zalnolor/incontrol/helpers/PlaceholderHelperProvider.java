/*
 * Dagger factory that returns a new PlaceholderHelper on every get(). Only the factory is shared,
 * through InstanceHolder.INSTANCE.
 */
package de.zalnolor.incontrol.helpers;

import dagger.internal.Factory;

public final class PlaceholderHelperProvider implements Factory
{
    public static final class InstanceHolder
    {
        public static final PlaceholderHelperProvider INSTANCE = new PlaceholderHelperProvider();
    }

    @Override
    public Object get()
    {
        return new PlaceholderHelper();
    }
}
