package de.zalnolor.incontrol.helpers;

import dagger.internal.Factory;

public final class DateHelperProvider implements Factory
{
    public static final class InstanceHolder
    {
        public static final DateHelperProvider INSTANCE = new DateHelperProvider();
    }

    @Override
    public Object get()
    {
        // Every call creates a new DateTimeHelper; only the provider is a singleton.
        return new DateTimeHelper();
    }
}
