/*
 * Dagger factory that returns a new ConsumptionDataFilter on every get(). Only the factory itself
 * is shared, through InstanceHolder.INSTANCE.
 */
package de.zalnolor.incontrol.helpers;

import dagger.internal.Factory;

public final class ConsumptionDataFilterProvider implements Factory
{
    public static final class InstanceHolder
    {
        public static final ConsumptionDataFilterProvider INSTANCE = new ConsumptionDataFilterProvider();
    }

    @Override
    public Object get()
    {
        return new ConsumptionDataFilter();
    }
}
