/*
 * Dagger factory that returns a new ConsumptionInterpolator on each get() call. Only the factory
 * itself is shared, through InstanceHolder.INSTANCE.
 */
package de.zalnolor.incontrol.helpers;

import dagger.internal.Factory;

public final class ConsumptionInterpolatorProvider implements Factory
{
    public static final class InstanceHolder
    {
        public static final ConsumptionInterpolatorProvider INSTANCE = new ConsumptionInterpolatorProvider();
    }

    @Override
    public Object get()
    {
        return new ConsumptionInterpolator();
    }
}
